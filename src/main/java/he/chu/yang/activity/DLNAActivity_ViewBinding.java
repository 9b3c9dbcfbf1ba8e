/*
 * ButterKnife binding that fills DLNAActivity's player, top bar and movie list from the layout.
 * Each lookup fails if the view is missing or has the wrong type. unbind nulls the three fields,
 * which is why DLNAActivity releases the player before calling super.onDestroy. A second unbind
 * throws IllegalStateException.
 */
package he.chu.yang.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import uswnnddpww.com.yyds.R;

public class DLNAActivity_ViewBinding implements Unbinder {

  private DLNAActivity target;
  @UiThread
  public DLNAActivity_ViewBinding(DLNAActivity target, View source) {
    this.target = target;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", NiceVideoPlayer.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DLNAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.videoView = null;
    target.topBar = null;
    target.rvPicture = null;
  }
}
