/*
 * Shows the movies whose name matches a keyword in a vertical list and opens a tapped result in
 * MovieInfoActivity. The keyword arrives as "name" in the "mBundle" extra and is also shown as the
 * title. LoadMovieSearchTask runs searchMoviesByName off the main thread. In onPostExecute it
 * appends the results to items and to the adapter, so both lists keep the same order for the click
 * handler.
 */
package he.chu.yang.activity.movieinfo;

import android.content.Intent;
import android.os.AsyncTask;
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
 * Description:搜索结果
 */
public class MovieSearchInfoActivity extends FragmentActivity {

     private TextView titleView;//标题
     private ImageView backButton;//返回键
     private RecyclerView pictureList;//所有影视列表
     private MovieInfo2Adapter adapter;//所有影视适配器
     /**
      * Filled only after the search returns; until then the list shows no rows to tap.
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
          // A missing "name" shows an empty title, while the search below falls back to a single
          // space.
          titleView.setText(bundle.getString("name",""));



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
           // Adds nothing yet because items is empty; rows come from the task.
           adapter.addData(items);

           adapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("id", items.get(i).getId());
                    intent.putExtra("movieInfo", mBundle);
                    startActivity(intent);
               }
          });


          pictureList.setAdapter(adapter);
          // Launched after setAdapter, so results are added to an adapter already bound to the
          // list.
          new LoadMovieSearchTask(pictureList,adapter,bundle.getString("name"," ")).execute();


     }

     /**
      * Inner class, so onPostExecute can reach the activity's items list. doInBackground runs on a
      * worker thread, and onPostExecute runs on the main thread, where the adapter is changed.
      */
     public class LoadMovieSearchTask extends AsyncTask<Void, Void, List<DataModel>> {
          private MovieInfo2Adapter adapter;
          private String keyword;
          public LoadMovieSearchTask(RecyclerView recyclerView, MovieInfo2Adapter adapter,String keyword) {
               this.adapter = adapter;
               this.keyword = keyword;
          }

          @Override
          protected List<DataModel> doInBackground(Void... params) {
               return LocalDatabase.searchMoviesByName(keyword);  // 按关键字查询
          }

          @Override
          protected void onPostExecute(List<DataModel> newData) {
               super.onPostExecute(newData);
               items.addAll(newData);
               adapter.addData(newData);
          }
     }
}
