/*
 * The surface callbacks own the camera: surfaceCreated opens it and starts preview, and
 * surfaceDestroyed stops and releases it. The record button toggles on whether recorder is null.
 * startRecording hands the unlocked camera to a new MediaRecorder that writes a timestamped MP4
 * under StoragePaths.storagePath, and stopRecording stops it, reports the path and releases it.
 * releaseRecorder locks the camera again so it returns to this activity.
 */
package he.chu.yang.whole.record;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.util.StoragePaths;

import java.io.File;

import uswnnddpww.com.yyds.R;

/**
 * Camera preview with a record/stop toggle; MediaRecorder writes camera and microphone to an MP4.
 */
public class RecorderActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Button recordButton;
    private Camera camera;
    /**
     * Non-null only while a recording runs, so it doubles as the button's toggle state.
     */
    private MediaRecorder recorder;
    private File output;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    protected void init() {
        holder = ((SurfaceView) findViewById(R.id.surface_view)).getHolder();
        holder.addCallback(this);
        recordButton = findViewById(R.id.btn_record);
        recordButton.setOnClickListener(v -> {
            if (recorder == null) startRecording();
            else stopRecording();
        });
    }

    private void startRecording() {
        output = new File(StoragePaths.storagePath, "record_" + System.currentTimeMillis() + ".mp4");
        output.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            if (camera != null) {
                // The camera must be unlocked before setCamera so that MediaRecorder can take it
                // over.
                camera.unlock();
                recorder.setCamera(camera);
            }
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // output file, all before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getPath());
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
            recordButton.setText("停止录制");
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing sets the recorder to null, so the next tap tries a fresh start.
            releaseRecorder();
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when it
            // is stopped right after starting.
            recorder.stop();
            Toast.makeText(this, "已保存到 " + output.getPath(), Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not stop succeeded.
        releaseRecorder();
        recordButton.setText("开始录制");
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        if (camera != null) camera.lock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) stopRecording();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // If opening fails, camera stays null and startRecording skips setCamera; only a toast
            // is shown.
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The recording is stopped first because releaseRecorder locks the camera, which must
        // still be open at that point.
        if (recorder != null) stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
