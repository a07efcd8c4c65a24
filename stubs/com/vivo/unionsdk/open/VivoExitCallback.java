// Stand-in for vivo's union (account) SDK: the exit confirmation's callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
