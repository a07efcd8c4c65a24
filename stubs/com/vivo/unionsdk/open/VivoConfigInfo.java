// Stand-in for vivo's union (account) SDK: the init settings.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    public boolean pass_privacy;

    public void setPassPrivacy(boolean passPrivacy) {
        pass_privacy = passPrivacy;
    }
}
