// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayerController: the view laid
// over the player, told when the player's state changes.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    protected abstract void onPlayStateChanged();
}
