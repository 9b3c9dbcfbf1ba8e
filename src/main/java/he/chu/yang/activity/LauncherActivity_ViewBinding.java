/*
 * Binds LauncherActivity's splash container from the inflated layout, failing at once if the id is
 * missing or not a FrameLayout, and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package he.chu.yang.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uswnnddpww.com.yyds.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    private LauncherActivity target;
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        this.target = target;
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // goToMain checks the container for null, so it still works if it runs after this.
        target.mSplashContainer = null;
    }
}
