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

import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c_2;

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
     * Pages are returned from the given list as is, so position n maps to the n-th fragment added.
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

        // Fragment order follows the four tabs built in setupTabs: home, tab 2, tab 2_2, mine.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only when a tab is selected.
        viewPager.setSwipeable(false);

        tabSegment.M(viewPager, false);
    }

    private void setupTabs() {
        // One builder is reused for all four tabs, so each tab sets its icons, text and colors
        // again before a(this) builds it.
        c_2 tabBuilder = tabSegment.G();
        tabBuilder.k(null, Typeface.DEFAULT_BOLD);
        tabBuilder.h(1f);
        tabBuilder.j(f_2.k(this, 12),
                f_2.k(this, 12));
        tabBuilder.c(false);
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.g(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.i(getText(R.string.app_main_bnv_item_1));
        tabBuilder.b(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.c(false);
        tabBuilder.l(false);
        com.qmuiteam.qmui.widget.tab.a tabItem1 = tabBuilder.a(this);

        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.g(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.b(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.i(getText(R.string.app_main_bnv_item_2));
        tabBuilder.c(false);
        tabBuilder.l(false);
        com.qmuiteam.qmui.widget.tab.a tabItem2 = tabBuilder.a(this);

        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.g(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.i(getText(R.string.app_main_bnv_item_3));
        tabBuilder.b(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.c(false);
        tabBuilder.l(false);
        com.qmuiteam.qmui.widget.tab.a tabItem3 = tabBuilder.a(this);

        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.g(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.i(getText(R.string.app_main_bnv_item_4));
        tabBuilder.b(ContextCompat.getColor(this, R.color.A0A0A0),
                ContextCompat.getColor(this, R.color.cA737FF));
        tabBuilder.c(false);
        tabBuilder.l(false);
        com.qmuiteam.qmui.widget.tab.a tabItem4 = tabBuilder.a(this);

        // Tabs are added in the same order as the pager's fragments.
        tabSegment.p(tabItem1);
        tabSegment.p(tabItem2);
        tabSegment.p(tabItem3);
        tabSegment.p(tabItem4);

        tabSegment.A();
    }

    private void setupBanner() {
        // When ads are blocked nothing ad-related runs, not even the banner.
        if (AdConfig.adsBlocked) return;
        // Type 2 also loads a full screen ad through the shared AdManager, which needs this
        // activity set first.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(MainActivity.this);
            adManager.loadFullScreenAd(false);
        }
        // Runs for every ad type as long as ads are not blocked.
        showAdsIfDue(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * EventBus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dlanEvent(DlanEventBean dlanEvent) {
        refreshOnDlanEvent();
    }

    private void refreshOnDlanEvent() {

    }

    @Override
    protected void init() {
        // Lets content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // Replaces the default transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // setupTabs runs before setupViewPager, which links the tab segment to the pager.
        setupTabs();
        setupViewPager();
        setupBanner();
    }
}
