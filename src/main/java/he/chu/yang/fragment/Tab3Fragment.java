/*
 * Shows a two-column grid of wallpapers read from LocalDatabase by category, with four category
 * tabs, a search box and a link to a movie search screen. initViews loads the first category into
 * both the wallpapers list and the adapter, then loads the tab icons that highlightTab needs. A
 * tab click first restyles all four tabs and then calls reloadWallpapers, which replaces the
 * adapter's contents with the chosen category and scrolls back to the top. Pressing the keyboard's
 * search action opens WallpaperSearchInfoActivity with the typed text.
 */
package he.chu.yang.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.activity.wallpaper.WallpaperSearchInfoActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.adapter.WallpaperAdapter;
import he.chu.yang.entity.WallpaperModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import uswnnddpww.com.yyds.R;

public class Tab3Fragment extends AdFragment implements TextWatcher, TextView.OnEditorActionListener {

  @BindView(R.id.rv_local_video)
  RecyclerView recyclerView;

  @BindView(R.id.iv_video_info_more_txt)
  TextView textView;

  @BindView(R.id.iv_search_txt)
  EditText editText;

  @BindView(R.id.iv_one)
  TextView tvBtn1;
  @BindView(R.id.iv_two)
  TextView tvBtn2;
  @BindView(R.id.iv_three)
  TextView tvBtn3;
  @BindView(R.id.iv_four)
  TextView tvBtn4;

  private WallpaperAdapter adapter;
  /**
   * Holds the rows of the category shown now; reloadWallpapers clears and refills it before
   * passing it to the adapter.
   */
  private List<WallpaperModel> wallpapers = new ArrayList<>();

  /**
   * Index i is the category for the (i+1)-th tab; for example, the iv_three tab loads
   * categoryNames[2], and index 0 is also what initViews loads at startup.
   */
  private String[] categoryNames = {"清新", "游戏", "动漫", "风景"};

  /**
   * Filled by loadTabIcons and read by highlightTab, so they must be loaded before any tab click
   * is handled.
   */
  private Drawable selectedIcon1, selectedIcon2, selectedIcon3, selectedIcon4;
  private Drawable unselectedIcon1, unselectedIcon2, unselectedIcon3, unselectedIcon4;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab3;
  }

  @Override
  protected void initViews() {
    editText.addTextChangedListener(this);
    // Search is handled by this lambda, not by this class's own onEditorAction override.
    editText.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));

    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
    manager.setSmoothScrollbarEnabled(true);
    manager.setAutoMeasureEnabled(true);


    CommonItemDecoration commonItemDecoration = new CommonItemDecoration(12, 0, 12, 12, 12, 320);
    recyclerView.addItemDecoration(commonItemDecoration);
    recyclerView.setLayoutManager(manager);
    adapter = new WallpaperAdapter();

    wallpapers.addAll(LocalDatabase.searchWallpapersByType(categoryNames[0]));  // 默认加载"清新"

    adapter.addData(wallpapers);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    adapter.setOnItemClickListener((adapter, view, position) -> {
    });
    recyclerView.setAdapter(adapter);

    // 加载图标
    loadTabIcons();
  }

  private void loadTabIcons() {
    // 选中状态图标
    selectedIcon1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_1);
    selectedIcon2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_2);
    selectedIcon3 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_3);
    selectedIcon4 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_4);

    // 未选中状态图标
    unselectedIcon1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_nol_1);
    unselectedIcon2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_nol_2);
    unselectedIcon3 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_nol_3);
    unselectedIcon4 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_wallpaper_type_check_nol_4);
  }

  /**
   * Only the IME search action is consumed (returns true); any other action returns false so
   * default handling still runs. The text is put in the bundle before the field is cleared, so
   * that order matters. An empty field still launches the search with an empty string.
   */
  private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      Bundle bundle = new Bundle();
      bundle.putString("tags", editText.getText().toString());
      launchActivity(WallpaperSearchInfoActivity.class, bundle);
      editText.setText("");
      hideSoftInput(editText);
      return true;
    }
    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @OnClick
  public void onViewClicked(View view) {
    // Branches on the clicked view's id, and an unlisted id does nothing. Each tab case restyles
    // the tabs before it reloads the grid.
    switch (view.getId()) {
      case R.id.iv_video_info_more_txt:
        Bundle bundle = new Bundle();
        // The movie search screen receives a single space as its name.
        bundle.putString("name", " ");
        launchActivity(MovieSearchInfoActivity.class, bundle);
        break;
      case R.id.iv_one:
        highlightTab(tvBtn1, selectedIcon1);
        reloadWallpapers(categoryNames[0]);
        break;
      case R.id.iv_two:
        highlightTab(tvBtn2, selectedIcon2);
        reloadWallpapers(categoryNames[1]);
        break;
      case R.id.iv_three:
        highlightTab(tvBtn3, selectedIcon3);
        reloadWallpapers(categoryNames[2]);
        break;
      case R.id.iv_four:
        highlightTab(tvBtn4, selectedIcon4);
        reloadWallpapers(categoryNames[3]);
        break;
    }
  }

  /**
   * All four tabs are reset first and then the chosen one is restyled. Since every caller passes
   * one of the four tabs, reversing these steps would undo the highlight.
   */
  private void highlightTab(TextView tab, Drawable icon) {
    // Reset all to unselected
    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, unselectedIcon1, null, null);
    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, unselectedIcon2, null, null);
    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, unselectedIcon3, null, null);
    tvBtn4.setCompoundDrawablesWithIntrinsicBounds(null, unselectedIcon4, null, null);

    tvBtn1.setTextColor(getResources().getColor(R.color.A0A0A0));
    tvBtn2.setTextColor(getResources().getColor(R.color.A0A0A0));
    tvBtn3.setTextColor(getResources().getColor(R.color.A0A0A0));
    tvBtn4.setTextColor(getResources().getColor(R.color.A0A0A0));

    // Highlight selected
    tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    tab.setTextColor(getResources().getColor(R.color.c9671F9));
  }

  private void reloadWallpapers(String categoryType) {
    // Stops any ongoing fling before the data changes, so scrolling does not continue over the old
    // positions.
    recyclerView.stopScroll();
    wallpapers.clear();
    wallpapers.addAll(LocalDatabase.searchWallpapersByType(categoryType));
    // The existing adapter's list is emptied and refilled rather than a new adapter being set, so
    // the decoration and layout manager stay attached.
    adapter.getData().clear();
    adapter.addData(wallpapers);
    // Jumps back to the first item because the previous offset belonged to the old category.
    recyclerView.scrollToPosition(0);
  }



  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return false;
  }

  @Override
  protected void onAdClosed() {

  }

}
