/*
 * Static helpers for the picker: checking whether an intent has any activity that matches by
 * default, splitting slash-separated paths, and turning a millisecond duration into a clock
 * string.
 */
package he.chu.yang.whole.pickvideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PickerUtils {

    /**
     * Returns true if the intent can be resolved.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static String getFileName(String path) {
        // With no slash, pos is -1 and the whole string is returned.
        int pos = path.lastIndexOf("/");
        return path.substring((pos + 1));
    }

    public static String getParentPath(String path) {
        // The path must contain a slash, since a pos of -1 makes substring throw.
        int pos = path.lastIndexOf("/");
        return path.substring(0, pos);
    }

    public static String formatDuration(long duration) {
        long temp = duration;
        // Whole days are discarded first; for example, 3,725,000 ms gives 01:02:05 and 125,000 ms
        // gives 02:05, because a zero hour is left out.
        temp = temp % (24 * 3600 * 1000);
        long hour = temp / (3600 * 1000);
        temp = temp % (3600 * 1000);
        long minute = temp / (60 * 1000);
        temp = temp % (60 * 1000);
        long second = temp / 1000;

        String strHour = (hour < 10 ? "0" + hour : "" + hour);
        String strMinute = (minute < 10 ? "0" + minute : "" + minute);
        String strSecond = (second < 10 ? "0" + second : "" + second);
        return (hour != 0 ? strHour + ":" : "") + strMinute + ":" + strSecond;
    }
}
