/*
 * Edits one local video in one of two modes, chosen by the type extra. In trim mode a VideoView
 * plays the file while two seek bars, in milliseconds, pick the span; in rotate mode a still frame
 * turns in steps of 90 degrees. save() turns the choice into a span in microseconds and an angle,
 * then runs copySamples on a background thread to move every audio and video sample from a
 * MediaExtractor into a MediaMuxer.
 */
package he.chu.yang.whole.createVideoByVoice.localEdit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.util.StoragePaths;
import he.chu.yang.whole.pickvideo.PickerUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import uswnnddpww.com.yyds.R;

/**
 * Trims ("剪辑") or rotates ("旋转") a local video. Saving copies the samples into a new MP4
 * without re-encoding: a trim keeps the chosen span, a rotation sets the orientation hint.
 */
public class LocalVideoActivity extends BaseActivity {
    private String path;
    private boolean rotate;
    /**
     * Cumulative angle, always 0, 90, 180 or 270; it stays 0 in trim mode, so a trimmed copy gets
     * no rotation.
     */
    private int degrees;
    /**
     * Assigned only in trim mode; save() reads them only when rotate is false.
     */
    private SeekBar sbStart;
    private SeekBar sbEnd;

    public static void start(Activity activity, String path, String type) {
        Intent intent = new Intent(activity, LocalVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    protected void init() {
        path = getIntent().getStringExtra("path");
        String type = getIntent().getStringExtra("type");
        rotate = "旋转".equals(type);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type).setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        VideoView videoView = findViewById(R.id.video_view);
        ImageView frameView = findViewById(R.id.iv_frame);
        Button rotateButton = findViewById(R.id.btn_rotate);
        // Stays 0 if reading fails, which leaves the seek bars with no range.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The metadata gives the length in milliseconds as text; a missing value makes
            // parseInt throw, and the catch turns that into a toast.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // getFrameAtTime can return null, which leaves the image view empty.
            if (rotate) frameView.setImageBitmap(retriever.getFrameAtTime(0));
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取视频", Toast.LENGTH_SHORT).show();
        } finally {
            release(retriever);
        }
        if (rotate) {
            // The preview is the first frame, turned like the saved video will be.
            videoView.setVisibility(View.GONE);
            frameView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_trim).setVisibility(View.GONE);
            rotateButton.setVisibility(View.VISIBLE);
            rotateButton.setOnClickListener(v -> {
                // Each tap adds 90 and wraps around, so 270 + 90 gives 0, not 360.
                degrees = (degrees + 90) % 360;
                frameView.setRotation(degrees);
            });
        } else {
            videoView.setVideoPath(path);
            videoView.start();
            TextView tvStart = findViewById(R.id.tv_start);
            TextView tvEnd = findViewById(R.id.tv_end);
            sbStart = findViewById(R.id.sb_start);
            sbEnd = findViewById(R.id.sb_end);
            sbStart.setMax(duration);
            sbEnd.setMax(duration);
            // The end starts at the full length, so saving without moving either bar copies the
            // whole video.
            sbEnd.setProgress(duration);
            // The listener is attached after setProgress, so this label has to be filled by hand.
            tvEnd.setText("结束 " + PickerUtils.formatDuration(duration));
            sbStart.setOnSeekBarChangeListener(new SpanListener(tvStart, "开始 "));
            sbEnd.setOnSeekBarChangeListener(new SpanListener(tvEnd, "结束 "));
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The seek bars hold milliseconds, and multiplying by 1000 gives microseconds, so 2500 ms
        // becomes 2 500 000 µs; rotate mode uses 0 and -1, meaning the whole file.
        long startUs = rotate ? 0 : sbStart.getProgress() * 1000L;
        long endUs = rotate ? -1 : sbEnd.getProgress() * 1000L;
        if (!rotate && startUs >= endUs) {
            Toast.makeText(this, "开始时间要早于结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        File out = new File(StoragePaths.storagePath, (rotate ? "rotate_" : "trim_") + System.currentTimeMillis() + ".mp4");
        // Copying can take a long time, so it runs off the main thread, and both outcomes report
        // back through runOnUiThread.
        new Thread(() -> {
            try {
                copySamples(path, out, startUs, endUs, degrees);
                runOnUiThread(() -> Toast.makeText(this, "已保存到 " + out.getPath(), Toast.LENGTH_LONG).show());
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    /**
     * Copies the audio and video samples from startUs (from the sync frame before it) up to endUs
     * (to the end when negative), with the given orientation hint.
     */
    static void copySamples(String src, File out, long startUs, long endUs, int degrees) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            out.getParentFile().mkdirs();
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each source track to its muxer track, or to -1 for a track that is neither
            // audio nor video, whose samples are then skipped.
            int[] trackMap = new int[extractor.getTrackCount()];
            // One buffer serves every track, so it starts at 1 MiB and grows to the largest sample
            // size any track declares.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // MediaMuxer accepts the orientation hint and new tracks only before start().
            muxer.setOrientationHint(degrees);
            muxer.start();
            // Seeking to the sync frame at or before startUs keeps the first video sample a key
            // frame, so the copy may begin slightly before the chosen start.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Holds the time of the first copied sample; each later time is shifted by it so the
            // output starts at 0, e.g. samples at 4 000 000 and 4 033 333 µs are written at 0 and
            // 33 333.
            long firstUs = -1;
            int size;
            // readSampleData returns -1 once no samples remain, which ends the copy.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                long timeUs = extractor.getSampleTime();
                // Samples from all tracks come interleaved, so the first sample of any track past
                // endUs stops the copy for every track.
                if (endUs >= 0 && timeUs > endUs) break;
                if (firstUs < 0) firstUs = timeUs;
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.set(0, size, timeUs - firstUs, extractor.getSampleFlags());
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop() writes the file's index; without that step the MP4 cannot be played.
            muxer.stop();
        } finally {
            // Both objects are released on success and on failure; any exception still reaches
            // save().
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        // A failure during release is swallowed, so it never replaces the toast or the duration
        // already read.
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * Shows the chosen time; save() checks that the start comes first.
     */
    private class SpanListener implements SeekBar.OnSeekBarChangeListener {
        private final TextView label;
        private final String prefix;

        SpanListener(TextView label, String prefix) {
            this.label = label;
            this.prefix = prefix;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This fires for user drags and for changes made in code alike, so the label always
            // matches its bar.
            label.setText(prefix + PickerUtils.formatDuration(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
