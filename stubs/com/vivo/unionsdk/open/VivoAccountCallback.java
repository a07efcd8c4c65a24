// Stand-in for vivo's union (account) SDK: the account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openid, String authtoken, String username);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
