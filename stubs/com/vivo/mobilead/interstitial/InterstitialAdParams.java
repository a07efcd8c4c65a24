// Stand-in for vivo's ad SDK: the interstitial's request. There is no ad network, so it carries nothing.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
