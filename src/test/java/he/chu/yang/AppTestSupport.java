package he.chu.yang;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.luck.picture.lib.utils.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import uswnnddpww.com.yyds.R;

/**
 * What the tests and the start command share: the data folder a device gives the app, the main
 * looper turned until a condition holds, fragment hosts and screenshots.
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /**
     * A new default EventBus and fresh click guards (PictureSelector's and ButterKnife's), so screens
     * and taps left by earlier tests in this JVM do not take this test's events.
     */
    public static void freshStatics() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field click = DoubleUtils.class.getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.setLong(null, -60000);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A video file the picker hands back, with the duration Android would read from it. */
    public static Uri video(String name, long durationMs) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[2048]);
        Uri uri = Uri.fromFile(file);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return uri;
    }

    /** The page the main screen's pager shows at that position. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity activity, int position) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** Hosts a fragment in a plain FragmentActivity. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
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
