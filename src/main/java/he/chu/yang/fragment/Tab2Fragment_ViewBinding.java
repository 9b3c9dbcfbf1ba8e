package he.chu.yang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uswnnddpww.com.yyds.R;

/**
 * Binds each view id to one field of Tab2Fragment. The imageView_ fields hold TextViews, so the
 * class argument must match the declared field type.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {

  private Tab2Fragment target;
  @UiThread
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

    target.imageView_0 = Utils.findRequiredViewAsType(source, R.id.iv_zero, "field 'imageView_0'", TextView.class);

    target.imageView_1 = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'imageView_1'", TextView.class);

    target.imageView_2 = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'imageView_2'", TextView.class);

    target.imageView_3 = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'imageView_3'", TextView.class);

    target.imageView_4 = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'imageView_4'", TextView.class);

    target.imageView_5 = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'imageView_5'", TextView.class);

    // toGameBtn is the only ImageView. Changing its type in the layout needs both places updated.
    target.toGameBtn = Utils.findRequiredViewAsType(source, R.id.to_game_btn, "field 'toGameBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.flFeed = null;
    target.imageView_0 = null;
    target.imageView_1 = null;
    target.imageView_2 = null;
    target.imageView_3 = null;
    target.imageView_4 = null;
    target.imageView_5 = null;
    target.toGameBtn = null;
  }
}
