/*
 * Profile and settings screen with a top bar, a personalized-ad switch, links to the privacy,
 * usage and ICP pages, and a feedback panel. Every click arrives at viewClick, which switches on
 * the view id. The switch icon mirrors AdSdkManager's personalized-ad flag: it is set once in
 * initViews and flipped on each tap. The feedback panel clAdvice slides in from the bottom. It
 * slides out on close, or after a non-empty submission is confirmed, and its text box is cleared
 * each time.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import he.chu.yang.activity.IcpActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.ad.AdSdkManager;

import uswnnddpww.com.yyds.R;

/**
 * 我的
 */
public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;

    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // The icon is chosen from the stored flag so it matches the current setting when the
        // screen opens.
        if (AdSdkManager.isPersonalizedAdEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @Override
    protected void onAdClosed() {

    }

    /**
     * MineFragment_ViewBinding attaches a listener to each id listed here, and each one forwards
     * the clicked view to this method.
     */
    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.qib_close, R.id.qib_submit, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice: //意见反馈
                showViewAnimated(clAdvice);
                break;
            case R.id.qib_private: //隐私说明
                PrivacyActivity.start(mActivity, 0);
                break;
            case R.id.qib_user: //用户使用说明
                PrivacyActivity.start(mActivity, 1);
                break;
            case R.id.qib_user_notice: //个性化广告开关
                // Reads the current flag and writes its opposite. Enabled becomes disabled with
                // the closed icon and a toast, and disabled becomes enabled with the open icon.
                if (AdSdkManager.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedAdEnabled(false);
                    Toast.makeText(mActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedAdEnabled(true);
                    Toast.makeText(mActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_icp: //ICP备案信息
                Intent intent = new Intent(mContext, IcpActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_close:
                // Closing discards whatever was typed before the panel slides away.
                etDes.setText("");
                hideViewAnimated(clAdvice);
                break;
            case R.id.qib_submit:
                // Whitespace-only input counts as empty after trim, so "   " gets the prompt
                // dialog and the panel stays open with its text.
                if (etDes.getText().toString().trim().isEmpty()) {
                    new QMUIDialog.MessageDialogBuilder(mActivity)
                            .setMessage("请多写几个字呗~")
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    new QMUIDialog.MessageDialogBuilder(mActivity)
                            .setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！")
                            .addAction("确定", (dialog, index) -> {
                                // The panel is hidden and cleared only once the user confirms this
                                // dialog, not when the dialog first appears.
                                onAdviceConfirmed(dialog, index);
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * 反馈，点击确定
     */
    private void onAdviceConfirmed(QMUIDialog dialog, int index) {
        hideViewAnimated(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * 显示某View，带动画
     */
    private void showViewAnimated(View view) {
        // Slides the view in over 500 ms from the bottom, and the view is set VISIBLE when the
        // animation ends.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * 隐藏某View带动画
     */
    private void hideViewAnimated(View view) {
        // Slides the view out over 200 ms toward the bottom; the end callback does nothing of its
        // own.
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

}
