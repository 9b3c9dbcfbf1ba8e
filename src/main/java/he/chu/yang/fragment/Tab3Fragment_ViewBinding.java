/*
 * Binds a Tab3Fragment's fields to views in its inflated layout through ButterKnife's helpers. It
 * routes clicks on the more-info text and the four category tabs to the fragment's onViewClicked,
 * which tells them apart by id. The fragment and root view are kept so unbind can release the
 * fields and listeners. unbind may succeed once per instance and throws if called again.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uswnnddpww.com.yyds.R;

/**
 * Tab3Fragment的ViewBinding实现类，用于简化视图绑定和事件处理。
 */
public class Tab3Fragment_ViewBinding implements Unbinder {

  private Tab3Fragment target;
  /**
   * Kept only for unbind, which looks the five clickable views up again through it.
   */
  private View source;

  /**
   * 构造方法，初始化视图绑定和事件监听。
   *
   * @param target Tab3Fragment的实例
   * @param source 包含这些视图的根视图
   */
  @UiThread
  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;
    this.source = source;
    // The lookup throws, naming the field in its message, when the id is missing or the view has
    // the wrong type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'recyclerView'",
        RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.iv_search_txt, "field 'editText'", EditText.class);
    // One lookup supplies both the field value and the view that gets the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_video_info_more_txt, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.iv_video_info_more_txt, "field 'textView'", TextView.class);
    // Debounced so a rapid second tap arriving before the main thread has handled the first is
    // dropped, not delivered as a second onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.iv_one, "field 'tvBtn1' and method 'onViewClicked'");
    // The four category tabs are bound as TextView, which matches how highlightTab sets their text
    // color and top drawable.
    target.tvBtn1 = Utils.castView(view2, R.id.iv_one, "field 'tvBtn1'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.iv_two, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view3, R.id.iv_two, "field 'tvBtn2'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.iv_three, "field 'tvBtn3' and method 'onViewClicked'");
    target.tvBtn3 = Utils.castView(view4, R.id.iv_three, "field 'tvBtn3'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_four is bound and wired like the other tabs, so every one of the fragment's four tab
    // cases can be reached.
    View view5 = Utils.findRequiredView(source, R.id.iv_four, "field 'tvBtn4' and method 'onViewClicked'");
    target.tvBtn4 = Utils.castView(view5, R.id.iv_four, "field 'tvBtn4'", TextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab3Fragment target = this.target;
    // target is nulled straight after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.editText = null;
    target.textView = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    // These lookups go through source, so they must come before source is nulled at the end.
    source.findViewById(R.id.iv_video_info_more_txt).setOnClickListener(null);
    source.findViewById(R.id.iv_one).setOnClickListener(null);
    source.findViewById(R.id.iv_two).setOnClickListener(null);
    source.findViewById(R.id.iv_three).setOnClickListener(null);
    source.findViewById(R.id.iv_four).setOnClickListener(null);
    source = null;
  }
}
