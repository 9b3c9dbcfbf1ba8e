package he.chu.yang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import uswnnddpww.com.yyds.R;

/**
 * Binds each view id to one field of Tab2Fragment. The imageView_ fields hold TextViews, so the
 * class argument must match the declared field type.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {

    target.flFeed = c_2.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

    target.imageView_0 = c_2.c(source, R.id.iv_zero, "field 'imageView_0'", TextView.class);

    target.imageView_1 = c_2.c(source, R.id.iv_one, "field 'imageView_1'", TextView.class);

    target.imageView_2 = c_2.c(source, R.id.iv_two, "field 'imageView_2'", TextView.class);

    target.imageView_3 = c_2.c(source, R.id.iv_three, "field 'imageView_3'", TextView.class);

    target.imageView_4 = c_2.c(source, R.id.iv_four, "field 'imageView_4'", TextView.class);

    target.imageView_5 = c_2.c(source, R.id.iv_five, "field 'imageView_5'", TextView.class);

    // toGameBtn is the only ImageView. Changing its type in the layout needs both places updated.
    target.toGameBtn = c_2.c(source, R.id.to_game_btn, "field 'toGameBtn'", ImageView.class);
  }
}
