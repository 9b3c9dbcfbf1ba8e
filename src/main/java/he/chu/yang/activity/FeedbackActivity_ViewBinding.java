/*
 * Wires FeedbackActivity's views from the inflated layout and routes the submit button to its
 * click handler, then undoes both on unbind. The constructor must run on the UI thread after the
 * layout exists, because each lookup fails at once when a required id is absent or its view has
 * another type. unbind clears the target first, so a second call throws IllegalStateException.
 */
package he.chu.yang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uswnnddpww.com.yyds.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;
    /**
     * Kept after construction only because unbind needs it to find the submit button again and
     * remove its listener.
     */
    private View source;
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        this.source = source;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        target.rbOtherCheck = Utils.findRequiredViewAsType(source, R.id.rb_other_check, "field 'rbOtherCheck'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener drops rapid repeat taps, so a burst of taps reaches onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Guards against a double unbind, which would otherwise null the fields of an already
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.editDes = null;
        target.editPhone = null;
        target.rgAdvice = null;
        target.rbAdviceCheck = null;
        target.rbQuestionCheck = null;
        target.rbOtherCheck = null;
        // Detaching the listener matters because the anonymous listener captures target and would
        // otherwise keep the activity reachable from the button.
        source.findViewById(R.id.btnSubmit).setOnClickListener(null);
        source = null;
    }
}
