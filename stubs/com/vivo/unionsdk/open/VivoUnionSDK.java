// Stand-in for vivo's union (account) SDK. There is no vivo account service here: a login
// succeeds and the account is already real-name checked (status 0). The exit confirmation keeps
// its callback for the player's answer. The callbacks handed in stay reachable, so a test can
// answer as the player or the service would.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {

    public static String app_id;
    public static VivoAccountCallback account_callback;
    public static FillRealNameCallback real_name_callback;
    public static VivoExitCallback exit_callback;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        app_id = appId;
    }

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo info) {
        initSdk(context, appId, isDebug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        account_callback = callback;
    }

    public static void login(Activity activity) {
        final VivoAccountCallback callback = account_callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoAccountLogin("open_id_of_" + app_id, "auth_token", "player");
            }
        });
    }

    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        real_name_callback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRealNameStatus(0);
            }
        });
    }

    /**
     * Only keeps the callback and shows nothing. The vivo SDK's exit, by contrast, shows its own
     * confirmation dialog, so here nothing answers until a test calls the callback.
     */
    public static void exit(Activity activity, VivoExitCallback callback) {
        exit_callback = callback;
    }
}
