// Stand-in for the Bigo Ads SDK's SplashAdRequest: the slot id of a splash load.
package sg.bigo.ads.api;

public final class SplashAdRequest extends AdRequest {
    private SplashAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(slotId);
        }
    }
}
