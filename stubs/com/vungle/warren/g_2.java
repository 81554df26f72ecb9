// Stand-in for the Vungle SDK's banner entry point (shortened name g_2): a(id, config, loadCallback)
// loads a banner; a(id, config, playCallback) gives the loaded banner's view (a placeholder whose
// click reaches c) and reports start and viewed, or null and a play error when none is loaded.
package com.vungle.warren;

import android.view.View;

import adstub.AdStubs;

import com.vungle.warren.error.a_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class g_2 {
    private static final Set<String> banners = new CopyOnWriteArraySet<>();

    private g_2() {
    }

    public static void a(String placementId, f_2 config, r_2 callback) {
        Vungle.load(placementId, banners, callback);
    }

    public static View a(String placementId, f_2 config, w callback) {
        if (!banners.contains(placementId) || Vungle.context == null) {
            AdStubs.onMain(() -> callback.a(placementId, new a_2(a_2.AD_UNABLE_TO_PLAY, "Banner is not loaded")));
            return null;
        }
        View view = AdStubs.placeholder(Vungle.context, config.size.width, config.size.height);
        view.setOnClickListener(v -> callback.c(placementId));
        AdStubs.onMain(() -> {
            callback.b(placementId);
            callback.f(placementId);
        });
        return view;
    }
}
