/*
 * Shows a native express interstitial ad inside a full-screen overlay and keeps one ad preloaded.
 * init_ad inflates a portrait or landscape layout, attaches it hidden over the activity content,
 * and starts a background load that waits one second before requesting an ad; onAdReady parks the
 * returned view in ad_data. show_ad moves that view into the overlay's container, makes the
 * overlay visible and at once starts loading the next one, or runs the fail callback and reloads
 * if nothing is ready. The ad's own close runs the close callback and hides the overlay; close_ad
 * hides it from outside and destroys the view.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xd.fkklqsj.vivo.R;

public class Ad_Native_Interst implements Ad_Interface{

    /**
     * Shared instance, created on the first get_interface call and reused after that.
     */
    static Ad_Native_Interst _interface;

    public static final String TAG = "qrj";

    public static Ad_Native_Interst get_interface(){
        if(_interface == null){
            _interface = new Ad_Native_Interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity app) {
        // init_ad, show_ad and close_ad each return early on a null id, which turns this ad type
        // off.
        if(get_ad_id() == null)return;
        // The layout must exist before any load, because show_native and close_native write into
        // the container and overlay it creates.
        init_layout(app);
        load_native_interst(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        // The show is posted to the UI thread because it adds views and changes visibility.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad's own close callback does not fire on this path, so its view is
                // destroyed here.
                if(nativeExpressContainer.getChildCount() > 0){
                    ((VivoNativeExpressView) nativeExpressContainer.getChildAt(0)).destroy();
                }
                close_native(app);
            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_INTERST;
    }

    /**
     * One-shot callback run when a show finds no ad ready; it is dropped after it runs or once a
     * show succeeds.
     */
    Runnable _fail_event;

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    /**
     * Runs the callback and then clears it, so each registered callback fires at most once.
     */
    private void do_fail_event(){
        Log.v(TAG,"do_fail_event!!!");
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }

    /**
     * One-shot callback run from the listener's onAdClose, before the overlay is hidden.
     */
    Runnable _close_event;

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;
    }

    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    /**
     * Set to 0 when idle or closed and to 2 after a successful show; this class sets no other
     * value.
     */
    int state = 0;

    @Override
    public int get_state() {
        return state;
    }

    /**
     * fl_container from the inflated overlay layout, which holds the displayed ad view.
     */
    private FrameLayout nativeExpressContainer;
    /**
     * Preloaded view waiting to be shown; null means no ad is ready yet.
     */
    private VivoNativeExpressView ad_data;  // 原生插屏广告
    private View ad_layout_root = null;

    /**
     * Picks the landscape or portrait layout from the current orientation and adds it to the
     * activity as a full-size, centered overlay.
     */
    public void init_layout(AppActivity app){
        if(UiHelper.isLandscape(app)){
            ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express_l, null);
        }else{
            ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express_p, null);
        }
        FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        lpp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        app.addContentView(ad_layout_root,lpp);

        // The activity can only find fl_container after addContentView has attached the inflated
        // layout, so this lookup must come after it.
        nativeExpressContainer = app.findViewById(R.id.fl_container);

        // The overlay starts invisible and only becomes visible in show_native.
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    /**
     * Non-null while a load is pending; volatile so the worker thread's reset is seen by the
     * synchronized check.
     */
    private volatile Thread _load_ad_thread = null;

    /**
     * Synchronized null check, so overlapping calls join one pending load: for example show_native
     * and onAdFailed both calling it start only one request.
     */
    private synchronized void load_native_interst(final AppActivity app){
        if(_load_ad_thread != null)return;
        _load_ad_thread = new Thread(){
            public void run(){
                try {
                    // Each trigger waits one second before the request is made.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LoadVivoNativeExpressAd(app);
                // Cleared only after loadAd returns, and from then on a new load can start.
                _load_ad_thread = null;
            }
        };
        _load_ad_thread.start();
    }

    /**
     * Builds one request with video policy 2; its results reach ad_data through the listener, not
     * through a return value.
     */
    private void LoadVivoNativeExpressAd(final AppActivity app) {
        //初始化信息流广告
        AdParams.Builder adParamsBuilder = new AdParams.Builder(get_ad_id());
        //信息流广告播放视频策略
        adParamsBuilder.setVideoPolicy(2);
        //信息流广告类
        UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(app, adParamsBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
            // The view this request produced. The listener keeps it so its own failure or close
            // can destroy it even after show_native has nulled ad_data.
            VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                //信息流广告素材加载成功回调
                Log.i("test", "onAdReady................");
                if (nativeExpressView != null) {
                    // ad_data holds the view until show_native takes it.
                    ad_data = nativeExpressView;
                    _data = nativeExpressView;
                } else {
                    // A null view counts as a failure, and another load is started.
                    load_native_interst(app);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                //信息流广告素材加载失败回调
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                if (_data != null) {
                    _data.destroy();
                    _data = null;
                }
                // Any failed load starts a new one, so the class keeps trying to have an ad ready.
                load_native_interst(app);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                //信息流广告点击回调
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                //信息流广告渲染成功回调
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // The close callback runs first, then the overlay is hidden and emptied, then this
                // request's view is destroyed.
                do_close_event();
                close_native(app);
                if (_data != null) {
                    _data.destroy();
                    _data = null;
                }
            }
        });

        nativeExpressAd.loadAd();
    }

    /**
     * Attaches a media listener that only logs video errors, then puts the view into the container
     * at wrap-content size.
     */
    private void display_native_ad(VivoNativeExpressView nativeExpressView){
        if(nativeExpressView == null)return;
        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i("test", "onVideoError................" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {
            }
        });

        // Clearing first keeps at most one child in the container, which close_ad relies on when
        // it casts child 0 to the ad view.
        nativeExpressContainer.removeAllViews();
        nativeExpressContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * With nothing cached it reports failure through the fail callback, resets state and reloads.
     * Otherwise it displays the cached view and preloads the next.
     */
    private void show_native(final AppActivity app){
        if(ad_data == null){
            do_fail_event();
            state = 0;
            load_native_interst(app);
        }else{
            display_native_ad(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // Cleared so the same view is never shown twice; the next onAdReady fills it again.
            ad_data = null;
            load_native_interst(app);
            state = 2;
            // The show succeeded, so the pending fail callback is discarded.
            _fail_event = null;
        }
    }

    /**
     * Hides the overlay and empties the container. The displayed view is destroyed by the caller:
     * the listener's onAdClose or close_ad.
     */
    private void close_native(final AppActivity app){
        state = 0;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

}
