/*
 * Shows a banner ad pinned to the bottom center of the activity. init_ad creates a vertical
 * container over the content, creates a VivoBannerAd that refreshes every 30 seconds, adds its
 * view to the container and hides the container. show_ad and close_ad only switch the container's
 * visibility on the UI thread; the same banner view stays attached throughout. The listener
 * callbacks only log.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface {

    private static final String TAG = "qrj";

    /**
     * Shared instance, created on the first get_interface call.
     */
    static Ad_banner _interface;

    public static Ad_banner get_interface(){
        if(_interface == null){
            _interface = new Ad_banner();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity app) {
        // A null id turns the banner off; show_ad and close_ad check it the same way.
        if(get_ad_id() == null)return;
        initVivoBanner(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show_banner and close_banner do nothing until init_ad has created the container,
                // because both check it for null.
                show_banner();
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    /**
     * One-shot callback, cleared after do_fail_event runs it.
     */
    Runnable _fail_event;

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    public void do_fail_event(){
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }

    /**
     * One-shot callback, cleared after do_close_event runs it.
     */
    Runnable _close_event;

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;
    }

    public void do_close_event(){
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    /**
     * No code in this class changes it from 0.
     */
    int state = 0;

    @Override
    public int get_state() {
        return state;
    }

    private LinearLayout adMiniLayout;
    private VivoBannerAd mBottomVivoBannerAd;

    /**
     * Builds the container and the banner once; every later show or close reuses them.
     */
    private void initVivoBanner(final AppActivity mainActivity) {
        adMiniLayout = new LinearLayout(mainActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content size with bottom and horizontal-center gravity places the banner along the
        // bottom edge, over the game view.
        lpp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        mainActivity.addContentView(adMiniLayout,lpp); 

        // 创建广告请求参数BannerAdParams
        // 参数：广告位id
        BannerAdParams.Builder builder =
        		new BannerAdParams.Builder(get_ad_id());
        // 开启Banner广告刷新，并设置刷新时间，单位为秒
        builder.setRefreshIntervalSeconds(30);
        // 创建BannerAd实例，第一个参数：activity实例，第二个参数：广告请求参数BannerAdParams
        // 第三个参数：广告监听器
        mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), new IAdListener() {
			// 广告成功展示时调用
            @Override
            public void onAdShow() {
                // None of the callbacks change visibility; only show_banner and close_banner do.
                Log.d("test", "onAdShow: Bottom");
            }

			// 广告请求失败时调用
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom" + vivoAdError);
            }

			//广告已准备好
            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

			//广告点击时回调
            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

			//广告关闭时回调
            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        });
        // The banner's view is taken right after construction and added once; refreshes happen
        // inside that same view.
        View adView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(adView);
        // GONE at start takes no layout space. close_banner later uses INVISIBLE, which keeps the
        // space the banner takes up.
        adMiniLayout.setVisibility(View.GONE);
    }

    private void show_banner(){
        if(adMiniLayout != null){
            adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    private void close_banner(){
        if(adMiniLayout != null){
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String get_ad_id() {
        // Returns the banner id that init_ad, show_ad and close_ad check.
        return Mapplication.BANNER_ID;
    }
}
