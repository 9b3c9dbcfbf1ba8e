// Stand-in for the pick-media library's com.quexin.pickmedialib.PickerMediaParams (not served):
// what to pick, how many, and the request code handed back with the result.
package com.quexin.pickmedialib;

public class PickerMediaParams {
    String mimeType = "image/*";
    int maxCount = 1;
    int requestCode;

    public PickerMediaParams image() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParams video() {
        mimeType = "video/*";
        return this;
    }

    public PickerMediaParams audio() {
        mimeType = "audio/*";
        return this;
    }

    public PickerMediaParams maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerMediaParams requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
