// Stand-in for the pick-media library's com.quexin.pickmedialib.PickerMediaResult.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {
    private final int requestCode;
    private final List<MediaModel> items;

    PickerMediaResult(int requestCode, List<MediaModel> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    /** True when something was picked. */
    public boolean isPicked() {
        return !items.isEmpty();
    }

    public List<MediaModel> getItems() {
        return items;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
