package he.chu.yang;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command share: the data folder a device gives the app, the main
 * looper turned until a condition holds, and screenshots.
 */
public final class AppTestSupport {
    public static final File DATA_DIR = new File("/data/data/uswnnddpww.com.yyds");

    private AppTestSupport() {
    }

    /** A fresh install: the package folder exists and holds no copied database yet. */
    public static void freshInstall() {
        DATA_DIR.mkdirs();
        new File(DATA_DIR, "databases/m1_data.db").delete();
    }

    /** Runs the main looper (and waits for other threads) until the condition holds or 15 s pass. */
    public static boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static File screenshot(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
