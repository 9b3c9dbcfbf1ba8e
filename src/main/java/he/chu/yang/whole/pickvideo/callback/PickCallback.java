package he.chu.yang.whole.pickvideo.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Gets what VideoPicker picked; ok is false for a cancelled pick.
 */
public interface PickCallback {
    void onPickResult(List<? extends LocalMedia> result, boolean ok);
}
