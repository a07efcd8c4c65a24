/*
 * Connects a Cocos2d-x Android game to the vivo union SDK, the vivo ad SDK and Umeng analytics.
 * The static init methods use the application from Mapplication.getInstance(), so they need no
 * Activity. onInit and onExit hand an Activity to a lazily created singleton. A successful login
 * starts a real-name check, and statuses 2 to 5 of that check close the activity. A logout or a
 * cancelled login opens a blocking dialog that either retries the login or ends the process. The
 * static retry delay is shared by every ad-init attempt.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xd.fkklqsj.vivo.R;

public class Platform {
    /**
     * Uses the application context and a config whose privacy flag is set to true.
     */
    public static void init_game_core(){
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false,vivoConfigInfo);
    }

    // 广告SDK初始化失败后的重试间隔，每次失败加倍
    private static long init_ad_retry_delay = 1000;

    public static void init_game_ad(){
        // A failure re-enters this whole method, so the log-enable call below also runs again on
        // each retry.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // Each failure starts initialization again after a delay that doubles every time.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init_game_ad();
                    }
                }, init_ad_retry_delay);
                // The delay doubles only after the retry is posted. The first retry therefore
                // waits 1000 ms, the second 2000 ms and the third 4000 ms.
                init_ad_retry_delay *= 2;
            }
        });
        VOpenLog.setEnableLog(true); //打印一些log日志
    }


    public static void init_um() {
        // Consent is submitted as granted between preInit and init, using the same key and channel
        // "vivo".
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Pages are collected automatically instead of through manual start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void moreGame(Activity context) {
    }

    /**
     * The SDK is initialized before the callback is registered, and the login that
     * setLoginListener starts at its end comes last.
     */
    public static void onInit(Activity acti) {
        Platform.getInstance().init_vivo(acti);
        Platform.getInstance().setLoginListener(acti);
    }

        /**
         * The activity closes only when the user confirms in vivo's exit dialog.
         */
        public static void onExit(Activity acti) {
            Platform.getInstance().close_yindao(acti);
        }


    private static Platform instance;

    /**
     * The instance is created on the first call and reused after that. It holds no fields, so the
     * static state stays in the class.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    //VIVO联运后台分配的应用ID
    private static final String appId = "YOUR_VIVO_APP_ID";

    private void init_vivo(Activity mainActivity) {
        // Only the application context is passed, and the Activity parameter is unused here.
        VivoUnionSDK.initSdk(Mapplication.getInstance(),appId, false);
    }

    //用户登入
    private void setLoginListener(Activity mainActivity) {
        // 登录回调,游戏使用者设置自己的（登录成功/失败/取消时）回调逻辑。
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openid, String authtoken, String username) {
                // The real-name check starts only after a successful login.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+openid+username);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: "+code);
                // A logout and a cancelled login both lead to the same blocking dialog.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        // Login is started after registration so that its outcome reaches the callback above.
        VivoUnionSDK.login(mainActivity);
    }

    //提示登录vivo账号
    private void showLoginTips(Activity mainActivity) {
        // setCancelable(false) keeps the back key and outside taps from closing the dialog. The
        // user must either retry or refuse.
        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new login reports back to the same registered callback, so another
                        // cancel reopens this dialog.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finish closes the activity, and System.exit then ends the whole process.
                        mainActivity.finish();
                        // Android程序退出
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    //实名认证
    public void fillRealName(final Activity acti) {
        FillRealNameCallback callback = new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 and 1 only show a toast and let play continue. Statuses 2 to 5 show a
                // toast and finish the activity. Any other value matches no case and does nothing.
                switch (status) {
                    case 0:
                        // 用户已实名制
                        Toast.makeText(acti,"用户已实名制",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // 实名制成功
                        Toast.makeText(acti,"实名制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // 实名制失败，退出游戏
                        Toast.makeText(acti,"实名制失败",Toast.LENGTH_SHORT).show();
                        // Unlike the refusal in showLoginTips, this only finishes the activity and
                        // does not call System.exit.
                        acti.finish();
                        break;
                    case 3:
                        // 实名状态未知，退出游戏
                        Toast.makeText(acti,"实名状态未知",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        // apk版本不支持该接口，退出游戏
                        Toast.makeText(acti,"apk版本不支持，请去应用商店更新vivo服务安全插件",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        // 非vivo手机不支持
                        Toast.makeText(acti,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        };
        VivoUnionSDK.fillRealNameInfo(acti, callback);
    }

    //退出确认弹窗
    public void close_yindao(final Activity acti) {
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 此处进行游戏退出处理 （如关闭游戏的窗口）
                acti.finish();
            }

            @Override
            public void onExitCancel() {
                // 取消退出
            }
        });

    }

}
