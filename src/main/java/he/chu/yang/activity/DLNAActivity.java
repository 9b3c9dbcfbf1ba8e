/*
 * Plays a local video file with the native NiceVideoPlayer and lists ten movies from the local
 * database below it, starting at a random offset. The file path comes from the "bundle" extra
 * under "VideoFilePath". Tapping a listed movie opens MovieInfoActivity with that movie's id.
 * Playback follows the activity lifecycle: it pauses in onPause, restarts in onResume and is
 * released in onDestroy.
 */
package he.chu.yang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.adapter.MovieInfo2Adapter;
import he.chu.yang.base.BaseActivity;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uswnnddpww.com.yyds.R;

public class DLNAActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.player)
    NiceVideoPlayer videoView;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * allMovies holds every movie from the database. displayedMovies holds the ten that are shown,
     * and the click handler indexes into it, so its order must match the adapter's items.
     */
    private List<DataModel> allMovies = new ArrayList<>();
    private List<DataModel> displayedMovies = new ArrayList<>();

    private String filePath;

    private void onBackClick(View v) {
        finish();
    }

    // Leaves the player's full screen mode before closing the page
    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.isFullScreen()) {
            videoView.exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dlna;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener((View v) -> onBackClick(v));

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry the "bundle" extra. A missing VideoFilePath key gives an empty
        // path.
        this.filePath = bundle.getString("VideoFilePath", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        CommonItemDecoration itemDecoration = new CommonItemDecoration(0, 32,
                0, 24, 0, 24);
        rvPicture.addItemDecoration(itemDecoration);
        rvPicture.setLayoutManager(layoutManager);
        BaseQuickAdapter<DataModel, BaseViewHolder> adapter = new MovieInfo2Adapter();
        allMovies.addAll(LocalDatabase.getAllMovies());

        Random random = new Random();
        // start falls in 0..99. For example, start 37 shows movies 37 through 46. subList needs
        // allMovies to hold at least start + 10 entries, which means 110 entries for every
        // possible start.
        int start = random.nextInt(100);
        displayedMovies.addAll(allMovies.subList(start, start + 10));

        adapter.addData(displayedMovies);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                Bundle bundle = new Bundle();
                // Position i refers to displayedMovies because the adapter was filled from that
                // list in the same order.
                bundle.putLong("id", displayedMovies.get(i).getId());
                intent.putExtra("movieInfo", bundle);
                startActivity(intent);
            }
        });
        rvPicture.setAdapter(adapter);

        // TYPE_NATIVE selects the Android MediaPlayer backend of NiceVideoPlayer.
        videoView.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoView.setUp(filePath, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(getString(org.litepal.R.string.app_name));
        videoView.setController(controller);
        // Playback starts as soon as the screen opens, with no user tap needed.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy(), which unbinds the views.
        videoView.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden; onResume calls restart to
        // continue it.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.restart();
    }
}
