/*
 * Shows an article in a WebView. The title and HTML come either from a serialized DataModel in the
 * "model" extra, or from an ArticleModel whose file at filePath is read. loadContent shows a
 * loading indicator and rewrites the HTML with jsoup on a background thread. It then posts back to
 * the UI thread to hide the indicator and load the result. The rewrite removes inline styles from
 * images and sizes them to full width, and removes href from every link so that tapping a link
 * does not navigate.
 */
package he.chu.yang.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.entity.ArticleModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.FileUtils;
import he.chu.yang.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import uswnnddpww.com.yyds.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private DataModel dataModel;

    private ArticleModel articleModel;

    private void loadContent(String htm) {
        showLoading("加载中...");

        // Each call starts its own thread, so parsing large HTML does not block the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(htm);
                    Elements images = document.getElementsByTag("img");
                    for (Element imgElement : images) {
                        imgElement.removeAttr("style");
                        imgElement.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = document.getElementsByTag("a");
                    for (Element linkElement : links) {
                        linkElement.removeAttr("href");
                    }
                    String html = document.toString();

                    // post runs the Runnable on the UI thread, where the loading dialog and the
                    // WebView must be updated.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image or link paths in the HTML have
                            // no page address to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener((View v) -> onBackClick(v));

        Intent intent = getIntent();
        dataModel = (DataModel) intent.getSerializableExtra("model");
        if (dataModel != null) {
            topBar.setTitle(dataModel.getTitle());
            loadContent(dataModel.getContent());
        }

        articleModel = (ArticleModel) intent.getSerializableExtra("articleModel");
        // If both extras are present, both branches run. The title ends up as the article's, and
        // two loads race, with whichever posts last being the one shown.
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            loadContent(FileUtils.readFile(articleModel.filePath));
        }
    }
}
