/*
 * ButterKnife view binding for HomeFragment. The constructor looks up each of the six annotated
 * views in source by id, casts it to the field's type and assigns it to the fragment. unbind nulls
 * those fields again. findRequiredViewAsType throws if an id is missing or the view has another
 * type, and the field name given here appears in that error.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import uswnnddpww.com.yyds.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.mainFHomeXBanner = Utils.findRequiredViewAsType(source, R.id.main_f_home_x_banner, "field 'mainFHomeXBanner'", Banner.class);
        target.inputLocalFile = Utils.findRequiredViewAsType(source, R.id.iv_video_info_more_txt, "field 'inputLocalFile'", TextView.class);
        target.rvLocalVideo = Utils.findRequiredViewAsType(source, R.id.rv_local_video, "field 'rvLocalVideo'", RecyclerView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.iv_video_info_fm, "field 'frameLayout'", FrameLayout.class);
        target.toDlna = Utils.findRequiredViewAsType(source, R.id.iv_dlna, "field 'toDlna'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.iv_search_txt, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mainFHomeXBanner = null;
        target.inputLocalFile = null;
        target.rvLocalVideo = null;
        target.frameLayout = null;
        target.toDlna = null;
        target.editText = null;
    }
}
