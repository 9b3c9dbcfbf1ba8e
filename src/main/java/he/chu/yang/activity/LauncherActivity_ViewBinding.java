package he.chu.yang.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import uswnnddpww.com.yyds.R;

/**
 * Binds the splash container that the splash ad view is shown in.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = c_2.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
}
