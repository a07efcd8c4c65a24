/*
 * Application subclass that stores itself in a static field when the process starts. It then runs
 * Platform.init_game_core, init_game_ad and init_um in that order, before any activity is created.
 * It also holds the ad unit ids that the ad classes read through get_ad_id.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {

    private static Mapplication instance;

    public static final String GAME_ID = "YOUR_GAME_ID";

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String BANNER_ID = "YOUR_BANNER_ID";

    public static final String INTERST_ID = "YOUR_INTERST_ID";

    public static final String NATIVED_ICON = "YOUR_NATIVED_ICON_ID";

    public static final String NATIVED_BANNER_ID = "";  // 原生banner广告, 未开通
    public static final String NATIVED_INTERST = "YOUR_NATIVED_INSTERST_ID";  // 原生插屏广告

    public static final String VIDEO_ID = "YOUR_VIDEO_ID";

    public static final String KAIPING_ID = "YOUR_KAIPING_ID";

    public static final String UM_ID = "YOUR_UM_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the Platform calls, so getInstance already works while they run.
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Mapplication getInstance() {
        return instance;
    }

}
