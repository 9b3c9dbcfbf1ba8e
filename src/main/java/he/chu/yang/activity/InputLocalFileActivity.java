/*
 * Keeps a list of local video clips stored through LitePal, shows them in a vertical list and
 * plays one when tapped. On start it loads all saved records into localFiles and the adapter
 * together, and shows the empty-state frame when there are none. The top-right button opens a
 * single-video picker; a picked clip of acceptable length is saved to the database, appended to
 * both localFiles and the adapter, and the empty state is hidden. localFiles and the adapter must
 * stay in the same order, because a tap reads localFiles by the adapter position.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.adapter.MovieLocalInfoAdapter;
import he.chu.yang.entity.LocalFileBean;
import he.chu.yang.util.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import uswnnddpww.com.yyds.R;

public class InputLocalFileActivity extends AdActivity {

    /**
     * Mirrors the adapter's data in the same order; onItemClick indexes it with the tapped
     * position.
     */
    public List<LocalFileBean> localFiles = new ArrayList<>();
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_video_info_fm)
    FrameLayout frameLayout;
    @BindView(R.id.rv_local_video)
    RecyclerView rvLocalVideo;
    private MovieLocalInfoAdapter movieAdapter;
    private ActivityResultLauncher<PickerMediaParams> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_local_file;
    }

    @Override
    protected void init() {
        topBar.setTitle("本地文件").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        topBar.addRightImageButton(R.mipmap.ic_file_path_input, R.id.top_bar_left_image).setOnClickListener(this::onPickFileClick);
        // Loads every saved record with no filter or sort, in the order the database returns them.
        localFiles.addAll(LitePal.findAll(LocalFileBean.class));
        if (localFiles == null || localFiles.isEmpty()) {
            // The frame is the empty-state view: visible with no saved clips, hidden once at least
            // one exists.
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        movieAdapter = new MovieLocalInfoAdapter();
        movieAdapter.addData(localFiles);
        movieAdapter.setOnItemClickListener(this::onItemClick);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvLocalVideo.addItemDecoration(new CommonItemDecoration(0,32,0,24,0,24));
        rvLocalVideo.setLayoutManager(linearLayoutManager);
        rvLocalVideo.setAdapter(movieAdapter);
        // The callback runs when the picker returns; a result with nothing picked is ignored
        // without any message.
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                if (result.isPicked()) {
                    LocalFileBean localFileBean = new LocalFileBean();
                    // Only the first item is read, which matches the maxCount(1) set on the pick
                    // request.
                    MediaModel media = result.getItems().get(0);
                    // Durations are compared in milliseconds and must lie strictly between 5000
                    // and 120000 (2 * 60 * 1000): a 90000 clip is saved, while one of exactly 5000
                    // or 120000 gets the toast and is not stored.
                    if (media.getDuration() > 5000 && media.getDuration() < 2 * 60 * 1000) {
                        localFileBean.setDuration(media.getFormattedDuration());
                        localFileBean.setName(media.getName());
                        localFileBean.setPath(media.getPath());
                        localFileBean.setSize(media.getSize());
                        // Saved before it is added to the list, so the clip also appears the next
                        // time this screen loads its records.
                        localFileBean.save();
                        localFiles.add(localFileBean);
                        // Appending to both localFiles and the adapter keeps their positions
                        // aligned for onItemClick.
                        movieAdapter.addData(localFileBean);
                        frameLayout.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(InputLocalFileActivity.this.getApplicationContext(),"剪辑的视频不能少于5秒或超过2分钟",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPickFileClick(View view) {
        final PickerMediaParams pickRequest = new PickerMediaParams();
        pickRequest.video();
        pickRequest.maxCount(1);
        pickMediaLauncher.launch(pickRequest);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes localFiles directly, which holds only while the list matches the
        // adapter's data item for item.
        SimplePlayer.start(InputLocalFileActivity.this, localFiles.get(i).getName(), localFiles.get(i).getPath());
    }


}
