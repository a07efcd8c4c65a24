/*
 * Builds AppActivity through Robolectric's full lifecycle after clearing the five ad _interface
 * fields. It then idles the main Looper, so the callbacks the stubs posted at launch have run
 * before a test looks.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does, with the ad singletons new, and reads what reached JS. */
class Game {

    static AppActivity start() {
        // Cleared before the build, so onCreate's init_ad calls do not reach ad objects left in
        // these static fields by an earlier test.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        Ad_RewardVideo._interface = null;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the native interstitial's 1 s delay, then runs what its load posted. */
    static void wait_native_load() throws InterruptedException {
        Thread.sleep(2000);
        idle();
    }

    static List<String> js() {
        List<String> scripts = new ArrayList<>();
        // Messages logged under the bridge's TAG, in logging order; Robolectric clears the log
        // between tests.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
