/*
 * Loads the video once into a retriever kept for the activity's life and sets the seek bar's range
 * to the duration in milliseconds. Every progress change decodes a frame into frame and shows it
 * with its time. Confirming writes that last frame as a JPEG under StoragePaths.storagePath and
 * returns its path. onDestroy releases the retriever.
 */
package he.chu.yang.whole.selCover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.util.StoragePaths;
import he.chu.yang.whole.pickvideo.PickerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uswnnddpww.com.yyds.R;

/**
 * Picks a cover frame of the "VideoFilePath" video with a seek bar; confirming saves it as a JPEG
 * and returns its path as "CoverFilePath".
 */
public class SelCoverTimeActivity extends BaseActivity {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private ImageView coverView;
    private TextView timeView;
    /**
     * Holds the last decoded frame, which is what saveCover writes. It stays null until a decode
     * succeeds.
     */
    private Bitmap frame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_cover;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("选择封面").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        coverView = findViewById(R.id.iv_cover);
        timeView = findViewById(R.id.tv_time);
        SeekBar seekBar = findViewById(R.id.sb_time);
        try {
            retriever.setDataSource(getIntent().getStringExtra("VideoFilePath"));
            // Duration metadata is a millisecond string. A null or non-numeric value makes
            // parseInt throw a NumberFormatException, which is caught below with the other runtime
            // errors.
            seekBar.setMax(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            showFrame(0);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取视频", Toast.LENGTH_SHORT).show();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Decodes one frame on the UI thread for each change, including changes not made
                // by the user.
                showFrame(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> saveCover());
    }

    private void showFrame(int timeMs) {
        // Progress is in ms but getFrameAtTime wants microseconds, so 2500 ms becomes 2500000, and
        // the long multiply keeps long videos from overflowing int. CLOSEST_SYNC returns the
        // nearest key frame, which can be at a different time from the one labelled.
        frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        coverView.setImageBitmap(frame);
        timeView.setText(PickerUtils.formatDuration(timeMs));
    }

    private void saveCover() {
        if (frame == null) {
            Toast.makeText(this, "没有可保存的画面", Toast.LENGTH_SHORT).show();
            return;
        }
        File out = new File(StoragePaths.storagePath, "cover_" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            // On a write failure no result is set and the screen stays open.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("CoverFilePath", out.getPath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        try {
            // release declares IOException on newer SDKs, and there is nothing to recover while
            // destroying.
            retriever.release();
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }
}
