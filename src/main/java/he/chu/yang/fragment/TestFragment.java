/*
 * Demonstrates a media picker. Four buttons launch picks of one image, or of up to nine images,
 * videos or audios, each tagged with its own request code, and the result appears as the top bar's
 * title. Views are looked up through findCachedView, which stores each found view in viewCache by
 * id until onDestroyView clears it. The picker launcher is registered in onAttach, and each pick
 * helper does nothing while it is still null. onMediaPicked maps the returned request code back to
 * the kind of pick.
 */
package he.chu.yang.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import uswnnddpww.com.yyds.R;

public final class TestFragment extends BaseFragment {

    
    private ActivityResultLauncher<PickerMediaParams> pickerLauncher;

    /**
     * Maps a view id to the View found for it in the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout) findCachedView(he.chu.yang.R.id.topBar)).setTitle(org.litepal.R.string.app_name);
   
        findCachedView(he.chu.yang.R.id.btnPickSingle).setOnClickListener(v -> pickSingleMedia(this, v));
        findCachedView(he.chu.yang.R.id.btnPickImages).setOnClickListener(v -> pickImages(this, v));
        findCachedView(he.chu.yang.R.id.btnPickVideos).setOnClickListener(v -> pickVideos(this, v));
        findCachedView(he.chu.yang.R.id.btnPickAudios).setOnClickListener(v -> pickAudios(this, v));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pickerLauncher =
                registerForActivityResult(new PickerMediaContract(), result -> onMediaPicked(this, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the cache from returning views of a destroyed hierarchy once the
        // view is recreated.
        clearCachedViews();
    }


    public void clearCachedViews() {
        this.viewCache.clear();
    }


    /**
     * Returns the cached view when present; otherwise it searches the fragment's root view. Null
     * is returned, with nothing cached, when there is no root view yet or the id is not found, so
     * a later call searches again.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = this.getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        if (foundView == null) {
            return null;
        }
        viewCache.put(id, foundView);
        return foundView;
    }

    private static void pickSingleMedia(TestFragment fragment, View view) {
        // Does nothing if the launcher has not been registered yet.
        if (fragment.pickerLauncher != null) {
            PickerMediaParams pickerConfig = new PickerMediaParams();
            pickerConfig.image();
            // Request code 1 marks a single-image pick, for which onMediaPicked shows the picked
            // item's name.
            pickerConfig.requestCode(1);
            fragment.pickerLauncher.launch(pickerConfig);
        }
    }

    private static void pickImages(TestFragment fragment, View view) {
        if (fragment.pickerLauncher != null) {
            PickerMediaParams pickerConfig = new PickerMediaParams();
            pickerConfig.image();
            // Codes 2 to 4 each allow up to nine items and make onMediaPicked show a count instead
            // of a name.
            pickerConfig.maxCount(9);
            pickerConfig.requestCode(2);
            fragment.pickerLauncher.launch(pickerConfig);
        }
    }

    private static void pickVideos(TestFragment fragment, View view) {
        if (fragment.pickerLauncher != null) {
            PickerMediaParams pickerConfig = new PickerMediaParams();
            pickerConfig.video();
            pickerConfig.maxCount(9);
            pickerConfig.requestCode(3);
            fragment.pickerLauncher.launch(pickerConfig);
        }
    }

    private static void pickAudios(TestFragment fragment, View view) {
        if (fragment.pickerLauncher != null) {
            PickerMediaParams pickerConfig = new PickerMediaParams();
            pickerConfig.audio();
            pickerConfig.maxCount(9);
            pickerConfig.requestCode(4);
            fragment.pickerLauncher.launch(pickerConfig);
        }
    }

    private static void onMediaPicked(TestFragment fragment, PickerMediaResult result) {
        if (result.isPicked()) {
            int requestCode = result.getRequestCode();

            String title;
            // Codes other than 1 to 4 fall through to a return and leave the title unchanged. For
            // example, code 3 with 4 items sets the title to 选择了4个视频.
            if (requestCode != 1 && requestCode != 2) {
                if (requestCode != 3) {
                    if (requestCode != 4) {
                        return;
                    }
                    fragment.setTopBarTitle((QMUITopBarLayout) fragment.findCachedView(he.chu.yang.R.id.topBar),
                            "选择了" + result.getItems().size() + "个音频");
                    return;
                }
                fragment.setTopBarTitle((QMUITopBarLayout) fragment.findCachedView(he.chu.yang.R.id.topBar),
                        "选择了" + result.getItems().size() + "个视频");
                return;
            }
            QMUITopBarLayout topBarLayout = (QMUITopBarLayout) fragment.findCachedView(he.chu.yang.R.id.topBar);
            if (requestCode == 1) {
                // For a single pick the first item's name becomes the title, which requires a
                // picked result to hold at least one item.
                title = result.getItems().get(0).getName();
            } else {
                title = "选择了" + result.getItems().size() + "张图片";
            }
            fragment.setTopBarTitle(topBarLayout, title);
        }
    }
}
