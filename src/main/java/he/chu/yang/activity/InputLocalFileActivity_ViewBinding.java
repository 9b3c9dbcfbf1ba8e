package he.chu.yang.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

/**
 * Binds the views by id. The empty-state frame comes from iv_video_info_fm and is stored as
 * frameLayout.
 */
public class InputLocalFileActivity_ViewBinding implements Unbinder {
    @UiThread
    public InputLocalFileActivity_ViewBinding(InputLocalFileActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.frameLayout = c_2.c(source, R.id.iv_video_info_fm, "field 'frameLayout'", FrameLayout.class);
        target.rvLocalVideo = c_2.c(source, R.id.rv_local_video, "field 'rvLocalVideo'", RecyclerView.class);
    }
}
