/*
 * Lists wallpapers that match a tag string in a two-column staggered grid. The tag comes from the
 * "mBundle" bundle of the launching intent and also serves as the screen title. onCreate makes the
 * window fullscreen without a title, wires the list to an adapter that starts empty, and then
 * starts LoadWallpapersTask. The task queries LocalDatabase off the main thread and appends the
 * results to both the activity's wallpapers list and the adapter.
 */
package he.chu.yang.activity.wallpaper;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import he.chu.yang.adapter.WallpaperAdapter;
import he.chu.yang.entity.WallpaperModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import uswnnddpww.com.yyds.R;

public class WallpaperSearchInfoActivity extends FragmentActivity {

    private RecyclerView pictureList;
    private ImageView backButton;
    private TextView titleView;
    private WallpaperAdapter adapter;
    /**
     * Mirrors what the adapter shows; it is empty when the adapter is set up, so the addData call
     * before loading adds nothing.
     */
    private List<WallpaperModel> wallpapers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Android requires window features to be requested before setContentView; requesting one
        // after the content is set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movie_type);

        titleView = findViewById(R.id.ac_movie_info_tx_name);
        backButton = findViewById(R.id.iv_back);
        pictureList = findViewById(R.id.rv_picture);

        // The launching intent must carry a bundle under "mBundle"; inside it, a missing "tags"
        // value falls back to an empty string.
        Bundle bundleExtra = getIntent().getBundleExtra("mBundle");
        titleView.setText(bundleExtra.getString("tags", ""));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two columns laid out vertically; items of different heights stagger within each column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        pictureList.addItemDecoration(new CommonItemDecoration(0, 32, 0, 24, 0, 24));
        pictureList.setLayoutManager(layoutManager);

        adapter = new WallpaperAdapter();
        adapter.addData(wallpapers);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        pictureList.setAdapter(adapter);

        // The tag is read again with the same key and default, so the query uses the same text as
        // the title.
        new LoadWallpapersTask(pictureList, adapter, bundleExtra.getString("tags", "")).execute();
    }

    /**
     * An inner class, so it can append to the enclosing activity's wallpapers list as well as to
     * the adapter it was given.
     */
    public class LoadWallpapersTask extends AsyncTask<Void, Void, List<WallpaperModel>> {
        private String tags;
        private WallpaperAdapter adapter;

        /**
         * Keeps only the adapter and the tag string for use in the later steps.
         */
        public LoadWallpapersTask(RecyclerView recyclerView, WallpaperAdapter wallpaperAdapter, String tags) {
            this.adapter = wallpaperAdapter;
            this.tags = tags;
        }

        @Override
        protected List<WallpaperModel> doInBackground(Void... params) {
            // Runs on a worker thread, so the database search does not block the UI.
            return LocalDatabase.searchWallpapersByTags(tags);
        }

        @Override
        protected void onPostExecute(List<WallpaperModel> result) {
            super.onPostExecute(result);
            // Runs on the main thread, so both updates happen before the next frame and wallpapers
            // stays in step with the adapter's items.
            wallpapers.addAll(result);
            adapter.addData(result);
        }
    }
}
