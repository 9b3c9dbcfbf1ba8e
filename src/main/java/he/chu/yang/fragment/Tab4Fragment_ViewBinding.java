/*
 * Binds a Tab4Fragment's list and top bar fields to views in its inflated layout using
 * ButterKnife's helpers. No click listeners are attached, so no root view is kept. unbind clears
 * both fields.
 */
package he.chu.yang.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

/**
 * Tab4Fragment的ViewBinding实现类，用于简化视图绑定。
 */
public class Tab4Fragment_ViewBinding implements Unbinder {

  private Tab4Fragment target;

  /**
   * 构造方法，初始化视图绑定。
   *
   * @param target Tab4Fragment的实例
   * @param source 包含这些视图的根视图
   */
  @UiThread
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    Tab4Fragment target = this.target;
    // Nulling target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
    target.topbar = null;
  }
}
