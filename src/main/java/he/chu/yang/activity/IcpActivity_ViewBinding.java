/*
 * Binds IcpActivity's top bar and web view from the inflated layout, failing at once on a missing
 * or mistyped view, and clears both fields on unbind. A second unbind throws because the first one
 * clears the target reference before touching any field.
 */
package he.chu.yang.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.view.ProgressWebView;

import uswnnddpww.com.yyds.R;

public class IcpActivity_ViewBinding implements Unbinder {

    private IcpActivity target;
    @UiThread
    public IcpActivity_ViewBinding(IcpActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        IcpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.webView = null;
    }
}
