/*
 * Binds InputLocalFileActivity's top bar, empty-state frame and clip list from the inflated layout
 * and clears them on unbind. Each lookup fails at once if the id is absent or the view has another
 * type. unbind may run once: the target is cleared first, so a repeat call throws
 * IllegalStateException.
 */
package he.chu.yang.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

public class InputLocalFileActivity_ViewBinding implements Unbinder {

    private InputLocalFileActivity target;
    @UiThread
    public InputLocalFileActivity_ViewBinding(InputLocalFileActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.iv_video_info_fm, "field 'frameLayout'", FrameLayout.class);
        target.rvLocalVideo = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'rvLocalVideo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InputLocalFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.frameLayout = null;
        target.rvLocalVideo = null;
    }
}
