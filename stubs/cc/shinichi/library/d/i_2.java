// Stand-in for the permission helper the app calls as cc.shinichi.library.d.i_2 (its real name is
// not known): runs the action when every permission is granted, else shows why, asks for them
// and runs it once the user grants them all.
package cc.shinichi.library.d;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

public class i_2 {
    private static final AtomicInteger requests = new AtomicInteger();

    public static void c(Activity activity, String rationale, Runnable onGranted, String... permissions) {
        if (granted(activity, permissions)) {
            onGranted.run();
            return;
        }
        Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "i_2#" + requests.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (granted(activity, permissions)) onGranted.run();
                });
        launcher[0] = request;
        request.launch(permissions);
    }

    private static boolean granted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
