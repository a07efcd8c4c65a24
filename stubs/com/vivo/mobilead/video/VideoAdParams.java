// Stand-in for vivo's ad SDK: the rewarded video's request. There is no ad network, so it carries nothing.
package com.vivo.mobilead.video;

public class VideoAdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
