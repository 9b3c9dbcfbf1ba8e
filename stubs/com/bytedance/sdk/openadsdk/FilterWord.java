// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
