package he.chu.yang;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import uswnnddpww.com.yyds.R;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.viewPager = c_2.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = c_2.c(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
