/*
 * Builds a folder path once, when the class loads: the external storage root plus the app-name
 * string resource.
 */
package he.chu.yang.util;

import android.os.Environment;

import he.chu.yang.App;

import org.litepal.R;

public class StoragePaths {
    /** 存储路径**/
    private static final String appFolder ="/"+ App.getInstance().getString(R.string.app_name);
    public static final String storagePath = Environment.getExternalStorageDirectory().getPath() + appFolder;
}
