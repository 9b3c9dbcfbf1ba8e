/*
 * ButterKnife binding that fills ArticleDetailActivity's top bar, WebView and banner container
 * from the layout; the top bar uses the lowercase id topbar. Each lookup fails if the view is
 * missing or has the wrong type. unbind clears the fields and throws IllegalStateException if it
 * is called a second time.
 */
package he.chu.yang.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.view.ProgressWebView;

import uswnnddpww.com.yyds.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

  private ArticleDetailActivity target;
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
