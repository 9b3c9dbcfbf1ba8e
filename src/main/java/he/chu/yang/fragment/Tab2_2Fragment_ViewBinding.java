/*
 * Binds Tab2_2Fragment's fields to views in source and attaches click listeners for the more text
 * and the DLNA icon. Both listeners are DebouncingOnClickListener instances that forward the
 * clicked view to onViewClicked, which branches on its id. Keeping source lets unbind detach those
 * two listeners after clearing the fields.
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

import com.youth.banner.Banner;

import uswnnddpww.com.yyds.R;

public class Tab2_2Fragment_ViewBinding implements Unbinder {

  private Tab2_2Fragment target;
  /**
   * Kept only so unbind can find the two clickable views again and remove their listeners.
   */
  private View source;
  @UiThread
  public Tab2_2Fragment_ViewBinding(Tab2_2Fragment target, View source) {
    this.target = target;
    this.source = source;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'recyclerView'", RecyclerView.class);

    target.editText = Utils.findRequiredViewAsType(source, R.id.iv_search_txt, "field 'editText'", EditText.class);

    // The two clickable ids use findRequiredView followed by castView, so one lookup serves both
    // the field and the listener. The description names both for the error message.
    View view1 = Utils.findRequiredView(source, R.id.iv_video_info_more_txt, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view1, R.id.iv_video_info_more_txt, "field 'textView'", TextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'tvBtn1'", TextView.class);

    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'tvBtn2'", TextView.class);

    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'tvBtn3'", TextView.class);

    target.tvBtn4 = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'tvBtn4'", TextView.class);

    target.banner = Utils.findRequiredViewAsType(source, R.id.main_f_tab2_2_x_banner, "field 'banner'", Banner.class);

    View view2 = Utils.findRequiredView(source, R.id.iv_dlna, "field 'toDlna' and method 'onViewClicked'");
    target.toDlna = Utils.castView(view2, R.id.iv_dlna, "field 'toDlna'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2_2Fragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.editText = null;
    target.textView = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    target.banner = null;
    target.toDlna = null;
    // Listeners are removed through source before source is nulled. Reversing that order would
    // leave nothing to look the views up with.
    source.findViewById(R.id.iv_video_info_more_txt).setOnClickListener(null);
    source.findViewById(R.id.iv_dlna).setOnClickListener(null);
    source = null;
  }
}
