/*
 * Home screen fragment that shows a rotating banner of fixed poster images, a search box, and a
 * three-column grid of videos the user has imported. initViews wires everything once. Banner taps
 * open MovieInfoActivity with the tapped entry's id, and the search action opens
 * MovieSearchInfoActivity. Grid taps open DLNAActivity with the file path. The import link starts
 * a single-video picker whose result is saved with LitePal and appended to the grid. localFiles
 * and the adapter's data are kept in the same order, so one grid position indexes both. The banner
 * is started in onResume and stopped in onStop.
 */
package he.chu.yang.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import he.chu.yang.activity.DLNAActivity;
import he.chu.yang.activity.movieinfo.MovieInfoActivity;
import he.chu.yang.activity.movieinfo.MovieSearchInfoActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.adapter.MovieLocalBlackInfoAdapter;
import he.chu.yang.entity.BannerImageBean;
import he.chu.yang.entity.DlanEventBean;
import he.chu.yang.entity.LocalFileBean;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.whole.jiaozivideo.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import uswnnddpww.com.yyds.R;

/**
 * 首页
 */
public class HomeFragment extends AdFragment implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * The view fields below are assigned by HomeFragment_ViewBinding from the fragment's layout
     * and nulled again by its unbind.
     */
    @BindView(R.id.main_f_home_x_banner)
    Banner mainFHomeXBanner;
    @BindView(R.id.iv_video_info_more_txt)
    TextView inputLocalFile;
    @BindView(R.id.rv_local_video)
    RecyclerView rvLocalVideo;
    @BindView(R.id.iv_video_info_fm)
    FrameLayout frameLayout;
    @BindView(R.id.iv_dlna)
    ImageView toDlna;
    @BindView(R.id.iv_search_txt)
    EditText editText;
    MovieLocalBlackInfoAdapter movieAdapter;
    /**
     * Imported videos in display order; index i here is the same item as grid position i, which
     * onLocalVideoClick relies on.
     */
    public List<LocalFileBean> localFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        editText.addTextChangedListener(this);
        // Search is handled by onSearchAction through this lambda, not by the onEditorAction
        // override further down.
        editText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // Fixed banner entries; onBannerClick reads this same list by position, so its order must
        // match the order the banner shows.
        List<BannerImageBean> bannerUrls = new ArrayList<>();
        bannerUrls.add(new BannerImageBean(true, 1214, "http://img21.mtime.cn/mt/2011/06/29/181841.93867591_o.jpg", MovieInfoActivity.class));
        bannerUrls.add(new BannerImageBean(true, 2956, "http://img31.mtime.cn/mt/2015/10/22/103030.68493848_o.jpg", MovieInfoActivity.class));
        bannerUrls.add(new BannerImageBean(true, 1778, "http://img31.mtime.cn/mt/2014/02/22/232452.57069732_o.jpg", MovieInfoActivity.class));
        bannerUrls.add(new BannerImageBean(true, 12, "http://img5.mtime.cn/mt/2020/06/04/161609.43043291_o.jpg", MovieInfoActivity.class));
        bannerUrls.add(new BannerImageBean(true, 493, "http://img5.mtime.cn/mt/2019/04/12/101045.56336444_o.jpg", MovieInfoActivity.class));

        // The banner corner radius is 8 dp converted to pixels; API 21 and above use
        // setBannerRound2, older devices setBannerRound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mainFHomeXBanner.setBannerRound2(DensityUtil.dp2px(getContext(), 8.0F));
        } else {
            mainFHomeXBanner.setBannerRound(DensityUtil.dp2px(getContext(), 8.0F));
        }
        mainFHomeXBanner.setAdapter(new BannerImageAdapter<BannerImageBean>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerImageBean bean, int position, int size) {
                // The launcher icon is shown while loading, when the URL is null, and when the
                // load fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .fallback(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher);
                // RoundedCorners(30) rounds the loaded bitmap with a 30-pixel radius before it is
                // drawn into the holder's image view.
                Glide.with(holder.itemView)
                        .load(bean.getBannerURLPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .apply(options)
                        .into(holder.imageView);
            }
        });
        mainFHomeXBanner.setOnBannerListener((object, position) -> onBannerClick(bannerUrls, object, position));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvLocalVideo.addItemDecoration(new CommonItemDecoration(40, 40, 50, 24, 50, 24));
        rvLocalVideo.setLayoutManager(gridLayoutManager);
        movieAdapter = new MovieLocalBlackInfoAdapter();
        // Loads every saved LocalFileBean row; the empty-state frame is hidden when at least one
        // exists and shown when there are none.
        localFiles.addAll(LitePal.findAll(LocalFileBean.class));
        if (localFiles != null && !localFiles.isEmpty()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }
        // The adapter gets the same items in the same order as localFiles, which keeps grid
        // positions and list indexes aligned.
        movieAdapter.addData(localFiles);
        movieAdapter.setOnItemClickListener((adapter, view, position) -> onLocalVideoClick(adapter, view, position));
        rvLocalVideo.setAdapter(movieAdapter);

        // This listener reads pickMediaLauncher only when clicked, and by then the registration
        // below has already assigned it.
        inputLocalFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the picker for videos only and at most one item, which is why the result
                // handler reads just item 0.
                PickerMediaParams parameter = new PickerMediaParams();
                parameter.video();
                parameter.maxCount(1);
                pickMediaLauncher.launch(parameter);
            }
        });
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                // When nothing was picked, the callback does nothing and the grid is unchanged.
                if (result.isPicked()) {
                    LocalFileBean itemsBean = new LocalFileBean();
                    MediaModel media = result.getItems().get(0);
                    // only videos longer than 5 seconds are added
                    if (media.getDuration() > 1000 * 5) {
                        itemsBean.setDuration(media.getFormattedDuration());
                        itemsBean.setName(media.getName());
                        itemsBean.setPath(media.getPath());
                        itemsBean.setSize(media.getSize());
                        // Saved to LitePal first so the item is loaded again on the next
                        // initViews, then appended to both lists at their ends so positions stay
                        // aligned; the empty-state frame is hidden because the list now has an
                        // item.
                        itemsBean.save();
                        localFiles.add(itemsBean);
                        movieAdapter.addData(itemsBean);
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getActivity(), "加载视频不建议少于5秒", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        toDlna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a new DlanEventBean to the default EventBus; any registered subscriber for
                // that type reacts to it.
                EventBus.getDefault().post(new DlanEventBean());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner autoplay while the fragment is not visible; onResume restarts it.
        mainFHomeXBanner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainFHomeXBanner.start();
    }

    @Override
    protected void onAdClosed() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns false so the editor's default handling runs; the search action is consumed by
     * onSearchAction instead.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Only the IME search action is consumed: it sends the typed text under "name" to
     * MovieSearchInfoActivity, then clears the box and hides the keyboard. Any other action
     * returns false so default handling proceeds.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Bundle bundle = new Bundle();
            // The text must be read here, before setText below clears the box.
            bundle.putString("name", editText.getText().toString());
            launchActivity(MovieSearchInfoActivity.class, bundle);
            editText.setText("");
            hideSoftInput(editText);
            return true;
        }
        return false;
    }

    /**
     * Opens the activity class stored on the tapped banner entry. Its id is passed as a long under
     * "id" inside a bundle stored under "movieInfo"; the object argument is not read.
     */
    private void onBannerClick(List<BannerImageBean> listUrl, Object object, int position) {
        Intent intent = new Intent(getContext(), listUrl.get(position).getBannerActivity());
        Bundle bundle = new Bundle();
        bundle.putLong("id", listUrl.get(position).getId());
        intent.putExtra("movieInfo", bundle);
        startActivity(intent);
    }

    /**
     * Finds the path in localFiles by grid position, which works because localFiles and the
     * adapter hold the same items in the same order; the bundle goes under "bundle" with
     * "mIsNotComeLocal" set to 0.
     */
    private void onLocalVideoClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), DLNAActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("VideoFilePath", localFiles.get(position).getPath());
        bundle.putInt("mIsNotComeLocal", 0);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Assigned in initViews by registerForActivityResult and launched from the import link's click
     * listener.
     */
    private ActivityResultLauncher<PickerMediaParams> pickMediaLauncher;
}
