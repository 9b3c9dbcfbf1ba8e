// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    private String data;

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /** Extra settings as JSON, e.g. the personalised-ads switch. */
        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
