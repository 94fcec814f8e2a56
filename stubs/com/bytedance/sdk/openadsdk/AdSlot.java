// Stand-in for CSJ's ad slot: the code id and size an ad is asked for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int width;
    public int height;

    /**
     * Here build returns the builder itself; CSJ's builder makes a new AdSlot.
     */
    public static class Builder extends AdSlot {
        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            return setImageAcceptedSize(width, height);
        }

        public AdSlot build() {
            return this;
        }
    }
}
