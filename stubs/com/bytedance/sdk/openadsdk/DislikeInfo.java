// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
