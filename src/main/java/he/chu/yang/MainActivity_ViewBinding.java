/*
 * ButterKnife binding that fills MainActivity's three view fields from the inflated layout and
 * clears them again. The constructor looks up each id in source and fails when a view is missing
 * or has the wrong type. unbind nulls the fields and may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package he.chu.yang;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import uswnnddpww.com.yyds.R;

public class MainActivity_ViewBinding implements Unbinder {

  private MainActivity target;
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewPager = null;
    target.tabSegment = null;
    target.bannerView = null;
  }
}
