/*
 * ButterKnife binding for MineFragment. The constructor assigns the four annotated fields and
 * attaches a click listener to each of the seven ids listed on viewClick, and every listener
 * forwards the clicked view to target.viewClick. qib_user_notice is both a field and a click
 * target, so one lookup serves both. unbind nulls the fields, removes the seven listeners through
 * source and then drops source; it may run only once.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;
    /**
     * Kept so that unbind can find the clickable views again and detach their listeners.
     */
    private View source;
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        this.source = source;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // The description names both the field and the method, so an error about a missing view
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
        // posted re-enable, so a fast double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.clAdvice = Utils.findRequiredViewAsType(source, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_icp, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_close, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_submit, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
        target.clAdvice = null;
        target.etDes = null;
        // Listeners are removed through lookups on source because only qib_user_notice is kept as
        // a field. source is cleared last because these lookups need it.
        source.findViewById(R.id.qib_user_notice).setOnClickListener(null);
        source.findViewById(R.id.qib_advice).setOnClickListener(null);
        source.findViewById(R.id.qib_private).setOnClickListener(null);
        source.findViewById(R.id.qib_user).setOnClickListener(null);
        source.findViewById(R.id.tv_icp).setOnClickListener(null);
        source.findViewById(R.id.qib_close).setOnClickListener(null);
        source.findViewById(R.id.qib_submit).setOnClickListener(null);
        source = null;
    }
}
