// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayer (not served): a FrameLayout
// that plays the given path through Android's own VideoView, with its controller laid over it.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 222;

    private final VideoView videoView;
    private NiceVideoPlayerController controller;
    private String url;
    private boolean fullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Only Android's own player (TYPE_NATIVE) exists here, so every type plays through it. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        videoView.setVideoURI(Uri.parse(url), headers);
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        videoView.start();
        if (controller != null) controller.onPlayStateChanged();
    }

    public void pause() {
        videoView.pause();
        if (controller != null) controller.onPlayStateChanged();
    }

    /** Resumes after a pause. */
    public void restart() {
        start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.stopPlayback();
        if (fullScreen) exitFullScreen();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the player over the whole window of its activity. */
    public void enterFullScreen() {
        if (fullScreen || !(getContext() instanceof Activity)) return;
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        if (controller != null) controller.onPlayStateChanged();
    }

    /** Puts the player back where it was; false when it was not full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) return false;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        fullScreen = false;
        if (controller != null) controller.onPlayStateChanged();
        return true;
    }
}
