/*
 * Opens the PictureSelector gallery so the user can choose one video, then reports the chosen
 * media to a PickCallback. A caller takes the shared instance from getInstance, which
 * InstanceFactory builds lazily, sets the host with withFragment, and calls selectVideo.
 * openSelector then configures a selection model and registers a result listener. A cancel reports
 * an empty list with false. A non-empty result first has any missing dimensions filled in, is then
 * logged, and is reported with true. The callback, selector and model fields are overwritten on
 * every open, so the shared instance handles one pick at a time.
 */
package he.chu.yang.whole.pickvideo;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.ToastUtils;

import he.chu.yang.App;
import he.chu.yang.whole.pickvideo.callback.PickCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class VideoPicker {

    /**
     * Static companion whose getInstance reads the lazy singleton.
     */
    public static final Companion companion = new Companion();
    /**
     * Built with LazyThreadSafetyMode.NONE, which takes no lock, so a single instance is only
     * guaranteed when first access comes from one thread.
     */
    private static final Lazy<VideoPicker> instanceLazy;

    /**
     * Replaced on every openSelector call; the result listener reads this field when the event
     * arrives, so the most recent caller's callback receives the result.
     */
    private PickCallback callback;

    private ImageEngine imageEngine;

    private PictureSelector selector;
    private Fragment fragment;
    private FragmentActivity activity;

    private PictureSelectorStyle style;

    private PictureSelectionModel model;

    /**
     * Each picker builds its own default style and uses the shared Glide engine.
     */
    public VideoPicker() {
        initStyle();
        imageEngine = GlideImageEngine.getInstance();
    }

    public final void selectVideo(PickCallback listener) {
        // Type 2 selects video in openSelector; single-selection mode with a maximum of 1.
        openSelector(2, SelectModeConfig.SINGLE, 1, listener);
    }

    /**
     * Returns this so the host can be set and selectVideo called in one chain.
     */
    public final VideoPicker withFragment(Fragment fragmentArg) {
        fragment = fragmentArg;
        return this;
    }

    private void openSelector(int type, int mode, final int maxNumber, PickCallback listener) {
        callback = listener;

        // An activity host is preferred whenever one is set; otherwise the selector is created
        // from the fragment.
        selector = activity != null ? PictureSelector.create(activity) : PictureSelector.create(fragment);

        boolean isPreviewImage = false;
        boolean isPreviewVideo = false;
        boolean isOriginalControl = false;
        // Stays -1 for any type other than 1, 2 or 3, and is then passed to openGallery unchanged.
        int chooseMode = -1;
        // type: 1 = image, 2 = video, 3 = audio
        switch (type) {
            case 2:
                chooseMode = SelectMimeType.ofVideo();
                isPreviewVideo = true;
                break;
            case 1:
                chooseMode = SelectMimeType.ofImage();
                isOriginalControl = true;
                isPreviewImage = true;
                break;
            case 3:
                chooseMode = SelectMimeType.ofAudio();
                break;
        }

        // When no selector exists, model stays null and nothing is configured or opened.
        model = selector == null ? null : selector.openGallery(chooseMode);
        if (model != null) {
            model.setSelectorUIStyle(style);
            model.setImageEngine(imageEngine).setVideoPlayerEngine(null);
            model.setLanguage(LanguageConfig.CHINESE);
            // Library content URIs are turned into sandbox file copies through the engine defined
            // below.
            model.setSandboxFileEngine(new UriTransformEngine());
            model.setSelectLimitTipsListener(new LimitTipsListener());

            model.isAutoVideoPlay(false);
            model.isLoopAutoVideoPlay(false);
            model.setSelectionMode(mode);
            model.isPageStrategy(true);
            // Only image picks (type 1) enable the original-image control and image preview; only
            // video picks enable video preview.
            model.isOriginalControl(isOriginalControl);
            model.isDisplayCamera(false);
            model.isOpenClickSound(false);
            model.isFastSlidingSelect(false);
            model.isWithSelectVideoImage(false);
            model.isPreviewFullScreenMode(true);
            model.isPreviewZoomEffect(true);
            model.isPreviewImage(isPreviewImage);
            model.isPreviewVideo(isPreviewVideo);
            model.isMaxSelectEnabledMask(true);
            model.isDirectReturnSingle(false);
            model.setMaxSelectNum(maxNumber);
            model.setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION);
            model.isGif(false);

            // Registers the listener and launches the gallery; the outcome arrives later through
            // the methods below.
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onCancel() {
                    if (callback!=null){
                        // Cancel still notifies the caller, but with an empty list and false, so
                        // the caller can tell it apart from a real pick.
                        callback.onPickResult(new ArrayList<>(),false);
                    }
                }

                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    handleResult(result);
                }
            });
        }
    }

    /**
     * Fills in missing dimensions from the file, logs each item, and forwards the list only when
     * it has items.
     */
    private void handleResult(List<LocalMedia> result) {
        if (result != null) {
            for (LocalMedia media : result) {
                if (media == null) continue;
                // Width or height 0 means unknown; the size is read from the path using the
                // application context, depending on whether the MIME type is image or video, and
                // any other type keeps its zeros.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageSize = MediaUtils.getImageSize(App.getInstance(), media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoSize = MediaUtils.getVideoSize(App.getInstance(), media.getPath());
                        media.setWidth(videoSize.getWidth());
                        media.setHeight(videoSize.getHeight());
                    }
                }

                // 文件名
                Log.e("fileName", "文件名: " + media.getFileName());
                // 是否压缩
                Log.e("isCompressed", "是否压缩:" + media.isCompressed());
                // 压缩
                Log.e("compressPath", "压缩:" + media.getCompressPath());
                // 初始路径
                Log.e("path", "初始路径:" + media.getPath());
                // 绝对路径
                Log.e("realPath", "绝对路径:" + media.getRealPath());
                // 是否裁剪
                Log.e("isCut", "是否裁剪:" + media.isCut());
                // 裁剪路径
                Log.e("cutPath", "裁剪路径:" + media.getCutPath());
                // 是否开启原图
                Log.e("isOriginal", "是否开启原图:" + media.isOriginal());
                // 原图路径
                Log.e("originalPath", "原图路径:" + media.getOriginalPath());
                // 沙盒路径
                Log.e("sandboxPath", "沙盒路径:" + media.getSandboxPath());
                // 水印路径
                Log.e("watermarkPath", "水印路径:" + media.getWatermarkPath());
                // 视频缩略图
                Log.e("videoThumbnailPath", "视频缩略图:" + media.getVideoThumbnailPath());
                // 原始宽高
                Log.e("width * height", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                // 裁剪宽高
                Log.e("cropImageWidth * cropImageHeight", "裁剪宽高: "+ media.getCropImageWidth()+ "x"+ media.getCropImageHeight());
                // 文件大小
                Log.i("size", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            }
        }

        // A null or empty result produces no callback at all, unlike onCancel.
        if (result != null && !result.isEmpty() && callback != null) {
            callback.onPickResult(result, true);
        }
    }

    private void initStyle() {
        style = new PictureSelectorStyle();
    }

    public static VideoPicker getInstance() {
        return companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final VideoPicker getInstance() {
            // The first call runs InstanceFactory to build the picker; later calls return that
            // same object.
            return VideoPicker.instanceLazy.getValue();
        }

    }

    /**
     * Only the unsupported-type limit is answered here, with a toast, and true marks it handled.
     * Every other limit type returns false.
     */
    private static final class LimitTipsListener implements OnSelectLimitTipsListener{

        @Override
        public boolean onSelectLimitTips(Context context, LocalMedia currentMedia, SelectorConfig config, int limitType) {
            if (limitType == SelectLimitType.SELECT_NOT_SUPPORT_SELECT_LIMIT) {
                ToastUtils.showToast(context,"暂不支持的选择类型");
                return true;
            }
            return false;
        }
    }

    /**
     * Copies the source into the app sandbox and reports the source path as the key and the
     * sandbox path as the value; the copy finishes within this call, before the callback fires.
     */
    private static final class UriTransformEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }

    static {
        // Runs when the class loads and only wraps the factory; no picker is built until getValue
        // is first called.
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, InstanceFactory.INSTANCE);
    }
}
