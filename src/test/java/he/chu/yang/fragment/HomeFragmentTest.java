/*
 * Robolectric tests for MainActivity's first page, HomeFragment. They cover picking a local video
 * through the content picker, keeping lists when the pager rebuilds pages, refusing short videos,
 * and the search box and banner opening movie screens. Before each test, open builds a fresh
 * MainActivity and fetches page 0 through AppTestSupport.page. pick drives the more link's
 * GET_CONTENT request and answers it, so each test only states which file it adds and checks what
 * was saved and shown.
 */
package he.chu.yang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.youth.banner.Banner;

import he.chu.yang.AppTestSupport;
import he.chu.yang.MainActivity;
import he.chu.yang.activity.DLNAActivity;
import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.entity.LocalFileBean;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Rebuilt before every test, so no activity or fragment is carried from one test to the next.
     */
    private MainActivity main;
    private HomeFragment home;

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = AppTestSupport.page(main, 0);
    }

    private Intent pick(Uri uri) {
        main.findViewById(R.id.iv_video_info_more_txt).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("video/*", request.getType());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        return request;
    }

    @Test
    public void aPickedVideoIsSavedListedAndOpensThePlayer() throws Exception {
        // An 8000 ms clip is kept. It is stored with the duration "00:08", a size of 2048 and its
        // file name, and it hides the empty-state image.
        Uri uri = AppTestSupport.video("holiday.mp4", 8000);
        pick(uri);

        RecyclerView list = main.findViewById(R.id.rv_local_video);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_video_info_fm).getVisibility());
        List<LocalFileBean> saved = LitePal.findAll(LocalFileBean.class);
        assertEquals(1, saved.size());
        assertEquals("holiday.mp4", saved.get(0).getName());
        assertEquals("00:08", saved.get(0).getDuration());
        assertEquals(2048, saved.get(0).getSize());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the row starts DLNAActivity with the URI's path as "VideoFilePath" in the
        // "bundle" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(DLNAActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(uri.getPath(), player.getBundleExtra("bundle").getString("VideoFilePath"));
    }

    @Test
    public void aPageRebuiltByThePagerKeepsItsList() throws Exception {
        pick(AppTestSupport.video("one.mp4", 8000));
        pick(AppTestSupport.video("two.mp4", 9000));
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        // Switching to tab 2 and back checks that pages rebuilt by the pager keep their lists:
        // page 0 still holds its two picks, and page 2 its earlier count.
        tabs.selectTab(2);
        AppTestSupport.runUntil(() -> true);
        int movies = listOf(AppTestSupport.page(main, 2)).getAdapter().getItemCount();
        tabs.selectTab(0);
        AppTestSupport.runUntil(() -> true);
        assertEquals(2, listOf(home).getAdapter().getItemCount());
        tabs.selectTab(2);
        AppTestSupport.runUntil(() -> true);
        assertEquals(movies, listOf(AppTestSupport.page(main, 2)).getAdapter().getItemCount());
    }

    private static RecyclerView listOf(androidx.fragment.app.Fragment page) {
        return page.getView().findViewById(R.id.rv_local_video);
    }

    @Test
    public void aVideoOfFiveSecondsOrLessIsRefused() throws Exception {
        // 5000 ms is refused here with a toast and nothing is saved, so the lower bound is
        // exclusive.
        pick(AppTestSupport.video("short.mp4", 5000));

        assertEquals("加载视频不建议少于5秒", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(LocalFileBean.class).isEmpty());
    }

    @Test
    public void searchAndBannerOpenTheMovieScreens() {
        EditText search = main.findViewById(R.id.iv_search_txt);
        search.setText("美国");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieSearchInfoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("美国", results.getBundleExtra("mBundle").getString("name"));
        // The search box is cleared after the search screen is started.
        assertEquals("", search.getText().toString());

        Banner<?, ?> banner = main.findViewById(R.id.main_f_home_x_banner);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the
        // first page links movie id 1214.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        AppTestSupport.runUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent movie = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(1214, movie.getBundleExtra("movieInfo").getLong("id"));
        MovieInfoActivity detail = Robolectric.buildActivity(MovieInfoActivity.class, movie).setup().get();
        assertFalse(((TextView) detail.findViewById(R.id.ac_movie_info_tx_name)).getText().toString().isEmpty());
        // Opening that movie must show a non-empty name and an info line without the text "null".
        assertFalse(((TextView) detail.findViewById(R.id.ac_movie_info_tx)).getText().toString().contains("null"));
    }
}
