/*
 * Hosts the video tool tab. It shows a banner ad, and each tool button picks a video, checks that
 * the video runs at least 5 seconds, then opens the cover, edit or local video screen for the
 * chosen type. A pick can finish in two places. One is pickVideo's callback, which gets the type
 * as a parameter. The other is onActivityResult with request code 512, which reads the
 * selectedType field instead, so that field is assigned before each pick starts. The game button
 * sets pendingAction and shows an interstitial, and onAdClosed then opens MvGuessTitleActivity if
 * that action is pending.
 */
package he.chu.yang.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.d.i_2;

import com.luck.picture.lib.entity.LocalMedia;

import he.chu.yang.App;
import he.chu.yang.activity.mvguesstitle.MvGuessTitleActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.whole.createVideoByVoice.localEdit.LocalVideoActivity;
import he.chu.yang.whole.editVideo.VideoEditActivity;
import he.chu.yang.whole.pickvideo.VideoPicker;
import he.chu.yang.whole.pickvideo.callback.PickCallback;
import he.chu.yang.whole.pickvideo.model.PickedMedia;
import he.chu.yang.whole.record.RecorderActivity;
import he.chu.yang.whole.selCover.SelCoverTimeActivity;

import java.util.List;

import uswnnddpww.com.yyds.R;

