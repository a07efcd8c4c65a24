/*
 * Shows a system interstitial ad, loaded only on demand. show_ad, on the UI thread, builds a new
 * VivoInterstitialAd, starts loading and sets state 1; onAdReady shows it at once. onAdShow sets
 * state 2 and drops the fail callback. A failure runs the fail callback, and a close runs the
 * close callback; both set state 0. init_ad and close_ad do nothing.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface {

    private static final String TAG = "qrj";

    /**
     * Shared instance, created on the first get_interface call.
     */
    static Ad_interst _interface;

    public static Ad_interst get_interface(){
        if(_interface == null){
            _interface = new Ad_interst();
        }
        return _interface;
    }

    /**
     * No preload, because each show makes its own request.
     */
    @Override
    public void init_ad(AppActivity app) {
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

    /**
     * One-shot callback run when a load fails, and dropped once the ad shows.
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

    /**
     * One-shot callback run when the shown ad is closed.
     */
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
     * Set to 0 for idle, 1 while loading and 2 while shown.
     */
    int state = 0;

    @Override
    public int get_state() {
        return state;
    }

    private VivoInterstitialAd mVivoInterstitialAd;

    private void showVivoInstAD(final AppActivity app){
        // 必填参数——广告位id
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        // 创建插屏广告实例，第一个参数：activity实例，第二个参数：广告请求参数，第三个参数：监听器
        mVivoInterstitialAd = new VivoInterstitialAd(app, builder.build(), new IAdListener() {
            // 广告成功展示时调用
            @Override
            public void onAdShow() {
                // Once shown, the fail callback for this show is discarded.
                _fail_event = null;
                state = 2;
            }

            // 广告请求失败时调用
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test","vivoAdError "+vivoAdError.getErrorMsg());
                do_fail_event();
                state = 0;
            }

            // 广告已准备好，随即展示
            @Override
            public void onAdReady() {
                // Shown as soon as it is ready, so load and show act as one step.
                mVivoInterstitialAd.showAd();
            }

            // 广告成功点击时调用
            @Override
            public void onAdClick() {
            }

            // 广告成功关闭时调用
            @Override
            public void onAdClosed() {
                do_close_event();
                state = 0;
            }

        });
        mVivoInterstitialAd.load();
        // Marks loading until a listener callback sets 0 or 2.
        state = 1;
    }

}
