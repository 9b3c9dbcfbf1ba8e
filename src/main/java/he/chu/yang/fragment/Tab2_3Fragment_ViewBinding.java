/*
 * Connects a Tab2_3Fragment to the views of its inflated layout using ButterKnife's helpers. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It also
 * wires five clickable views to the fragment's single onViewClicked handler. Both the fragment and
 * the root view are kept so that unbind can later null those fields and detach the click
 * listeners, and unbind may succeed only once per instance.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uswnnddpww.com.yyds.R;

/**
 * Tab2_3Fragment的ViewBinding实现类，用于简化视图绑定和事件处理。
 */
public class Tab2_3Fragment_ViewBinding implements Unbinder {

  private Tab2_3Fragment target;
  /**
   * Root view kept only so unbind can find the clickable views again and remove their listeners.
   */
  private View source;

  /**
   * 构造方法，初始化视图绑定和事件监听。
   *
   * @param target Tab2_3Fragment的实例
   * @param source 包含这些视图的根视图
   */
  @UiThread
  public Tab2_3Fragment_ViewBinding(Tab2_3Fragment target, View source) {
    this.target = target;
    this.source = source;
    // Throws with the quoted description in its message if the id is absent or the view is not a
    // RecyclerView, so a layout mismatch fails at bind time rather than later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'recyclerView'",
        RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.iv_search_txt, "field 'editText'", EditText.class);
    // Fetched once as a plain View so the same reference can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_video_info_more_txt, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.iv_video_info_more_txt, "field 'textView'", TextView.class);
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs onViewClicked once; the handler then branches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.iv_one, "field 'tvBtn1' and method 'onViewClicked'");
    // These buttons are cast to ImageView, so the fragment's fields must have a type that accepts
    // an ImageView.
    target.tvBtn1 = Utils.castView(view2, R.id.iv_one, "field 'tvBtn1'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.iv_two, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view3, R.id.iv_two, "field 'tvBtn2'", ImageView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.iv_three, "field 'tvBtn3' and method 'onViewClicked'");
    target.tvBtn3 = Utils.castView(view4, R.id.iv_three, "field 'tvBtn3'", ImageView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.iv_dlna, "field 'toDlna' and method 'onViewClicked'");
    target.toDlna = Utils.castView(view5, R.id.iv_dlna, "field 'toDlna'", ImageView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2_3Fragment target = this.target;
    // Nulling target right after this check makes a second unbind call fail here instead of
    // clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.editText = null;
    target.textView = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.toDlna = null;
    // Listeners are found again through source because the constructor's local view references
    // were not kept; this must run before source is nulled.
    source.findViewById(R.id.iv_video_info_more_txt).setOnClickListener(null);
    source.findViewById(R.id.iv_one).setOnClickListener(null);
    source.findViewById(R.id.iv_two).setOnClickListener(null);
    source.findViewById(R.id.iv_three).setOnClickListener(null);
    source.findViewById(R.id.iv_dlna).setOnClickListener(null);
    source = null;
  }
}
