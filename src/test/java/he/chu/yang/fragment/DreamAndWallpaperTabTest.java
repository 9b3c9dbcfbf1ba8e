/*
 * Robolectric tests for the Tab2_3Fragment and Tab3Fragment pages and the screens they start. Each
 * tab is hosted through AppTestSupport.host, and its list adapter is read by id. Searches are
 * fired with IME_ACTION_SEARCH, and the intent a tab starts is then reused to build the target
 * activity. The target's list size is checked through runUntil. The helpers keep the lookups
 * short: adapterOf fetches a BaseQuickAdapter by RecyclerView id, open builds an activity through
 * resume, and bundle builds the "bzInfo" extra.
 */
package he.chu.yang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import he.chu.yang.AppTestSupport;
import he.chu.yang.activity.bz.BzInfoActivity;
import he.chu.yang.activity.bz.BzMoreActivity;
import he.chu.yang.activity.bz.BzTypeInfoActivity;
import he.chu.yang.activity.wallpaper.WallpaperSearchInfoActivity;
import he.chu.yang.entity.BzModel;
import he.chu.yang.entity.WallpaperModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class DreamAndWallpaperTabTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void fresh() {
        AppTestSupport.freshStatics();
    }

    /**
     * Finds the RecyclerView under root and casts its adapter to BaseQuickAdapter so that getData
     * is available. It throws ClassCastException if the adapter is of another type.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // Runs the activity through create, start and resume with the given intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theDreamTabListsSearchesAndOpensTypes() {
        Tab2_3Fragment tab = AppTestSupport.host(new Tab2_3Fragment());
        View root = tab.getView();
        BaseQuickAdapter<?, ?> adapter = adapterOf(root, R.id.rv_local_video);
        // The tab shows 12 entries, and the first has id 20.
        assertEquals(12, adapter.getItemCount());
        assertEquals(20, ((BzModel) adapter.getData().get(0)).getId());

        EditText search = root.findViewById(R.id.iv_search_txt);
        search.setText("朋友");
        // A title search starts BzTypeInfoActivity with the query under "title" in the "mBundle"
        // extra. Tapping iv_one starts the same screen with a "type" key instead.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent byTitle = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(BzTypeInfoActivity.class.getName(), byTitle.getComponent().getClassName());
        assertEquals("朋友", byTitle.getBundleExtra("mBundle").getString("title"));

        root.findViewById(R.id.iv_one).performClick();
        Intent byType = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("事业", byType.getBundleExtra("mBundle").getString("type"));
        AppTestSupport.runUntil(() -> true);
        // The more link starts BzMoreActivity, which fills to 20 entries under the heading
        // asserted.
        root.findViewById(R.id.iv_video_info_more_txt).performClick();
        Intent more = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(BzMoreActivity.class.getName(), more.getComponent().getClassName());
        BzMoreActivity moreScreen = open(BzMoreActivity.class, more);
        assertEquals("更多内容", ((TextView) moreScreen.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
        BaseQuickAdapter<?, ?> all = adapterOf(moreScreen.getWindow().getDecorView(), R.id.rv_picture);
        assertTrue(AppTestSupport.runUntil(() -> all.getItemCount() == 20));

        // Building the screens from the intents the tab started gives what the tab asked for. The
        // title search yields four rows, each containing the query, and the type screen yields
        // five rows with the type as its heading.
        BzTypeInfoActivity titles = open(BzTypeInfoActivity.class, byTitle);
        BaseQuickAdapter<?, ?> found = adapterOf(titles.getWindow().getDecorView(), R.id.rv_picture);
        assertTrue(AppTestSupport.runUntil(() -> found.getItemCount() == 4));
        for (Object entry : found.getData()) assertTrue(((BzModel) entry).getTitle().contains("朋友"));

        BzTypeInfoActivity types = open(BzTypeInfoActivity.class, byType);
        BaseQuickAdapter<?, ?> typed = adapterOf(types.getWindow().getDecorView(), R.id.rv_picture);
        assertTrue(AppTestSupport.runUntil(() -> typed.getItemCount() == 5));
        assertEquals("事业", ((TextView) types.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
    }

    @Test
    public void anEntryOpensItsDetail() {
        // With isNotSearch true, id 3 shows a topic heading and ten related rows. With the flag
        // false, id 6 shows an entry's own title instead.
        Intent intent = new Intent().putExtra("bzInfo", bundle(3, true));
        BzInfoActivity detail = open(BzInfoActivity.class, intent);
        assertEquals("解梦专题3", ((TextView) detail.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
        assertEquals(10, adapterOf(detail.getWindow().getDecorView(), R.id.rv_picture).getItemCount());

        BzInfoActivity dream = open(BzInfoActivity.class, new Intent().putExtra("bzInfo", bundle(6, false)));
        assertEquals("梦见老朋友", ((TextView) dream.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
    }

    /**
     * Packs the id and the isNotSearch flag that BzInfoActivity reads from its "bzInfo" extra.
     */
    private static android.os.Bundle bundle(long id, boolean notSearch) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("id", id);
        bundle.putBoolean("isNotSearch", notSearch);
        return bundle;
    }

    @Test
    public void theWallpaperTabSwitchesCategoriesAndSearchesTags() {
        Tab3Fragment tab = AppTestSupport.host(new Tab3Fragment());
        View root = tab.getView();
        BaseQuickAdapter<?, ?> adapter = adapterOf(root, R.id.rv_local_video);
        assertEquals(12, adapter.getItemCount());
        // The first wallpaper of the initial category has type2 "清新". Tapping iv_two reloads all
        // 12 slots with "游戏" and swaps the two tabs' text colours.
        assertEquals("清新", ((WallpaperModel) adapter.getData().get(0)).getType2());

        root.findViewById(R.id.iv_two).performClick();
        assertEquals(12, adapter.getItemCount());
        for (Object wallpaper : adapter.getData()) assertEquals("游戏", ((WallpaperModel) wallpaper).getType2());
        assertEquals(tab.getResources().getColor(R.color.c9671F9), ((TextView) root.findViewById(R.id.iv_two)).getCurrentTextColor());
        assertEquals(tab.getResources().getColor(R.color.A0A0A0), ((TextView) root.findViewById(R.id.iv_one)).getCurrentTextColor());

        // 12 px between the two columns and around the grid, both columns equally wide.
        RecyclerView grid = root.findViewById(R.id.rv_local_video);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 4000);
        Rect first = new Rect();
        Rect second = new Rect();
        Rect third = new Rect();
        // calculateItemDecorationsForChild fills each Rect as left, top, right and bottom. The
        // left column gets 12 left and 6 right, and the right column gets 6 left and 12 right, so
        // the two 6s add up to the 12 px gap. Only the first row gets 12 on top.
        grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(0), first);
        grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(1), second);
        grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(2), third);
        assertEquals(new Rect(12, 12, 6, 0), first);
        assertEquals(new Rect(6, 12, 12, 0), second);
        assertEquals(new Rect(12, 0, 6, 0), third);

        EditText search = root.findViewById(R.id.iv_search_txt);
        search.setText("海边");
        // The tag search starts WallpaperSearchInfoActivity. That screen fills to five rows and
        // shows the query as its heading.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(WallpaperSearchInfoActivity.class.getName(), results.getComponent().getClassName());

        WallpaperSearchInfoActivity found = open(WallpaperSearchInfoActivity.class, results);
        BaseQuickAdapter<?, ?> tagged = adapterOf(found.getWindow().getDecorView(), R.id.rv_picture);
        assertTrue(AppTestSupport.runUntil(() -> tagged.getItemCount() == 5));
        assertEquals("海边", ((TextView) found.findViewById(R.id.ac_movie_info_tx_name)).getText().toString());
    }
}
