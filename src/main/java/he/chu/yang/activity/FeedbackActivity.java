/*
 * Feedback screen with a radio group for the feedback type, a description field and a phone field.
 * The top bar gets a title and a back button that finishes the activity. The submit button, bound
 * by ButterKnife, accepts the form when either text field has non-blank content. The chosen type
 * lives only in the radio buttons' checked state and is not read on submit.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;

import uswnnddpww.com.yyds.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;

    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;

    @BindView(R.id.rb_other_check)
    RadioButton rbOtherCheck;

    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @BindView(R.id.edit_des)
    EditText editDes;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Maps the checked id reported by the group to its bound button and checks that button. Any id
     * other than the three known ones falls through to the null check and changes nothing. Calling
     * setChecked(true) on a button that is already checked does nothing, so the listener does not
     * fire again in a loop.
     */
    private void onAdviceTypeChanged(RadioGroup group, int id) {
        RadioButton checkButton = null;
        switch (id) {
            case R.id.rb_question_check:
                checkButton = rbQuestionCheck;
                break;
            case R.id.rb_other_check:
                checkButton = rbOtherCheck;
                break;
            case R.id.rb_advice_check:
                checkButton = rbAdviceCheck;
                break;
            default:
                break;
        }
        if (checkButton == null) {
            return;
        }
        checkButton.setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("分享您的反馈")
                .setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_right_image)
                .setOnClickListener((View v) -> onBackClick(v));
        rgAdvice.setOnCheckedChangeListener((RadioGroup group, int id) -> onAdviceTypeChanged(group, id));
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String editValue = editDes.getText().toString();
                String editPhoneValue = editPhone.getText().toString();
                // Rejected only when both fields are blank after trimming. For example, an empty
                // description with phone "123" still passes and closes the screen.
                if (editValue.trim().isEmpty() && editPhoneValue.trim().isEmpty()) {
                    Toast.makeText(mContext, "未输入评价及联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "已提交", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
