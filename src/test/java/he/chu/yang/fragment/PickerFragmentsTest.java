/*
 * Tests two fragments, each hosted by AppTestSupport.host, that start system content pickers with
 * startActivityForResult. pick taps a button, takes the pending request from the host activity's
 * shadow, and sends back RESULT_OK. One file goes back as the intent's data, and several go back
 * as ClipData, so both answer shapes are covered. The top bar title then shows how the fragment
 * read the answer.
 */
package he.chu.yang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class PickerFragmentsTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    /**
     * Reads the title shown in the fragment's QMUITopBarLayout with id topBar.
     */
    private static String title(Fragment fragment) {
        return ((QMUITopBarLayout) fragment.getView().findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    /** Taps a button and answers the system picker with these files. */
    private static Intent pick(Fragment fragment, int button, String... files) {
        fragment.getView().findViewById(button).performClick();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        Intent request = host.getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        // One file is answered through setData. Two or more files go into ClipData: newRawUri
        // holds the first item and addItem adds the rest, so three names give three items.
        if (files.length == 1) {
            answer.setData(Uri.parse("file:///sdcard/" + files[0]));
        } else {
            ClipData clip = ClipData.newRawUri("picked", Uri.parse("file:///sdcard/" + files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/" + files[i])));
            answer.setClipData(clip);
        }
        host.receiveResult(request, Activity.RESULT_OK, answer);
        // The request is returned so that callers can check its MIME type and its
        // EXTRA_ALLOW_MULTIPLE flag.
        return request;
    }

    @Test
    public void theTitleSaysWhatCameBack() {
        TestFragment fragment = AppTestSupport.host(new TestFragment());
        // Before any pick, the title is the app_name string from LitePal's resources.
        assertEquals(fragment.getString(org.litepal.R.string.app_name), title(fragment));

        Intent single = pick(fragment, R.id.btnPickSingle, "cat.png");
        assertEquals("image/*", single.getType());
        assertFalse(single.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        // A single pick shows the file name. Multiple picks show a count, such as "选择了2个视频" for
        // two videos.
        assertEquals("cat.png", title(fragment));

        Intent videos = pick(fragment, R.id.btnPickVideos, "a.mp4", "b.mp4");
        assertEquals("video/*", videos.getType());
        assertTrue(videos.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals("选择了2个视频", title(fragment));

        pick(fragment, R.id.btnPickImages, "a.png", "b.png", "c.png");
        assertEquals("选择了3张图片", title(fragment));
        assertEquals("audio/*", pick(fragment, R.id.btnPickAudios, "a.mp3").getType());
        assertEquals("选择了1个音频", title(fragment));

        // Answering with RESULT_CANCELED and no data must leave the previous title, here the
        // one-audio count, unchanged.
        fragment.getView().findViewById(R.id.btnPickSingle).performClick();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("选择了1个音频", title(fragment));
    }

    @Test
    public void theQuotesTabAsksForAnImage() {
        Tab4Fragment fragment = AppTestSupport.host(new Tab4Fragment());
        // This fragment's top bar uses the id topbar in lower case, unlike topBar in the other
        // fragment.
        QMUITopBarLayout topBar = fragment.getView().findViewById(R.id.topbar);
        assertEquals("语录", topBar.getTitleView().getText().toString());
        fragment.getView().findViewById(R.id.top_bar_right_image).performClick();
        Intent request = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
    }
}
