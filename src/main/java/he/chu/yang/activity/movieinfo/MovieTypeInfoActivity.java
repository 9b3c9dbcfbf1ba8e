/*
 * Lists the movies of one type, named by "type" in the "mBundle" extra, which is also the screen
 * title, and opens a tapped movie in MovieInfoActivity. The query runs synchronously in onCreate
 * on the main thread, before the list is wired, so the rows are ready as soon as the adapter is
 * set.
 */
package he.chu.yang.activity.movieinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import he.chu.yang.adapter.MovieInfo2Adapter;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import uswnnddpww.com.yyds.R;

/**
 * Description: 类型列表
 */
public class MovieTypeInfoActivity extends FragmentActivity {

     private TextView titleView;//标题
     private ImageView backButton;//返回键 关闭
     private RecyclerView pictureList;//所有影视列表
     private MovieInfo2Adapter adapter;//所有影视适配器
     /**
      * Replaced in onCreate by the list that searchMoviesByType returns, which discards the
      * initial empty list.
      */
     private List<DataModel> items = new ArrayList<>();

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_movie_type);
          titleView = findViewById(R.id.ac_movie_info_tx_name);
          backButton = findViewById(R.id.iv_back);
          pictureList = findViewById(R.id.rv_picture);

          Bundle bundle = getIntent().getBundleExtra("mBundle");
          // A missing "type" queries with an empty string. The returned list becomes items, so the
          // adapter and the click handler read the same entries.
          items = LocalDatabase.searchMoviesByType(bundle.getString("type",""));
          titleView.setText(bundle.getString("type",""));

          backButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    finish();
               }
          });


          LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
          pictureList.addItemDecoration(new CommonItemDecoration(0,32,0,24,0,24));
          pictureList.setLayoutManager(layoutManager);
          adapter = new MovieInfo2Adapter();
          // Rows are present immediately because items was filled synchronously above.
          adapter.addData(items);

          adapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    // Position i indexes items, the list given to the adapter, so the id is that
                    // of the tapped row.
                    mBundle.putLong("id", items.get(i).getId());
                    intent.putExtra("movieInfo", mBundle);
                    startActivity(intent);
               }
          });


          pictureList.setAdapter(adapter);


     }
}
