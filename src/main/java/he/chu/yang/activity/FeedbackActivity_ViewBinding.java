package he.chu.yang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

/**
 * Binds the feedback screen's views into the activity's fields by resource id. Each id must exist
 * in the inflated layout with the named type.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = c_2.c(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = c_2.c(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.rgAdvice = c_2.c(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = c_2.c(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = c_2.c(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        target.rbOtherCheck = c_2.c(source, R.id.rb_other_check, "field 'rbOtherCheck'", RadioButton.class);
        View view;
        view = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
        // Clicks on the submit button are forwarded to the activity's onViewClick, passing the
        // clicked view.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
