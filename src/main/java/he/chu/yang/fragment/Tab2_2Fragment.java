/*
 * Shows a movie list tab with a search box, a banner and a DLNA shortcut. initViews loads movies
 * from LocalDatabase.searchMoviesByName with a fixed query, hands the same list to
 * MovieInfoBlackAdapter, and wires the search key and item clicks to their target screens. Clicks
 * on the more text and the DLNA icon go through onViewClicked, which the view binding attaches.
 * The banner runs only between onResume and onStop.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;

import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.adapter.MovieInfoBlackAdapter;
import he.chu.yang.entity.DataModel;
import he.chu.yang.entity.DlanEventBean;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uswnnddpww.com.yyds.R;

public class Tab2_2Fragment extends AdFragment implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Holds the same items, in the same order, as the adapter, so the item click handler can index
     * it by adapter position.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private MovieInfoBlackAdapter movieAdapter;
    @BindView(R.id.iv_search_txt)
    EditText editText;
    @BindView(R.id.iv_video_info_more_txt)
    TextView textView;
    @BindView(R.id.iv_one)
    TextView tvBtn1;
    @BindView(R.id.iv_two)
    TextView tvBtn2;
    @BindView(R.id.iv_three)
    TextView tvBtn3;
    @BindView(R.id.iv_four)
    TextView tvBtn4;
    @BindView(R.id.rv_local_video)
    RecyclerView recyclerView;
    @BindView(R.id.main_f_tab2_2_x_banner)
    Banner banner;
    @BindView(R.id.iv_dlna)
    ImageView toDlna;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_2;
    }

    // 按下搜索键时跳转到搜索结果页
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action is handled. The typed text, which may be empty, goes to
        // MovieSearchInfoActivity under the key name, then the box is cleared and the keyboard
        // hidden. Returning true consumes the key, and any other action returns false so default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Bundle bundle = new Bundle();
            String name = editText.getText().toString();
            bundle.putString("name", name);
            launchActivity(MovieSearchInfoActivity.class, bundle);
            editText.setText("");
            hideSoftInput(editText);
            return true; // 表示事件已处理
        }
        return false; // 表示事件未处理
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    protected void initViews() {
        editText.addTextChangedListener(this);
        // The method reference, not this fragment's onEditorAction override, is the listener that
        // receives editor actions.
        editText.setOnEditorActionListener(this::onSearchAction);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        CommonItemDecoration itemDecoration = new CommonItemDecoration(32, 0, 0, 0, 0, 0);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(linearLayoutManager);
        // The list is filled once here with the fixed query 美国, and nothing in this class changes
        // it afterwards.
        dataList.addAll(LocalDatabase.searchMoviesByName("美国"));
        movieAdapter = new MovieInfoBlackAdapter();
        movieAdapter.addData(dataList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 实现点击事件的逻辑
                Intent intent = new Intent(getContext(), MovieInfoActivity.class);
                Bundle bundle = new Bundle();
                // The movie id goes into a nested Bundle stored under the extra movieInfo rather
                // than directly on the Intent, so MovieInfoActivity reads it from that bundle.
                bundle.putLong("id", dataList.get(position).getId());
                intent.putExtra("movieInfo", bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(movieAdapter);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Ids other than iv_dlna and iv_video_info_more_txt fall out of the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_dlna:
                EventBus.getDefault().post(new DlanEventBean());
                break;
            case R.id.iv_video_info_more_txt:
                Bundle bundle = new Bundle();
                // The more link sends a single space, not an empty string, as the search name.
                bundle.putString("name", " ");
                launchActivity(MovieSearchInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onAdClosed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the banner in onResume and stopping it in onStop keeps it from cycling while
        // the fragment is stopped.
        banner.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    /**
     * The text watcher callbacks are registered in initViews but left empty, so typing alone
     * triggers nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
