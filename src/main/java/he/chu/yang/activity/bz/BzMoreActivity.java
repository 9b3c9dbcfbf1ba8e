/*
 * Lists every BzModel entry in a vertical list titled by the caller's "name" string, and opens the
 * tapped entry in BzInfoActivity. onCreate wires an empty adapter first and then starts
 * LoadBzTask. The task's doInBackground reads all entries off the main thread, and its
 * onPostExecute appends them to both items and the adapter on the main thread. items and the
 * adapter's data therefore grow together, which keeps click positions valid for the id lookup.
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

/**
 * Description:相关推荐-更多
 */
public class BzMoreActivity extends FragmentActivity {
     private TextView titleView;//标题
     private ImageView backButton;//返回
     private RecyclerView picturesRecyclerView;//相关推荐列表
     private BZInfoAdapter bzInfoAdapter;//推荐适配器
     /**
      * Mirror of the adapter's rows, filled only in onPostExecute, so index i in a click matches
      * the displayed entry.
      */
     private List<BzModel> items = new ArrayList<>();

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_bz_more);
          titleView = findViewById(R.id.ac_movie_info_tx_name);
          backButton = findViewById(R.id.iv_back);
          picturesRecyclerView = findViewById(R.id.rv_picture);

          // The caller must supply a "mBundle" bundle, whose "name" is the title.
          Bundle bundle = getIntent().getBundleExtra("mBundle");
          titleView.setText(bundle.getString("name",""));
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
          // items is empty at this point; rows appear once LoadBzTask finishes.
          bzInfoAdapter.addData(items);

          bzInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    Intent intent = new Intent(getApplicationContext(), BzInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("id", items.get(i).getId());
                    // mBundle was just created and holds no "name" key, so getString returns ""
                    // and the flag is true. BzInfoActivity then fetches the id with
                    // getBzModelById.
                    mBundle.putBoolean("isNotSearch",mBundle.getString("name","").equals(""));
                    intent.putExtra("bzInfo", mBundle);
                    startActivity(intent);
               }
          });


          picturesRecyclerView.setAdapter(bzInfoAdapter);
          // Started after setAdapter, so the rows added in onPostExecute land in an adapter
          // already attached to the list.
          new LoadBzTask(picturesRecyclerView, bzInfoAdapter,bundle.getString("name"," ")).execute();

     }

     /**
      * Inner, non-static class, so onPostExecute can append to the activity's items field.
      */
     public class LoadBzTask extends AsyncTask<Void, Void, List<BzModel>> {
          private BZInfoAdapter adapter;
          public LoadBzTask(RecyclerView recyclerView, BZInfoAdapter adapter,String type) {
               this.adapter = adapter;
          }

          @Override
          protected List<BzModel> doInBackground(Void... params) {
               return LocalDatabase.getAllBzModels();
          }

          @Override
          protected void onPostExecute(List<BzModel> newData) {
               super.onPostExecute(newData);
               items.addAll(newData);
               adapter.addData(newData);
          }
     }
}
