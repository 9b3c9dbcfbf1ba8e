/*
 * Opens a screen that shows one of two bundled HTML pages. start() packs the page type into the
 * intent, and init(), which BaseActivity calls after setting the layout, reads it back to pick the
 * title and the asset file. The back arrow in the top bar finishes the screen.
 */
package he.chu.yang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.view.ProgressWebView;

import uswnnddpww.com.yyds.R;

/**
 * Shows the privacy policy (type 0) or the user terms (type 1) from the app's assets.
 */
public class PrivacyActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        ProgressWebView webView = findViewById(R.id.webView);
        // Only type 1 picks the terms; 0, any other number or a missing extra falls back to the
        // privacy page.
        boolean terms = getIntent().getIntExtra(EXTRA_TYPE, 0) == 1;
        topBar.setTitle(terms ? "用户协议" : "隐私政策").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        webView.loadUrl(terms ? "file:///android_asset/user_terms.html" : "file:///android_asset/privacy.html");
    }
}
