/*
 * Lists the BzModel entries that match either a type name or a title, using the same layout as
 * BzMoreActivity. onCreate reads the "mBundle" extra: an empty or missing "type" switches to title
 * search with "title" as the text, and otherwise the type itself is the search text. That text
 * also becomes the screen title. LoadBzTypeTask runs the chosen query off the main thread and
 * appends results to items and the adapter together. A tapped row opens BzInfoActivity with
 * "isNotSearch" false.
 */
package he.chu.yang.activity.bz;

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

import he.chu.yang.adapter.BZInfoAdapter;
import he.chu.yang.entity.BzModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import uswnnddpww.com.yyds.R;

public class BzTypeInfoActivity extends FragmentActivity {
     private TextView titleView;//标题
     private ImageView backButton;//返回
     private RecyclerView picturesRecyclerView;//相关推荐列表
     private BZInfoAdapter bzInfoAdapter;//推荐适配器
     /**
      * Serves as both the search text and the screen title: the "title" value in title mode, the
      * "type" value otherwise.
      */
     private String typeName ;//标题
     /**
      * Stays false unless the "type" value is empty; it makes the task choose searchDreamsByTitle
      * over searchDreamsByType.
      */
     private boolean byTitle ; //是否根据名字搜索
     private List<BzModel> items = new ArrayList<>();

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_bz_more);
          titleView = findViewById(R.id.ac_movie_info_tx_name);
          backButton = findViewById(R.id.iv_back);
          picturesRecyclerView = findViewById(R.id.rv_picture);

          Bundle mBundle = getIntent().getBundleExtra("mBundle");
          String type = mBundle.getString("type","");
          // Example: "type" = "" with "title" = "snake" gives typeName "snake" and byTitle true,
          // while "type" = "water" gives typeName "water". A missing "title" falls back to a
          // single space.
          if(type.equals("")){
              typeName = mBundle.getString("title"," ");
               byTitle = true;
          }else{
               typeName = mBundle.getString("type"," ");
          }

          //设置标题
          titleView.setText(typeName);
          backButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    finish();
               }
          });


          LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
          picturesRecyclerView.addItemDecoration(new CommonItemDecoration(0,32,0,24,0,24));

          picturesRecyclerView.setLayoutManager(layoutManager);
          bzInfoAdapter = new BZInfoAdapter();
          bzInfoAdapter.addData(items);

          bzInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    Intent intent = new Intent(getApplicationContext(), BzInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("id", items.get(i).getId());
                    // Always false here, so BzInfoActivity resolves the id with getDreamById
                    // rather than getBzModelById.
                    mBundle.putBoolean("isNotSearch",false);
                    intent.putExtra("bzInfo", mBundle);
                    startActivity(intent);
               }
          });


          picturesRecyclerView.setAdapter(bzInfoAdapter);
          new LoadBzTypeTask(picturesRecyclerView, bzInfoAdapter,typeName,byTitle).execute();


     }

     public class LoadBzTypeTask extends AsyncTask<Void, Void, List<BzModel>> {
          private BZInfoAdapter adapter;
          private String searchText;
          /**
           * Boxed copy of the activity flag; the caller passes a primitive, so it is never null
           * when unboxed in doInBackground.
           */
          private Boolean byTitle;

          public LoadBzTypeTask(RecyclerView recyclerView, BZInfoAdapter adapter,String searchText,Boolean byTitle) {
               this.adapter = adapter;
               this.searchText = searchText;
               this.byTitle = byTitle;
          }

          @Override
          protected List<BzModel> doInBackground(Void... params) {
               if(byTitle){
                    return LocalDatabase.searchDreamsByTitle(searchText);
               }
               return LocalDatabase.searchDreamsByType(searchText);
          }

          @Override
          protected void onPostExecute(List<BzModel> newData) {
               super.onPostExecute(newData);
               // Appended to both lists in the same order, so a click position indexes the row
               // that was shown.
               items.addAll(newData);
               adapter.addData(newData);
          }
     }
}
