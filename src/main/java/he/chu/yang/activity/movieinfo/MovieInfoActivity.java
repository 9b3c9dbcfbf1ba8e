/*
 * Shows one movie's cover, title and a four-part text summary, followed by a two-column grid of
 * ten randomly chosen other movies. The movie id comes from the "movieInfo" bundle and defaults to
 * 0; Glide loads the cover into the ImageView. The recommendations are a ten-item window of the
 * full catalogue. Tapping one starts another MovieInfoActivity on top of this one, passing that
 * movie's id in the same bundle shape this screen reads.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import he.chu.yang.adapter.MovieInfo3Adapter;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uswnnddpww.com.yyds.R;

public class MovieInfoActivity extends FragmentActivity {

    private TextView infoText;//影片简介
    private TextView titleView;//影片名称
    private ImageView backButton;//返回键
    private ImageView coverImage;//影片封面
    private RecyclerView pictureList;//推荐影片列表
    private MovieInfo3Adapter adapter;//推荐影片适配器
    private List<DataModel> allItems = new ArrayList<>();
    /**
     * Recommendations on screen; a click at position i reads items.get(i), so this list must match
     * the adapter's order.
     */
    private List<DataModel> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);

        infoText = findViewById(R.id.ac_movie_info_tx);
        titleView = findViewById(R.id.ac_movie_info_tx_name);
        backButton = findViewById(R.id.iv_back);
        coverImage = findViewById(R.id.ac_movie_info_img);
        pictureList = findViewById(R.id.rv_picture);

        //设置详情信息
        DataModel dataModel = LocalDatabase.getMovieById(getIntent().getBundleExtra("movieInfo").getLong("id", 0L));

        Glide.with(MovieInfoActivity.this).load(dataModel.getImg()).into(coverImage);//封面图
        titleView.setText(dataModel.getTitle());
        // The labelled sections come from getTitle, getDes, getMovieType and getContent in that
        // order, separated by blank lines.
        infoText.setText("主要名称：" + dataModel.getTitle() +
                "\n\n其他名称：" + dataModel.getDes() +
                "\n\n类型：" + dataModel.getMovieType() +
                "\n\n详情描述：" + dataModel.getContent());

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
        Random random = new Random();
        int num = random.nextInt(100);  //生成100以内的随机数
        // nextInt(100) gives 0 to 99, and subList takes [num, num + 10); for example, num = 90
        // yields indexes 90 to 99. The catalogue needs at least num + 10 movies, or subList throws
        // IndexOutOfBoundsException.
        items.addAll(allItems.subList(num, num + 10));//集合截取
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

    }
}
