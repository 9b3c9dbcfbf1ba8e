// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
