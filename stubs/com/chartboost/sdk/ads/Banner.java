// Stand-in for the Chartboost SDK's Banner: a FrameLayout for a location. cache(): an ad, or a CacheError
// before start or for a location marked as having no fill. show(): the placeholder view goes in, then
// requested-to-show, shown, impression (shown with a ShowError when nothing is cached); a click on it
// reports onAdClicked. detach() empties it. All callbacks on the main looper. Sizes in dp.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.UUID;

import adstub.AdStubs;

public class Banner extends FrameLayout {
    private final String location;
    private final BannerSize size;
    private final BannerCallback callback;
    private String cachedAdID;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback) {
        super(context);
        this.location = location;
        this.size = size;
        this.callback = callback;
    }

    public void cache() {
        AdStubs.onMain(() -> {
            if (!Chartboost.isSdkStarted()) {
                callback.onAdLoaded(new CacheEvent(null), new CacheError("SESSION_NOT_STARTED"));
            } else if (AdStubs.isNoFill(location)) {
                callback.onAdLoaded(new CacheEvent(null), new CacheError("NO_AD_FOUND"));
            } else {
                cachedAdID = UUID.randomUUID().toString();
                callback.onAdLoaded(new CacheEvent(cachedAdID), null);
            }
        });
    }

    public void show() {
        AdStubs.onMain(() -> {
            String adID = cachedAdID;
            ShowEvent showEvent = new ShowEvent(adID);
            callback.onAdRequestedToShow(showEvent);
            if (adID == null) {
                callback.onAdShown(showEvent, new ShowError("NO_CACHED_AD"));
                return;
            }
            removeAllViews();
            View view = AdStubs.placeholder(getContext(), size.getWidth(), size.getHeight());
            view.setOnClickListener(v -> callback.onAdClicked(new ClickEvent(adID), null));
            addView(view);
            callback.onAdShown(showEvent, null);
            callback.onImpressionRecorded(new ImpressionEvent(adID));
        });
    }

    public void detach() {
        removeAllViews();
        cachedAdID = null;
    }

    public enum BannerSize {
        STANDARD(320, 50),
        MEDIUM(300, 250),
        LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
