// Plain stand-in for Umeng's MobclickAgent (not served, not rebuilt): calls are logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page mode " + mode);
    }

    /**
     * Nothing is recorded or sent here, unlike Umeng's agent, which tracks sessions for its
     * statistics.
     */
    public static void onResume(Context context) {
        Log.i("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
