/*
 * Shows one BzModel entry as a title plus HTML content in a WebView, with a two-column grid of ten
 * randomly chosen movie recommendations below it. onCreate reads the entry id from the "bzInfo"
 * bundle and picks the lookup by the bundle's "isNotSearch" flag. It then renders the entry and
 * loads every movie into allItems. onPostCreate runs after onCreate and copies a ten-item window
 * of allItems into items for the adapter. items is shared by the adapter and the click listener,
 * so a tapped position maps to the DataModel whose id is forwarded to MovieInfoActivity.
 */
package he.chu.yang.activity.bz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.adapter.MovieInfo3Adapter;
import he.chu.yang.entity.BzModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uswnnddpww.com.yyds.R;

public class BzInfoActivity extends FragmentActivity {

     private TextView titleView;//标题
     private ImageView backButton;//返回
     private RecyclerView pictureList;//推荐列表
     private MovieInfo3Adapter adapter;//推荐适配器
     private WebView webView; //内容
     /**
      * Full movie catalogue, loaded in onCreate and read only by onPostCreate, which slices ten
      * entries out of it.
      */
     private List<DataModel> allItems = new ArrayList<>(); //加载数据
     /**
      * Recommendations on screen; a tap at position p opens items.get(p), so this list must stay
      * in the same order as the adapter's data.
      */
     private List<DataModel> items = new ArrayList<>();

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_bz_info);
          titleView = findViewById(R.id.ac_movie_info_tx_name);
          backButton = findViewById(R.id.iv_back);
          pictureList = findViewById(R.id.rv_picture);
          webView = findViewById(R.id.web_view_bz);

          Bundle mBundle = getIntent().getBundleExtra("bzInfo");
          BzModel bzModel;
          // A missing "bzInfo" bundle leaves mBundle null and this line throws. A true flag looks
          // the id up with getBzModelById and false uses getDreamById; an absent id falls back to
          // 0.
          if (mBundle.getBoolean("isNotSearch")) {
               bzModel = LocalDatabase.getBzModelById(mBundle.getLong("id",0L));
          } else {
               //搜素结果
               bzModel = LocalDatabase.getDreamById(mBundle.getLong("id",0L));
          }

          titleView.setText(bzModel.getTitle());
          webView.getSettings().setJavaScriptEnabled(true);
          webView.loadData(bzModel.getContent(), "text/html", "utf-8");


          backButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    finish();
               }
          });


          GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
          layoutManager.setSmoothScrollbarEnabled(true);
          layoutManager.setAutoMeasureEnabled(true);

          pictureList.addItemDecoration(new CommonItemDecoration(0,32,0,24,0,24));

          pictureList.setLayoutManager(layoutManager);
          adapter = new MovieInfo3Adapter();

          allItems.addAll(LocalDatabase.getAllMovies());
          // items is still empty here, so this adds nothing; the recommendations are added in
          // onPostCreate.
          adapter.addData(items);

          adapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", items.get(position).getId());
                    intent.putExtra("movieInfo", bundle);
                    startActivity(intent);
               }
          });

          pictureList.setAdapter(adapter);
     }



     @Override
     protected void onPostCreate(@Nullable Bundle savedInstanceState) {
          super.onPostCreate(savedInstanceState);

          Random random = new Random();
          int num = random.nextInt(100);  //生成100以内的随机数
          // nextInt(100) yields 0 to 99, and subList takes [num, num + 10); with num = 37 it takes
          // indexes 37 to 46. allItems must hold at least num + 10 movies, or subList throws
          // IndexOutOfBoundsException.
          items.addAll(allItems.subList(num, num + 10));
          //集合截取
          adapter.addData(items);
     }
}
