package he.chu.yang.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = c_2.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    target.etContent2 = c_2.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
    View view;
    // The submit button is found by id and its clicks go to onViewClick, which switches on the
    // view id.
    view = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
