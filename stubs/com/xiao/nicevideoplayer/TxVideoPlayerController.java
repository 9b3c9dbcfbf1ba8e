// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.TxVideoPlayerController: shows the title,
// a play/pause button and a full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The library's controller also shows a seek bar, the play time, a poster image and loading, error
 * and completion views, and uses image buttons instead of text ones.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title;
    private final Button playPause;
    private final Button fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x80000000);
        title.setPadding(16, 8, 16, 8);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        playPause = new Button(context);
        playPause.setOnClickListener(v -> {
            if (mNiceVideoPlayer.isPlaying()) mNiceVideoPlayer.pause();
            else mNiceVideoPlayer.start();
        });
        fullScreen = new Button(context);
        fullScreen.setOnClickListener(v -> {
            if (!mNiceVideoPlayer.exitFullScreen()) mNiceVideoPlayer.enterFullScreen();
        });
        bar.addView(playPause);
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onPlayStateChanged();
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    protected void onPlayStateChanged() {
        boolean playing = mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying();
        playPause.setText(playing ? "暂停" : "播放");
        fullScreen.setText(mNiceVideoPlayer != null && mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
    }
}
