/*
 * Checks what app start leaves behind: the application instance, the ids handed to the vivo SDKs
 * and the Umeng init. After Game.start it also checks that AppActivity.app holds the activity, the
 * banner is GONE and the native overlay is INVISIBLE. The retry case works on the ad SDK init that
 * is begun when the application is created, before any activity exists.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xd.fkklqsj.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void app_start_inits_sdks_and_the_five_ads() {
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.app_id);
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", VivoAdManager.getInstance().media_id);
        assertTrue(UMConfigure.getInitStatus());

        AppActivity activity = Game.start();
        assertSame(activity, AppActivity.app);
        assertNotNull(VivoUnionSDK.account_callback);
        View banner = (View) VivoBannerAd.last.getAdView().getParent();
        assertEquals(View.GONE, banner.getVisibility());
        View overlay = (View) activity.findViewById(R.id.fl_container).getParent();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void a_failed_ad_sdk_init_is_tried_again_later_and_later() {
        VivoAdManager manager = VivoAdManager.getInstance();
        VInitCallback first = manager.callback;
        // A failed init is not retried at once: the saved callback stays the same until 1000 ms of
        // Looper time have passed, and only then does a new init bring a new callback.
        first.failed(new VivoAdError(-1, "no network"));
        assertSame(first, manager.callback);
        // idleFor advances the paused main Looper's clock and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        VInitCallback second = manager.callback;
        assertNotSame(first, second);

        second.failed(new VivoAdError(-1, "no network"));
        // After the second failure, 1000 ms are not enough and 2000 are, so the wait has grown
        // from 1000 to 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(second, manager.callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotSame(second, manager.callback);
    }
}
