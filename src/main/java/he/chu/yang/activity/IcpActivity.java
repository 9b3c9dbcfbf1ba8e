/*
 * Shows a public filing lookup page in a web view under a top bar with a back button. init binds
 * the back button, fetches the web view's settings and configures them before loading the page, so
 * JavaScript, DOM storage and zoom are already on when the first request goes out. Back taps from
 * the top bar walk the web history first and close the activity only when there is no earlier
 * page.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.view.ProgressWebView;

import uswnnddpww.com.yyds.R;

/**
 * icp备案
 */
public class IcpActivity extends AdActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebSettings webSettings;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        // Reuses the privacy page layout, which must contain the webView and topBar ids that the
        // binding looks up.
        return R.layout.activity_privacy;
    }

    private void initWebSettings() {
        // Reads the field that init fills, so init must assign webSettings before calling this
        // method or it fails with a NullPointerException.
        WebSettings settings = this.webSettings;
        settings.setDefaultTextEncodingName("UTF-8"); // 设置默认为utf-8
        settings.setUserAgentString("User-Agent:" + "Android");//设置用户代理，一般设置为Android移动端
        settings.setJavaScriptEnabled(true); // 设置WebView是否支持JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置JavaScript是否可以打开窗口
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache, so the page
        // is always fetched fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        settings.setDomStorageEnabled(true);//设置DOM storage API 是否可用。
        settings.setDatabaseEnabled(true); // 设置数据库是否可用
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true); // 设置WebView是否可缩放
        settings.setBuiltInZoomControls(true); // 设置WebView是否使用内置缩放机制
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局算法
        settings.setUseWideViewPort(true); // 是否使用wide viewport
        settings.setSupportMultipleWindows(true);// 支持多窗口
        settings.setLoadWithOverviewMode(true);   //以概览模式加载页面
        settings.setUseWideViewPort(true); // 是否使用wide viewport
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //设置JavaScript是否可以打开窗口
        settings.setLoadsImagesAutomatically(true);   //设置自动加载图片
        // Gives the web view focus so form fields on the page can take keyboard input.
        webView.requestFocus();
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
    }
    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarClick);
        // The call exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        // Must come before initWebSettings, which reads this field without a null check.
        webSettings =webView.getSettings();
        initWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://beian.miit.gov.cn/#/home");

    }

    private void onTopBarClick(View view) {
        goBackOrExit();
    }
    @Override
    protected void goBackOrExit(){
        super.goBackOrExit();
        // The null check covers a call after unbinding cleared the field; with no earlier page in
        // the history, the activity finishes instead.
        if (webView!=null&&webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }
}
