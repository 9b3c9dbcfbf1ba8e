/*
 * Robolectric tests that build several of the app's secondary screens and check what they display
 * and which activity they start when tapped. Each test starts its activity with an Intent carrying
 * the Bundle or extra that screen reads. It then inspects views by id and reads the started
 * intents and toasts through Robolectric shadows. AppTestSupport.freshInstall runs once for the
 * class, and freshStatics runs before every test. Two private helpers read a QMUI top bar's title
 * and search a view tree for a TextView with given text.
 */
package he.chu.yang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import he.chu.yang.AppTestSupport;
import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.activity.movieinfo.MovieTypeInfoActivity;
import he.chu.yang.entity.ArticleModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.LocalDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void fresh() {
        AppTestSupport.freshStatics();
    }

    /**
     * Casts the view found under topBarId to QMUITopBarLayout and returns its title text. If the
     * id names another kind of view this throws ClassCastException, and if it names no view it
     * throws NullPointerException.
     */
    private static String title(Activity activity, int topBarId) {
        return ((QMUITopBarLayout) activity.findViewById(topBarId)).getTitleView().getText().toString();
    }

    /**
     * Builds the intent shape that MovieInfoActivity is started with: the movie id under "id" in a
     * Bundle stored as the "movieInfo" extra. The detail screen uses the same shape in the intent
     * it starts when a recommendation is tapped.
     */
    private static Intent movie(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        return new Intent().putExtra("movieInfo", bundle);
    }

    @Test
    public void aMovieShowsItsDetailsAndOpensARecommendedOne() {
        // Builds movie 7's detail screen through create, start and resume. It then compares the
        // name and info text with the record that LocalDatabase returns for the same id.
        MovieInfoActivity detail = Robolectric.buildActivity(MovieInfoActivity.class, movie(7)).setup().get();
        DataModel seven = LocalDatabase.getMovieById(7);
        assertEquals(seven.getTitle(), ((TextView) detail.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.ac_movie_info_tx)).getText().toString().contains("类型：" + seven.getMovieType()));

        RecyclerView grid = detail.findViewById(R.id.rv_picture);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Measures the grid at 1080 px wide with unspecified height and lays it out over 4000 px
        // so that a view holder exists for position 3. Without this layout pass,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The expected id is read from the adapter's data at the tapped position, so the test does
        // not depend on which movies the grid recommends.
        long tapped = ((DataModel) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(3)).getId();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(tapped, next.getBundleExtra("movieInfo").getLong("id"));

        Bundle name = new Bundle();
        // "更多 >" on the movies tab searches for one space.
        name.putString("name", " ");
        // The search screen reads the query from the "mBundle" extra. Its row count is checked
        // through runUntil against LocalDatabase.searchMoviesByName for the same query.
        MovieSearchInfoActivity search = Robolectric.buildActivity(MovieSearchInfoActivity.class, new Intent().putExtra("mBundle", name)).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_picture);
        assertTrue(AppTestSupport.runUntil(() -> found.getAdapter().getItemCount() > 0
                && found.getAdapter().getItemCount() == LocalDatabase.searchMoviesByName(" ").size()));

        Bundle type = new Bundle();
        type.putString("type", "科幻");
        MovieTypeInfoActivity list = Robolectric.buildActivity(MovieTypeInfoActivity.class, new Intent().putExtra("mBundle", type)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_picture);
        // The type list's count is compared right after setup, with no runUntil. The second
        // assertion keeps the test from passing when both counts are zero.
        assertEquals(LocalDatabase.searchMoviesByType("科幻").size(), rows.getAdapter().getItemCount());
        assertTrue(rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theAdviceFormRefusesEmptyInput() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        assertEquals("意见反馈", title(advice, R.id.topBar));
        ((EditText) advice.findViewById(R.id.etContent)).setText("  ");
        advice.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());

        AppTestSupport.runUntil(() -> true);
        ((EditText) advice.findViewById(R.id.etContent)).setText("希望多些电影");
        // Non-blank text is accepted, shows the success toast and finishes the screen.
        advice.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void theFeedbackFormNeedsADescriptionOrAPhone() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with both fields untouched is refused. Then a phone number alone, with the
        // description still empty, is enough to submit and finish.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入评价及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        AppTestSupport.runUntil(() -> true);
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13800000000");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void anArticleIsShownWithoutLinksAndWithFullWidthImages() throws Exception {
        // Writes a small HTML page into the app's cache directory. The ArticleModel passes its
        // path, and the screen loads that page into a WebView.
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "article.html");
        Files.write(page.toPath(), "<p><a href=\"http://x\">link</a><img style=\"width:10px\" src=\"a.png\"></p>"
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent().putExtra("articleModel", new ArticleModel("春日", page.getPath()));
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("春日", title(article, R.id.topbar));

        android.webkit.WebView webView = article.findViewById(R.id.webView);
        // The loaded HTML has lost the anchor's href and the image's inline style, and has gained
        // width="100%".
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null));
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertFalse(html.contains("href"));
        assertFalse(html.contains("style"));
        assertTrue(html.contains("width=\"100%\""));
    }

    @Test
    public void localFilesKeepOnlyClipsBetweenFiveSecondsAndTwoMinutes() throws Exception {
        InputLocalFileActivity files = Robolectric.buildActivity(InputLocalFileActivity.class).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_local_video);
        assertEquals(View.VISIBLE, files.findViewById(R.id.iv_video_info_fm).getVisibility());
        // Four durations sit on both sides of each limit. The values 5000 and 120000 are rejected
        // while 5001 and 119999 are kept, so both bounds are exclusive and exactly two rows
        // remain.
        long[] durations = {5000, 5001, 119999, 120000};
        for (long duration : durations) {
            // Each pick taps the top bar's left image, which starts an activity for result.
            // receiveResult then answers that request with a video URI of the given length built
            // by AppTestSupport.video.
            files.findViewById(R.id.top_bar_left_image).performClick();
            Intent request = shadowOf(files).getNextStartedActivityForResult().intent;
            shadowOf(files).receiveResult(request, Activity.RESULT_OK,
                    new Intent().setData(AppTestSupport.video("clip" + duration + ".mp4", duration)));
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The latest toast is the rejection of the last duration, 120000.
        assertEquals("剪辑的视频不能少于5秒或超过2分钟", ShadowToast.getTextOfLatestToast());
        // The empty-state image is hidden once a clip is listed.
        assertEquals(View.GONE, files.findViewById(R.id.iv_video_info_fm).getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 holds clip119999.mp4, the second kept pick. Its name is passed to SimplePlayer
        // under "name", and the player uses it as its title and video path.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(files).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("clip119999.mp4", player.getStringExtra("name"));

        SimplePlayer simple = Robolectric.buildActivity(SimplePlayer.class, player).setup().get();
        assertEquals("clip119999.mp4", title(simple, R.id.topBar));
        VideoView video = simple.findViewById(R.id.video_view);
        assertTrue(shadowOf(video).getVideoPath().endsWith("clip119999.mp4"));
        // The QMUI top bar's back button finishes the player.
        simple.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(simple.isFinishing());
    }

    @Test
    public void backLeavesFullScreenBeforeClosingThePlayerPage() {
        Bundle bundle = new Bundle();
        bundle.putString("VideoFilePath", "/sdcard/movie.mp4");
        // The player page reads its file path from "VideoFilePath" in the "bundle" extra. Its
        // recommendation list has ten rows, and the player contains a TextView showing LitePal's
        // app_name string.
        DLNAActivity dlna = Robolectric.buildActivity(DLNAActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        NiceVideoPlayer player = dlna.findViewById(R.id.player);
        assertEquals(10, ((RecyclerView) dlna.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        assertNotNull(findText(player, dlna.getString(org.litepal.R.string.app_name)));

        // The first back press only leaves full screen and keeps the page open. The second press
        // finishes the activity.
        player.enterFullScreen();
        dlna.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(dlna.isFinishing());
        dlna.onBackPressed();
        assertTrue(dlna.isFinishing());
    }

    @Test
    public void thePrivacyAndIcpPagesLoadTheirContent() {
        // A "type" extra of 1 selects the user-terms page, loaded from the asset user_terms.html.
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 1);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, terms).setup().get();
        assertEquals("用户协议", title(privacy, R.id.topBar));
        assertEquals("file:///android_asset/user_terms.html", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class).setup().get();
        assertEquals("ICP/IP地址/域名信息备案管理系统", title(icp, R.id.topBar));
        // The app's theme gives the top bar a dark back arrow.
        android.widget.ImageButton back = icp.findViewById(R.id.qmui_topbar_item_left_back);
        // getCreatedFromResId checks which resource the back button's drawable was inflated from.
        assertEquals(R.mipmap.icon_black_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(icp.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns that text, or
     * null if none matches. Children are scanned in index order, and the first match ends the
     * search.
     */
    private static String findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return text;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
