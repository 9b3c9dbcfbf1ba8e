/*
 * Plays a video from a file path. start() passes the display name and the path as intent extras,
 * and init() puts the name in the top bar and hands the path to a VideoView.
 */
package he.chu.yang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import uswnnddpww.com.yyds.R;

/**
 * Plays one local file with the system's play/pause controls, titled with its name.
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Activity activity, String name, String path) {
        Intent intent = new Intent(activity, SimplePlayer.class);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("name")).setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController supplies the play and pause buttons and the seek bar, and shows them
        // when the video is touched.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // Playback begins as soon as the file is prepared; no earlier position is restored.
        videoView.start();
    }
}
