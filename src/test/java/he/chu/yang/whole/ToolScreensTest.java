/*
 * Tests the video tool screens against a fake video that is registered at VIDEO before each test.
 * The video's metadata gives a 20000 ms duration, with a red frame at 0 and a blue frame at 10 s.
 * The extractor sees an AVC track lasting 20,000,000 µs with 4096 zero bytes. Each screen is built
 * with Robolectric from an intent carrying the path. A successful save is recognised by a toast
 * beginning "已保存到 ", and savedPath waits for that toast and removes the prefix to get the saved
 * file.
 */
package he.chu.yang.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.AppTestSupport;
import he.chu.yang.whole.createVideoByVoice.localEdit.LocalVideoActivity;
import he.chu.yang.whole.editVideo.VideoEditActivity;
import he.chu.yang.whole.record.RecorderActivity;
import he.chu.yang.whole.selCover.SelCoverTimeActivity;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private static final String VIDEO = "/sdcard/DCIM/trip.mp4";

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void video() {
        AppTestSupport.freshStatics();
        DataSource source = DataSource.toDataSource(VIDEO);
        // The metadata duration is given in milliseconds, but frame times and KEY_DURATION are in
        // microseconds. So 10000000 is 10 s, and 20000000 matches the 20000 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addFrame(source, 0, frame(Color.RED));
        ShadowMediaMetadataRetriever.addFrame(source, 10000000, frame(Color.BLUE));
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64);
        format.setLong(MediaFormat.KEY_DURATION, 20000000);
        ShadowMediaExtractor.addTrack(source, format, new byte[4096]);
    }

    /**
     * An 8x8 bitmap filled with one colour, so reading pixel (0,0) tells which frame is shown.
     */
    private static Bitmap frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static String savedPath() {
        // String.valueOf turns a missing toast into "null", so the check can call startsWith
        // before any toast exists.
        assertTrue(AppTestSupport.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到 ")));
        return ShadowToast.getTextOfLatestToast().substring("已保存到 ".length());
    }

    /**
     * "type" sets the screen's mode and its title, for example "剪辑" for trim and "旋转" for rotate.
     */
    private static LocalVideoActivity edit(String path, String type) {
        Intent intent = new Intent().putExtra("path", path).putExtra("type", type);
        return Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aTrimIsSavedAsANewFile() {
        LocalVideoActivity trim = edit(VIDEO, "剪辑");
        assertEquals("剪辑", ((QMUITopBarLayout) trim.findViewById(R.id.topBar)).getTitleView().getText().toString());
        SeekBar start = trim.findViewById(R.id.sb_start);
        SeekBar end = trim.findViewById(R.id.sb_end);
        // The end bar starts at the full 20000 ms, shown as "结束 00:20".
        assertEquals(20000, end.getProgress());
        assertEquals("结束 00:20", ((TextView) trim.findViewById(R.id.tv_end)).getText().toString());

        start.setProgress(15000);
        // A start of 15000 after an end of 5000 must be refused with a toast, without saving.
        end.setProgress(5000);
        trim.findViewById(R.id.btn_save).performClick();
        assertEquals("开始时间要早于结束时间", ShadowToast.getTextOfLatestToast());

        // With the start at 0, which is before 5000, the save goes ahead and writes a non-empty
        // file whose name begins with "trim_".
        start.setProgress(0);
        AppTestSupport.runUntil(() -> true);
        trim.findViewById(R.id.btn_save).performClick();
        File saved = new File(savedPath());
        assertTrue(saved.getName().startsWith("trim_"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aRotationTurnsThePreviewAndIsSaved() {
        LocalVideoActivity rotate = edit(VIDEO, "旋转");
        ImageView preview = rotate.findViewById(R.id.iv_frame);
        Button turn = rotate.findViewById(R.id.btn_rotate);
        // Two taps give 180°, so each tap turns the preview by 90°.
        turn.performClick();
        turn.performClick();
        assertEquals(180f, preview.getRotation(), 0f);
        rotate.findViewById(R.id.btn_save).performClick();
        assertTrue(new File(savedPath()).getName().startsWith("rotate_"));
    }

    @Test
    public void anUnreadableVideoGivesAToastNotACrash() {
        // Nothing is registered for this path, so saving must fail with the "保存失败" toast instead
        // of throwing.
        LocalVideoActivity broken = edit("/sdcard/missing.mp4", "旋转");
        broken.findViewById(R.id.btn_save).performClick();
        assertTrue(AppTestSupport.runUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theChosenCoverFrameIsSavedAndReturned() {
        Intent intent = new Intent().putExtra("VideoFilePath", VIDEO);
        SelCoverTimeActivity cover = Robolectric.buildActivity(SelCoverTimeActivity.class, intent).setup().get();
        ImageView image = cover.findViewById(R.id.iv_cover);
        ((SeekBar) cover.findViewById(R.id.sb_time)).setProgress(10000);
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals("00:10", ((TextView) cover.findViewById(R.id.tv_time)).getText().toString());

        cover.findViewById(R.id.btn_confirm).performClick();
        // Confirming ends the screen with RESULT_OK and a "CoverFilePath" that points to a
        // non-empty .jpg file.
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        File saved = new File(shadowOf(cover).getResultIntent().getStringExtra("CoverFilePath"));
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
    }

    @Test
    public void typedTextAndStickersShowOverTheVideo() {
        Intent intent = new Intent().putExtra("VideoFilePath", VIDEO);
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_text)).setText("出发啦");
        assertEquals("出发啦", ((TextView) editor.findViewById(R.id.tv_overlay)).getText().toString());
        FrameLayout frame = editor.findViewById(R.id.fl_video);
        // Taken before the taps so that the check counts only the two stickers added.
        int before = frame.getChildCount();
        editor.findViewById(R.id.btn_sticker).performClick();
        editor.findViewById(R.id.btn_sticker).performClick();
        assertEquals(before + 2, frame.getChildCount());
        // Without an exact measure and layout, every child's top and bottom would be 0, and the
        // stacking check would mean nothing.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1080, 1500);
        // The second sticker lies below the first, not on it.
        assertTrue(frame.getChildAt(before + 1).getTop() >= frame.getChildAt(before).getBottom());
    }

    @Test
    public void recordingStopsWithTheSavedPath() {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        Button toggle = recorder.findViewById(R.id.btn_record);
        // The button label switches between "停止录制" while recording and "开始录制" when idle. Stopping
        // saves an .mp4 file and reports its path in a toast.
        toggle.performClick();
        assertEquals("停止录制", toggle.getText().toString());
        toggle.performClick();
        assertTrue(savedPath().endsWith(".mp4"));
        assertEquals("开始录制", toggle.getText().toString());
    }
}
