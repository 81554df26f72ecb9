// Stand-in for the Bigo Ads SDK's RewardVideoAdRequest: the slot id of a rewarded video load.
package sg.bigo.ads.api;

public final class RewardVideoAdRequest extends AdRequest {
    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
