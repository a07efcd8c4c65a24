// Stand-in for vivo's ad SDK: the request of the unified ads. There is no ad network, so it carries nothing.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
