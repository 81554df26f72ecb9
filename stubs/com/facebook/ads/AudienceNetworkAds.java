// Stand-in for the Meta Audience Network SDK's AudienceNetworkAds: the SDK init, which takes no id
// and so succeeds; the InitListener hears the result on the main looper.
package com.facebook.ads;

import android.content.Context;

import adstub.AdStubs;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener l = listener;
            // With no listener this stub does nothing, while the SDK initializes whether or not a
            // listener was given.
            if (l == null) {
                return;
            }
            // The SDK can report a failed init; this stub always reports success.
            AdStubs.onMain(() -> l.onInitialized(new InitResult() {
                public boolean isSuccess() {
                    return true;
                }

                public String getMessage() {
                    return "Initialized";
                }
            }));
        }
    }
}
