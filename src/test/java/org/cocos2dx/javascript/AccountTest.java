/*
 * Drives the account flow through the callbacks the vivo union stub keeps, and checks what the
 * player would see: toasts, tips dialogs and whether the activity finishes. Each case starts a
 * fresh game with Game.start, which also runs the launch login and the real-name check.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void launch_logs_in_and_checks_real_name() {
        AppActivity activity = Game.start();
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void real_name_status_decides_whether_the_game_stays() {
        String[] toasts = {"实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        for (int status = 1; status <= 6; status++) {
            AppActivity activity = Game.start();
            // Drops the launch toast, so a status that shows no toast reads as null.
            ShadowToast.reset();
            VivoUnionSDK.real_name_callback.onRealNameStatus(status);
            // Statuses 2 to 5 finish the game. For example, 3 expects toasts[2] and finishing,
            // while 1 keeps the game with toasts[0] and 6 keeps it with no toast at all.
            assertEquals("status " + status, status >= 2 && status <= 5, activity.isFinishing());
            assertEquals(status <= 5 ? toasts[status - 1] : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logout_or_cancelled_login_shows_tips_that_log_in_again() {
        AppActivity activity = Game.start();
        VivoUnionSDK.account_callback.onVivoAccountLogout(0);
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        // Back must not dismiss the tips: the dialog stays showing and is not cancelable.
        tips.onBackPressed();
        assertFalse(shadowOf(tips).isCancelable());
        assertTrue(tips.isShowing());

        ShadowToast.reset();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted login and real-name callbacks, so the positive button's new login shows
        // the launch toast again.
        Game.idle();
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());

        VivoUnionSDK.account_callback.onVivoAccountLoginCancel();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != tips && again.isShowing());
        assertEquals("拒绝", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void back_asks_vivo_before_exit() {
        AppActivity activity = Game.start();
        // Back only asks vivo. Cancelling keeps the game, and only a confirm finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exit_callback.onExitCancel();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        VivoUnionSDK.exit_callback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
