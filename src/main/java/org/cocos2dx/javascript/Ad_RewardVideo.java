/*
 * Plays a rewarded video ad on demand and reports the result to the script side. Nothing is
 * preloaded: each show_ad, on the UI thread, builds a new VivoVideoAd, loads it and plays it as
 * soon as it loads. AppActivity.callJs_video_end gets true when the reward is verified. It gets
 * false when loading fails, and also on close, error or network error if no reward was granted
 * first. init_ad and close_ad do nothing here.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements Ad_Interface {

    /**
     * Shared instance, created on the first get_interface call.
     */
    static Ad_RewardVideo _interface;

    public static final String TAG = "qrj";

    public static Ad_RewardVideo get_interface(){
        if(_interface == null){
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }

    /**
     * Nothing to prepare, because each show builds and loads its own request.
     */
    @Override
    public void init_ad(AppActivity app) {
    }

    @Override
    public void show_ad(AppActivity app) {
        // A null id turns rewarded video off.
        if(get_ad_id() == null)return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoVideo(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
    }

    @Override
    public String get_ad_id() {
        return Mapplication.VIDEO_ID;
    }

    /**
     * One-shot callback, cleared after do_fail_event runs it.
     */
    Runnable _fail_event = null;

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
     * One-shot callback, cleared after do_close_event runs it.
     */
    Runnable _close_event = null;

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

    int state = 0;

    @Override
    public int get_state() {
        return state;
    }

    /**
     * The latest request; the listener calls showAd through this field once loading finishes.
     */
    private VivoVideoAd mVivoVideoAd;

    private void showVivoVideo(final AppActivity mainActivity){
        VideoAdParams.Builder builder=new VideoAdParams.Builder(get_ad_id());
        mVivoVideoAd = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {
            // Per-request flag. Once the reward is verified, later close and error callbacks
            // report nothing more. For example, onRewardVerify followed by onVideoClose gives one
            // call with true and none with false.
            boolean is_reward_verify = false;
            @Override
            public void onAdLoad() {
                // Plays right after loading, so a show goes straight from request to video.
                mVivoVideoAd.showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("test","video onAdFailed "+s);
                // Shows a long toast, then reports false; this path does not check the reward flag
                // because nothing has played yet.
                Toast.makeText(mainActivity,"暂无广告",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompletion() {
                Log.e("test","video onVideoCompletion ");
            }

            @Override
            public void onVideoClose(int i) {
                Log.e("test","video onVideoClose "+i);
                // A close before the reward is verified reports false.
                if(!is_reward_verify){
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test","video onVideoCloseAfterComplete ");
                // Same guard as onVideoClose, for a close that comes after the video has finished.
                if(!is_reward_verify){
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onVideoError(String s) {
                Log.e("test","video onVideoError "+s);
                if(!is_reward_verify){
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onNetError(String s) {
                Log.e("test","video onNetError "+s);
                if(!is_reward_verify){
                    AppActivity.callJs_video_end(false);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onRewardVerify() {
                is_reward_verify = true;
                // The flag is set before reporting true, so any close or error that follows stays
                // silent.
                AppActivity.callJs_video_end(true);
            }

            @Override
            public void onFrequency() {
            }

            @Override
            public void onRequestLimit() {
            }

        });
        mVivoVideoAd.loadAd();
    }

}
