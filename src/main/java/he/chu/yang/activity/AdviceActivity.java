/*
 * Feedback form with a top bar whose back button finishes the activity, and a submit button wired
 * through a ButterKnife click binding. Submit checks only the first text field. If that field is
 * blank it shows a toast and stays open; otherwise it shows a success toast and closes. etContent1
 * and etContent2 are bound but not read here.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;

import uswnnddpww.com.yyds.R;

public class AdviceActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etContent1)
    EditText etContent1;

    @BindView(R.id.etContent2)
    EditText etContent2;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void init() {
        topBar.setTitle("意见反馈")
                .setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.icon_black_back, R.id.top_bar_left_image)
                .setOnClickListener((View v) -> onBackClick(v));
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // trim makes whitespace-only input count as empty: "   " becomes "", so the "no
                // content" toast appears and the screen stays open.
                String value = etContent.getText().toString().trim();
                if (value.isEmpty()) {
                    Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
