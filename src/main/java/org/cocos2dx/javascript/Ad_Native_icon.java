/*
 * Shows a floating icon ad at a fixed fraction of the screen size. init_ad records the display's
 * pixel width and height. show_ad, on the UI thread, destroys any earlier icon ad, builds a new
 * request and loads it, and the listener places the icon as soon as it is ready. onAdShow sets
 * state 2, failure runs the fail callback, and the ad's close runs the close callback. close_ad
 * destroys the current ad and resets state.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements Ad_Interface{

    /**
     * Shared instance, created on the first get_interface call.
     */
    static Ad_Native_icon _interface;

    public static final String TAG = "qrj";

    public static Ad_Native_icon get_interface(){
        if(_interface == null){
            _interface = new Ad_Native_icon();
        }
        return _interface;
    }

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    @Override
    public void init_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        // The screen size is read only here, so init_ad must run before the first show; a later
        // rotation is not picked up.
        WindowManager wm =  (WindowManager)app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_ICON;
    }

    /**
     * One-shot callback run when a load fails; dropped after it runs or once the icon shows.
     */
    Runnable _fail_event;

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    private void do_fail_event(){
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }

    Runnable _close_event;

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;
    }

    private void do_close_event(){
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    /**
     * Set to 2 when the icon shows and to 0 on failure, close or hide.
     */
    int state = 0;

    @Override
    public int get_state() {
        return state;
    }

    // 图标位置相对屏幕宽高的比例
    public static final float x = 1f;
    /**
     * x = 1 and y = 0 scale the screen size. On a 1080 by 1920 screen the icon is placed at (1080,
     * 0).
     */
    public static final float y = 0f;
    /**
     * Stays 0 until init_ad runs, and with 0 the position works out to (0, 0).
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    /**
     * Destroys any previous icon ad first, so only one request is alive at a time.
     */
    public void showNativeIcon(final AppActivity app) {
        if(null != this.vivoFloatIconAd){
            this.vivoFloatIconAd.destroy();
            this.vivoFloatIconAd = null;
        }
        AdParams adParams = new AdParams.Builder(get_ad_id()).build();
        this.vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                // A successful show discards the pending fail callback.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdReady() {
                // Shown as soon as it is ready, at pixel coordinates from the stored screen size
                // times x and y.
                vivoFloatIconAd.showAd(app,(int) (screenWidth * x),
                        (int) (screenHeight * y));
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                do_close_event();
                state = 0;
            }
        });
        this.vivoFloatIconAd.loadAd();
    }

    /**
     * Resets state and destroys the ad; clearing the field means the next show starts a fresh
     * request.
     */
    public void hideNativeIcon(){
        state = 0;
        if(null != this.vivoFloatIconAd){
            this.vivoFloatIconAd.destroy();
            this.vivoFloatIconAd = null;
        }
    }
}
