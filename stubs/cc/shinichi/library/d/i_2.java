// Stand-in for the permission helper the app calls as cc.shinichi.library.d.i_2 (its real name is
// not known): runs the action when every permission is granted, else shows why and asks for them.
package cc.shinichi.library.d;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class i_2 {
    public static void c(Activity activity, String rationale, Runnable onGranted, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
        onGranted.run();
    }
}
