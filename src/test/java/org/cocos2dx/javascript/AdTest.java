/*
 * Plays each ad from the JS side through AppActivity's static methods and checks the views it
 * touches, the state it reports and the scripts that reach JS, read through Game.js. The SDK stubs
 * answer load and show by posting to the main Looper. A check made before Game.idle therefore sees
 * the ad still waiting, and one made after sees it shown. Each test fires closes and failures
 * itself through the stub's saved listener.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VivoVideoAd;
import com.xd.fkklqsj.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private static final String INTERST_FAIL = "cc.game.emit(\"ad_fail\", \"interst\")";
    private static final String VIDEO_FALSE = "cc.game.emit(\"video_end\", false)";

    @Test
    public void banner_shows_at_bottom_centre_and_hides() {
        Game.start();
        // Visibility and gravity are checked on the parent that holds the SDK's ad view.
        View banner = (View) VivoBannerAd.last.getAdView().getParent();
        AppActivity.show_ad("banner");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        AppActivity.close_ad("banner");
        // Closing leaves it INVISIBLE, unlike the GONE it starts with in AppStartTest.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitial_loads_shows_and_reports_its_close() {
        Game.start();
        AppActivity.show_ad("interst");
        // The state is 1 right after show_ad. Idle then runs what the stub posted, and the state
        // becomes 2.
        assertEquals(1, AppActivity.get_ad_state("interst"));
        Game.idle();
        assertEquals(2, AppActivity.get_ad_state("interst"));
        VivoInterstitialAd.last.listener.onAdClosed();
        // Only the close reaches JS; loading and showing emit nothing.
        assertEquals(Collections.singletonList("cc.game.emit(\"ad_close\", \"interst\")"), Game.js());
        assertEquals(0, AppActivity.get_ad_state("interst"));
    }

    @Test
    public void interstitial_failure_reaches_js_only_before_the_show() {
        Game.start();
        AppActivity.show_ad("interst");
        VivoInterstitialAd.last.listener.onAdFailed(new VivoAdError("no fill"));
        // A failure while loading reaches JS once and resets the state to 0.
        assertEquals(Collections.singletonList(INTERST_FAIL), Game.js());
        assertEquals(0, AppActivity.get_ad_state("interst"));

        AppActivity.show_ad("interst");
        Game.idle();
        // Once the ad has been shown, a later failure adds no script, so the list keeps its single
        // entry.
        VivoInterstitialAd.last.listener.onAdFailed(new VivoAdError("late"));
        assertEquals(1, Game.js().size());
    }

    @Test
    public void native_interstitial_shows_the_preloaded_ad_and_closes() throws InterruptedException {
        AppActivity activity = Game.start();
        FrameLayout container = activity.findViewById(R.id.fl_container);
        View overlay = (View) container.getParent();
        // Lets the native interstitial's delayed preload finish before the show.
        Game.wait_native_load();
        UnifiedVivoNativeExpressAd shown = UnifiedVivoNativeExpressAd.last;
        AppActivity.show_ad("native_interst");
        assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The state is 2 at once, without idle, since the preloaded view is already in the
        // container after show_ad.
        assertEquals(2, AppActivity.get_ad_state("native_interst"));
        Game.wait_native_load();
        // Showing starts another preload, which creates a new native ad object.
        assertNotSame(shown, UnifiedVivoNativeExpressAd.last);

        AppActivity.close_ad("native_interst");
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(0, container.getChildCount());
        assertEquals(0, AppActivity.get_ad_state("native_interst"));
        // close_ad from JS emits no ad_close. Only the ad's own close does, as the next test
        // shows.
        assertTrue(Game.js().isEmpty());
    }

    @Test
    public void native_interstitial_miss_close_and_failed_load() throws InterruptedException {
        AppActivity activity = Game.start();
        FrameLayout container = activity.findViewById(R.id.fl_container);
        View overlay = (View) container.getParent();
        AppActivity.show_ad("native_interst");
        // Shown before any preload has finished, the ad fails at once instead of waiting.
        assertEquals(Collections.singletonList("cc.game.emit(\"ad_fail\", \"native_interst\")"), Game.js());
        assertEquals(0, AppActivity.get_ad_state("native_interst"));

        Game.wait_native_load();
        UnifiedVivoNativeExpressAd shown = UnifiedVivoNativeExpressAd.last;
        AppActivity.show_ad("native_interst");
        VivoNativeExpressView view = (VivoNativeExpressView) container.getChildAt(0);
        shown.listener.onAdClose(view);
        // Index 1, because the miss above already put ad_fail at index 0. The ad's own close also
        // hides the overlay and destroys its view.
        assertEquals("cc.game.emit(\"ad_close\", \"native_interst\")", Game.js().get(1));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertTrue(view.destroyed);

        Game.wait_native_load();
        UnifiedVivoNativeExpressAd failed = UnifiedVivoNativeExpressAd.last;
        failed.listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(40218, "no fill"));
        Game.wait_native_load();
        // A failed load is retried after the delay with a new native ad object.
        assertNotSame(failed, UnifiedVivoNativeExpressAd.last);
    }

    @Test
    public void float_icon_shows_at_its_screen_place_and_is_destroyed_on_close() {
        AppActivity activity = Game.start();
        AppActivity.show_ad("native_icon");
        Game.idle();
        View icon = UnifiedVivoFloatIconAd.last.icon_view;
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // show_ad passes x and y to showAd. The test expects x to be the display width in pixels
        // and y to be 0, e.g. 1080 and 0 on a display 1080 pixels wide.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, place.leftMargin);
        assertEquals(0, place.topMargin);
        assertEquals(2, AppActivity.get_ad_state("native_icon"));

        AppActivity.close_ad("native_icon");
        // close_ad destroys the icon, which takes its view off the activity.
        assertNull(icon.getParent());
    }

    @Test
    public void float_icon_reports_failure_and_its_own_close() {
        Game.start();
        AppActivity.show_ad("native_icon");
        // A failure before the ready callback has run resets the state to 0 and reaches JS.
        UnifiedVivoFloatIconAd.last.listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(1, "no fill"));
        assertEquals(0, AppActivity.get_ad_state("native_icon"));

        AppActivity.show_ad("native_icon");
        Game.idle();
        UnifiedVivoFloatIconAd.last.listener.onAdClose();
        assertEquals(Arrays.asList("cc.game.emit(\"ad_fail\", \"native_icon\")",
                "cc.game.emit(\"ad_close\", \"native_icon\")"), Game.js());
    }

    @Test
    public void video_reward_reaches_js_once() {
        Game.start();
        AppActivity.show_ad("video");
        Game.idle();
        VideoAdListener ad = VivoVideoAd.last.listener;
        // Reward followed by close-after-complete gives a single true; the close adds nothing
        // more.
        ad.onRewardVerify();
        ad.onVideoCloseAfterComplete();
        assertEquals(Collections.singletonList("cc.game.emit(\"video_end\", true)"), Game.js());
    }

    @Test
    public void video_without_reward_reports_false() {
        Game.start();
        AppActivity.show_ad("video");
        // A failed load shows the no-ad toast and reports false. An early close at position 3 and
        // a playback error also report false.
        VivoVideoAd.last.listener.onAdFailed("no fill");
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        AppActivity.show_ad("video");
        Game.idle();
        VivoVideoAd.last.listener.onVideoClose(3);
        AppActivity.show_ad("video");
        Game.idle();
        VivoVideoAd.last.listener.onVideoError("decode");
        // Video never emits ad_fail or ad_close, even though show_ad set those events; only
        // video_end scripts appear.
        assertEquals(Arrays.asList(VIDEO_FALSE, VIDEO_FALSE, VIDEO_FALSE), Game.js());
    }

    @Test
    public void ad_state_is_the_named_ads_own() {
        Game.start();
        AppActivity.show_ad("interst");
        // Each name has its own state: the loading interstitial leaves the icon at 0.
        assertEquals(1, AppActivity.get_ad_state("interst"));
        assertEquals(0, AppActivity.get_ad_state("native_icon"));
    }
}
