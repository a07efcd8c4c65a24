// Stand-in for vivo's ad SDK: the banner's request. There is no ad network, so it carries nothing.
package com.vivo.mobilead.banner;

public class BannerAdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
