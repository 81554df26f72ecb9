// Stand-in for the Bigo Ads SDK's BannerAdRequest: slot id and banner size.
package sg.bigo.ads.api;

public final class BannerAdRequest extends AdRequest {
    private final AdSize adSize;

    private BannerAdRequest(String slotId, AdSize adSize) {
        super(slotId);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public static final class Builder {
        private String slotId;
        private AdSize adSize = AdSize.BANNER;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... adSizes) {
            if (adSizes.length > 0) {
                this.adSize = adSizes[0];
            }
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, adSize);
        }
    }
}
