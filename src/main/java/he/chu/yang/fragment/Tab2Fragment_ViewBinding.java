/*
 * Connects Tab2Fragment's annotated fields to views in its inflated layout. The constructor looks
 * up each id in source and stores the view in the matching field, and unbind later nulls every
 * field. A missing id or a wrong view type makes findRequiredViewAsType throw during construction,
 * with the field description in the message.
 */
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
 * Binds each view id to one field of Tab2Fragment. The entry button fields hold TextViews, so the
 * class argument must match the declared field type.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, and serves as the marker for whether the bindings are
   * still live.
   */
  private Tab2Fragment target;
  @UiThread
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

    target.coverBtn = Utils.findRequiredViewAsType(source, R.id.iv_zero, "field 'coverBtn'", TextView.class);

    target.trimBtn = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'trimBtn'", TextView.class);

    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'recordBtn'", TextView.class);

    target.textBtn = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'textBtn'", TextView.class);

    target.rotateBtn = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'rotateBtn'", TextView.class);

    target.stickerBtn = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'stickerBtn'", TextView.class);

    target.toGameBtn = Utils.findRequiredViewAsType(source, R.id.to_game_btn, "field 'toGameBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.flFeed = null;
    target.coverBtn = null;
    target.trimBtn = null;
    target.recordBtn = null;
    target.textBtn = null;
    target.rotateBtn = null;
    target.stickerBtn = null;
    target.toGameBtn = null;
  }
}
