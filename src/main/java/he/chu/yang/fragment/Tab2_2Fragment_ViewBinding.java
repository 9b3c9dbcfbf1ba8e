package he.chu.yang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.youth.banner.Banner;

import uswnnddpww.com.yyds.R;

/**
 * Binds Tab2_2Fragment's views by id. Only iv_video_info_more_txt and iv_dlna get click listeners,
 * and both forward to onViewClicked.
 */
public class Tab2_2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab2_2Fragment_ViewBinding(Tab2_2Fragment target, View source) {

    target.recyclerView = c_2.c(source, R.id.rv_local_video, "field 'recyclerView'", RecyclerView.class);

    target.editText = c_2.c(source, R.id.iv_search_txt, "field 'editText'", EditText.class);

    // The view is fetched once and used for both the field and the listener, so the field and the
    // click target are the same view.
    View view1 = c_2.b(source, R.id.iv_video_info_more_txt, "field 'textView' and method 'onViewClicked'");
    target.textView = c_2.a(view1, R.id.iv_video_info_more_txt, "field 'textView'", TextView.class);
    view1.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });

    // tvBtn1 to tvBtn4 are bound with no listener, so onViewClicked never receives their ids.
    target.tvBtn1 = c_2.c(source, R.id.iv_one, "field 'tvBtn1'", TextView.class);

    target.tvBtn2 = c_2.c(source, R.id.iv_two, "field 'tvBtn2'", TextView.class);

    target.tvBtn3 = c_2.c(source, R.id.iv_three, "field 'tvBtn3'", TextView.class);

    target.tvBtn4 = c_2.c(source, R.id.iv_four, "field 'tvBtn4'", TextView.class);

    target.tab3XBanner = c_2.c(source, R.id.main_f_tab2_2_x_banner, "field 'tab3XBanner'", Banner.class);

    View view2 = c_2.b(source, R.id.iv_dlna, "field 'toDlna' and method 'onViewClicked'");
    target.toDlna = c_2.a(view2, R.id.iv_dlna, "field 'toDlna'", ImageView.class);
    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
