package he.chu.yang.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.view.ProgressWebView;

import uswnnddpww.com.yyds.R;

/**
 * Binds topBar, webView and bannerView by id; this layout's top bar id is the lower case topbar.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = c_2.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }
}
