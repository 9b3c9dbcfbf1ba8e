/*
 * Gives the screen a titled top bar with a right-hand text button. The button launches a media
 * picker limited to images, with request code 1, through pickerLauncher. initViews registers that
 * launcher right after attaching the click listener, and the result callback returns early when
 * nothing was picked.
 */
package he.chu.yang.fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;

import he.chu.yang.ad.AdFragment;

import uswnnddpww.com.yyds.R;

public class Tab4Fragment extends AdFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;

  @BindView(R.id.list)
  RecyclerView list;

  private ActivityResultLauncher<PickerMediaParams> pickerLauncher;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab4;
  }

  @Override
  protected void initViews() {
    topbar.setTitle("语录");
    // The lambda only reads pickerLauncher when clicked, after initViews has assigned it below.
    topbar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(v -> {
      PickerMediaParams params = new PickerMediaParams();
      params.image();
      params.requestCode(1);
      pickerLauncher.launch(params);
    });
    pickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
      if (!result.isPicked()) {
        return;
      }
    });
  }

  @Override
  protected void onAdClosed() {

  }
}
