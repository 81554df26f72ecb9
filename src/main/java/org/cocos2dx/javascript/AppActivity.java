package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the start: keeps itself for the script bridge and starts the ads.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity activity;

    public static AppActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        KingPointAd.init(this);
    }
}
