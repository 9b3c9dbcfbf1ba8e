// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
