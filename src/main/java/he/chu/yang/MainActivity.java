/*
 * Hosts the app's four-tab main screen and an optional ad area. init runs three steps in a fixed
 * order. setupTabs builds the four tabs and adds them to the segment. setupViewPager gives the
 * pager four fragments and links it to the segment without letting the segment rebuild its tabs
 * from the adapter. setupBanner then runs the ad logic unless ads are blocked. Tab index i selects
 * page i, so the tab order and the fragment list order must stay in step. DlanEventBean events are
 * received on the main thread and passed to refreshOnDlanEvent.
 */
package he.chu.yang;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.ad.AdConfig;
import he.chu.yang.ad.AdManager;
import he.chu.yang.base.BaseFragment;
import he.chu.yang.entity.DlanEventBean;
import he.chu.yang.fragment.HomeFragment;
import he.chu.yang.fragment.MineFragment;
import he.chu.yang.fragment.Tab2Fragment;
import he.chu.yang.fragment.Tab2_2Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uswnnddpww.com.yyds.R;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Serves pre-created fragment instances by position from the list it is given, and its page
     * count is that list's size. The list is the same object as the fragments field.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

    private ArrayList<BaseFragment> fragments;

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new Tab2_2Fragment());
        fragments.add(new MineFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tab segment.
        viewPager.setSwipeable(false);

        // The false argument keeps the four tabs built in setupTabs instead of creating tabs from
        // adapter page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void setupTabs() {
        // One builder is reused for all four tabs, so each tab sets its icons, text and colors
        // again before build(this) builds it.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        // Typeface, icon scale 1 (no enlargement when selected) and the 12sp text size for both
        // states are set once and carry over to every tab built from this builder. Only the icons,
        // text, colors and the two flags are set again for each tab.
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 12),
                QMUIDisplayHelper.sp2px(this, 12));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText(getText(R.string.app_main_bnv_item_1));
        tabBuilder.setColor(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setColor(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.setText(getText(R.string.app_main_bnv_item_2));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText(getText(R.string.app_main_bnv_item_3));
        tabBuilder.setColor(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText(getText(R.string.app_main_bnv_item_4));
        tabBuilder.setColor(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = tabBuilder.build(this);

        // The order in which tabs are added sets their index: tab 1 maps to HomeFragment, tab 2 to
        // Tab2Fragment, tab 3 to Tab2_2Fragment and tab 4 to MineFragment.
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);

        // Required after addTab so the segment lays out and shows the tabs it has been given.
        tabSegment.notifyDataChanged();
    }

    private void setupBanner() {
        // When ads are blocked, both the full-screen ad and the banner are skipped.
        if (AdConfig.adsBlocked) return;
        // For ad type 2, the AdManager singleton needs this activity set before loadFullScreenAd
        // runs.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(MainActivity.this);
            adManager.loadFullScreenAd(false);
        }
        // Banner display is handed to AdActivity's showAdsIfDue, with bannerView as its container.
        showAdsIfDue(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dlanEvent(DlanEventBean dlanEvent) {
        refreshOnDlanEvent();
    }

    private void refreshOnDlanEvent() {

    }

    @Override
    protected void init() {
        // The layout-fullscreen flag lets the content extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setupTabs();
        setupViewPager();
        setupBanner();
    }
}
