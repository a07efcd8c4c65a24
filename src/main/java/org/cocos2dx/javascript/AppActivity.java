/*
 * Hosts the game and answers its JS. onCreate saves the activity in the static app, initialises
 * the platform and then the five ad objects. After that, JS picks an ad by name to show, close or
 * query. Events go back as cc.game.emit scripts that callJs queues on the GL thread, so every
 * static method needs onCreate to have run first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's JS calls the static methods below through
 * jsb.reflection.callStaticMethod("org/cocos2dx/javascript/AppActivity", ...).
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Read by every static method. A later onCreate replaces it.
     */
    static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Platform.onInit(this);
        Ad_banner.get_interface().init_ad(this);
        Ad_interst.get_interface().init_ad(this);
        Ad_Native_Interst.get_interface().init_ad(this);
        Ad_Native_icon.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never finishes the activity; AccountTest expects it
        // to finish only once vivo's exit is confirmed.
        Platform.onExit(this);
    }

    private static Ad_Interface get_ad(String name){
        switch (name){
            case "banner": return Ad_banner.get_interface();
            case "interst": return Ad_interst.get_interface();
            case "native_interst": return Ad_Native_Interst.get_interface();
            case "native_icon": return Ad_Native_icon.get_interface();
            case "video": return Ad_RewardVideo.get_interface();
        }
        return null;
    }

    /**
     * Only the five names get_ad knows get past the null check, so the name quoted into the script
     * never holds a quote itself; "interst", for example, gives cc.game.emit("ad_fail",
     * "interst"). Both events are set again before show_ad, so a failure raised during the show
     * already reaches JS.
     */
    public static void show_ad(final String name){
        Ad_Interface ad = get_ad(name);
        if(ad == null)return;
        ad.set_fail_event(new Runnable() {
            @Override
            public void run() {
                callJs("cc.game.emit(\"ad_fail\", \"" + name + "\")");
            }
        });
        ad.set_close_event(new Runnable() {
            @Override
            public void run() {
                callJs("cc.game.emit(\"ad_close\", \"" + name + "\")");
            }
        });
        ad.show_ad(app);
    }

    public static void close_ad(String name){
        Ad_Interface ad = get_ad(name);
        if(ad == null)return;
        ad.close_ad(app);
    }

    public static int get_ad_state(String name){
        Ad_Interface ad = get_ad(name);
        // An unknown name reads as 0, the same value the tests see for an ad that is closed or has
        // failed.
        if(ad == null)return 0;
        return ad.get_state();
    }

    public static void callJs_video_end(boolean is_end){
        callJs("cc.game.emit(\"video_end\", " + is_end + ")");
    }

    /**
     * The JS engine runs on the GL thread, so the script is queued there rather than evaluated on
     * the caller's thread.
     */
    private static void callJs(final String js){
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
