/*
 * Robolectric tests that drive MainActivity's movies and personal tab pages through taps and typed
 * text, then check the intents, drawables, toasts and dialogs that result.
 * AppTestSupport.freshInstall runs once for the class, and freshStatics runs before each test.
 * mainOn builds the activity and selects a tab before a page is fetched with AppTestSupport.page.
 * Started intents are popped one at a time from the shadow activity's queue, so each assertion
 * reads them in the order the taps fired them. findText searches a dialog's view tree for its
 * message.
 */
package he.chu.yang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import he.chu.yang.AppTestSupport;
import he.chu.yang.MainActivity;
import he.chu.yang.activity.IcpActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.ad.AdSdkManager;
import he.chu.yang.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class MoviesAndMineTabTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void fresh() {
        AppTestSupport.freshStatics();
    }

    /**
     * Builds and sets up a new MainActivity, then selects the tab at the given index. In these
     * tests index 2 holds the movie list and index 3 holds the personal page.
     */
    private static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<com.qmuiteam.qmui.widget.tab.QMUITabSegment>findViewById(R.id.tabs).selectTab(tab);
        AppTestSupport.runUntil(() -> true);
        return main;
    }

    @Test
    public void theMoviesTabListsAmericanMoviesAndSearches() {
        MainActivity main = mainOn(2);
        View page = AppTestSupport.page(main, 2).getView();
        RecyclerView list = page.findViewById(R.id.rv_local_video);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        // Every movie loaded into the list must have "美国" in its title, and the list must not be
        // empty.
        for (Object movie : adapter.getData()) assertTrue(((DataModel) movie).getTitle().contains("美国"));

        // A RecyclerView creates view holders only during layout, so without this measure and
        // layout pass findViewHolderForAdapterPosition returns null. A height spec of 0 is
        // UNSPECIFIED with size 0, so the list may take whatever height it needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        // Position 1 is the second movie. Its id must arrive in the "movieInfo" bundle under "id".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((DataModel) adapter.getData().get(1)).getId(), detail.getBundleExtra("movieInfo").getLong("id"));

        EditText search = page.findViewById(R.id.iv_search_txt);
        search.setText("星河");
        // Simulates the keyboard's search key, which should open the search results screen with
        // the typed text as the "name" in "mBundle".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieSearchInfoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("星河", results.getBundleExtra("mBundle").getString("name"));

        page.findViewById(R.id.iv_video_info_more_txt).performClick();
        // The "more" link opens the same search screen, but its name is a single space rather than
        // typed text.
        assertEquals(" ", shadowOf(main).getNextStartedActivity().getBundleExtra("mBundle").getString("name"));
    }

    @Test
    public void thePersonalisedAdSwitchFlipsAndSurvivesARestart() {
        // The preference is switched on before the first launch, so the toggle must start with the
        // open icon.
        AdSdkManager.setPersonalizedAdEnabled(true);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().<com.qmuiteam.qmui.widget.tab.QMUITabSegment>findViewById(R.id.tabs).selectTab(3);
        AppTestSupport.runUntil(() -> true);
        ImageView toggle = AppTestSupport.page(first.get(), 3).getView().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        AppTestSupport.runUntil(() -> true);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // The first activity is destroyed before a second one is built, so the closed icon seen
        // afterwards must come from stored state and not from the old view.
        first.pause().stop().destroy();

        MainActivity again = mainOn(3);
        ImageView restored = AppTestSupport.page(again, 3).getView().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(restored.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theMineTabOpensItsPagesAndRefusesAnEmptyAdvice() {
        MainActivity main = mainOn(3);
        View page = AppTestSupport.page(main, 3).getView();
        assertEquals("我的", ((QMUITopBarLayout) page.findViewById(R.id.topBar)).getTitleView().getText().toString());
        // The advice panel starts hidden, and tapping qib_advice shows it. runUntil waits until
        // the panel becomes visible.
        assertEquals(View.GONE, page.findViewById(R.id.cl_advice).getVisibility());

        page.findViewById(R.id.qib_advice).performClick();
        AppTestSupport.runUntil(() -> page.findViewById(R.id.cl_advice).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_advice).getVisibility());
        ((EditText) page.findViewById(R.id.et_des)).setText("   ");
        page.findViewById(R.id.qib_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // findText returns either the text or null, so this fails when no TextView in the dialog
        // shows that exact message.
        assertEquals("请多写几个字呗~", findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请多写几个字呗~"));
        AppTestSupport.runUntil(() -> true);

        page.findViewById(R.id.qib_private).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page opens with type 0, and the user agreement below opens the same activity
        // with type 1. An extra of -1 would mean the type was missing.
        assertEquals(0, privacy.getIntExtra("type", -1));
        AppTestSupport.runUntil(() -> true);
        page.findViewById(R.id.qib_user).performClick();
        AppTestSupport.runUntil(() -> true);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        page.findViewById(R.id.tv_icp).performClick();
        assertEquals(IcpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search of a view tree that returns the wanted text when a TextView shows exactly
     * that string, otherwise null. Children are visited in index order and the search stops at the
     * first match. Views that are neither TextViews nor ViewGroups end the branch.
     */
    static String findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return text;
        }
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
