package he.chu.yang.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import uswnnddpww.com.yyds.R;

/**
 * Binds videoView, topBar and rvPicture by id; the ids player and rv_picture differ from the field
 * names.
 */
public class DLNAActivity_ViewBinding implements Unbinder {
  @UiThread
  public DLNAActivity_ViewBinding(DLNAActivity target, View source) {
    target.videoView = c_2.c(source, R.id.player, "field 'videoView'", NiceVideoPlayer.class);
    target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rvPicture = c_2.c(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }
}
