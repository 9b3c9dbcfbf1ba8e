/*
 * Shows a video with a live text caption and stacked stickers drawn over it as views. init wires
 * everything: the top bar's back button finishes, the VideoView plays the path from the intent, a
 * TextWatcher copies the EditText into the overlay TextView, and the sticker button adds an
 * ImageView to the video's FrameLayout. stickerCount is the only state kept between clicks.
 */
package he.chu.yang.whole.editVideo;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;

import uswnnddpww.com.yyds.R;

/**
 * Plays the video from the "VideoFilePath" extra with the typed text, and any stickers added,
 * shown over it. Nothing is re-encoded.
 */
public class VideoEditActivity extends BaseActivity {
    /**
     * Counts the stickers added so far. It only grows, since nothing here removes a sticker.
     */
    private int stickerCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("编辑视频").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(getIntent().getStringExtra("VideoFilePath"));
        videoView.start();

        TextView overlay = findViewById(R.id.tv_overlay);
        EditText editText = findViewById(R.id.et_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged gets the whole field, so the overlay always matches it, and
                // clearing the field clears the overlay too.
                overlay.setText(s);
            }
        });

        FrameLayout videoFrame = findViewById(R.id.fl_video);
        findViewById(R.id.btn_sticker).setOnClickListener(v -> {
            ImageView sticker = new ImageView(this);
            sticker.setImageResource(R.drawable.sticker_placeholder);
            // Each sticker is anchored at the top right. The post-increment uses the old count, so
            // with a 100 px drawable the first sticker sits at 0, the second at 100 and the third
            // at 200.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            // Each new sticker goes below the ones before it.
            params.topMargin = stickerCount++ * sticker.getDrawable().getIntrinsicHeight();
            videoFrame.addView(sticker, params);
        });
    }
}