public class Tab2Fragment extends AdFragment {
    // 记录用户选择的操作类型（如"剪辑"/"文字"/"旋转"/"贴纸"）
    private String selectedType;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.iv_zero)
    TextView coverBtn;
    @BindView(R.id.iv_one)
    TextView trimBtn;
    @BindView(R.id.iv_two)
    TextView recordBtn;
    @BindView(R.id.iv_three)
    TextView textBtn;
    @BindView(R.id.iv_four)
    TextView rotateBtn;
    @BindView(R.id.iv_five)
    TextView stickerBtn;
    @BindView(R.id.to_game_btn)
    ImageView toGameBtn;

    /**
     * The game button sets this to 1 just before showInterstitial. openMvGuessTitleIfPending acts
     * only on 1, and -1 means nothing is pending.
     */
    private int pendingAction = -1; // 1: 广告结束后打开猜歌名页面
    /**
     * Picks a video, rejects clips shorter than 5 seconds, then routes by type. Only the first
     * picked item is used.
     */
    private void pickVideo(final String type)
    {
        // The picker is fetched as a shared instance and bound to this fragment with withFragment
        // before every selectVideo call.
        VideoPicker videoPicker = VideoPicker.getInstance();
        videoPicker.withFragment(this);
        videoPicker.selectVideo(new PickCallback() {
            @Override
            public void onPickResult(@NonNull List<? extends LocalMedia> result, boolean ok) {
                // Nothing happens unless the callback reports ok as true.
                if (!ok)
                    return;
                // 当成功选取到媒体后，按用户操作的类型进行跳转
                String filePath =result.get(0).getRealPath();

                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    // 使用系统 MediaPlayer 获取时长进行校验
                    // MediaPlayer is used only to read the duration and is released right after. A
                    // failure in setDataSource or prepare lands in the catch below, which releases
                    // it and shows the error toast.
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();
                    mediaPlayer.release();

                    // Integer division truncates, so 4999 ms gives 4 and is rejected, while 5000
                    // ms gives 5 and passes.
                    int mSecond = duration / 1000;

                    if (mSecond < 5) {
                        Toast.makeText(getActivity(), "视频剪辑不能少于5秒", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // 封面进入封面选择界面，文字/贴纸进入视频编辑，其余进入本地视频页
                    switch (type) {
                        // A String switch throws NullPointerException on a null type, and the
                        // catch turns that into the error toast. Cover selection is started with
                        // request code 1.
                        case "封面": {
                            Intent intent = new Intent(getActivity(), SelCoverTimeActivity.class);
                            intent.putExtra("VideoFilePath", filePath);
                            startActivityForResult(intent, 1);
                            break;
                        }
                        case "文字":
                        case "贴纸": {
                            // Text and sticker both open the same editor with request code 2.
                            // onActivityResult here only handles 512, so results for codes 1 and 2
                            // reach super.onActivityResult alone.
                            Intent intent = new Intent(App.getInstance(), VideoEditActivity.class);
                            intent.putExtra("VideoFilePath", filePath);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        default: {
                            // Any other type, such as 剪辑 or 旋转, goes to LocalVideoActivity with
                            // the type string passed through unchanged.
                            LocalVideoActivity.start(getActivity(), filePath, type);
                            break;
                        }
                    }
                } catch (Exception e) {
                    mediaPlayer.release();
                    showToast("文件错误，请检查后重新添加");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs after an ad closes. A value of -1 returns at once, 1 starts MvGuessTitleActivity, and
     * any other value falls through the switch with no effect.
     */
    private void openMvGuessTitleIfPending() {
        if (pendingAction == -1) return;
        switch (pendingAction) {
            case 1:
                Intent intent = new Intent(getActivity(), MvGuessTitleActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        // 显示横幅广告
        showBannerAd(flFeed);
        coverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 禁用
            }
        });
         trimBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The lambda handed to i_2.c sets selectedType to 剪辑 and only then calls
                 // pickVideo, so onActivityResult sees the same type if the pick returns there.
                 i_2.c(getActivity(), getActivity().getString(R.string.permission_storage),
                         ()->{
                              selectedType="剪辑";
                              pickVideo(selectedType);
                         }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
             }
         });
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording skips the picker and the duration check and opens RecorderActivity
                // directly, with three permission names passed instead of one.
                i_2.c(getActivity(), getActivity().getString(R.string.permission_storage), ()-> {
                    startActivity(new Intent(getActivity(), RecorderActivity.class));
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            }
        });
        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the trim button with type 文字, but it uses the str_permission1
                // string resource rather than permission_storage.
                i_2.c(getActivity(), getActivity().getString(R.string.str_permission1),
                        ()->{
                             selectedType="文字";
                             pickVideo(selectedType);
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        rotateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i_2.c(getActivity(), getActivity().getString(R.string.permission_storage),
                        ()->{
                             selectedType="旋转";
                             pickVideo(selectedType);
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        stickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i_2.c(getActivity(), getActivity().getString(R.string.permission_storage),
                        ()->{
                             selectedType="贴纸";
                             pickVideo(selectedType);
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        toGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingAction is set before the interstitial shows because onAdClosed reads it
                // to decide whether to open MvGuessTitleActivity.
                pendingAction = 1;
                showInterstitial();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 视频选择器返回
        if(requestCode == 512)
        {
            // A pick that returns any result other than RESULT_OK is ignored without a toast.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // 从选择器返回已选的视频列表
            List<PickedMedia> pickedList = data.getParcelableArrayListExtra("ResultPickVideo");
            // When several items come back, the loop keeps overwriting filePath, so the last one
            // is used. With an empty list, filePath stays an empty string and is passed to
            // setDataSource as is.
            String filePath = "";
            for (PickedMedia pickedMedia : pickedList) {
                filePath = pickedMedia.getPath();
            }
            // This is the same 5-second check and routing as pickVideo, but keyed on the
            // selectedType field.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                // 使用系统 MediaPlayer 获取时长进行校验
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                mediaPlayer.release();

                int mSecond = duration / 1000;

                if(mSecond < 5){
                    Toast.makeText(getActivity(), "视频剪辑不能少于5秒", Toast.LENGTH_LONG).show();
                    return;
                }

                // 封面进入封面选择界面，文字/贴纸进入视频编辑，其余进入本地视频页
                switch (selectedType) {
                    // Unlike pickVideo, this switch reads the selectedType field, which keeps its
                    // last value between picks. The route therefore follows whichever button
                    // lambda assigned it most recently.
                    case "封面": {
                        Intent intent = new Intent(getActivity(), SelCoverTimeActivity.class);
                        intent.putExtra("VideoFilePath", filePath);
                        startActivityForResult(intent, 1);
                        break;
                    }
                    case "文字":
                    case "贴纸": {
                        Intent intent = new Intent(App.getInstance(), VideoEditActivity.class);
                        intent.putExtra("VideoFilePath", filePath);
                        startActivityForResult(intent, 2);
                        break;
                    }
                    default:
                        LocalVideoActivity.start(getActivity(), filePath,selectedType);
                        break;
                }
            } catch (Exception e) {
                mediaPlayer.release();
                showToast("文件错误，请检查后重新添加");
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onAdClosed() {
        // Posting through flFeed runs the pending action from the main thread's message queue
        // rather than inside the ad-closed callback.
        flFeed.post(this::openMvGuessTitleIfPending);
    }
}
