/*
 * Shows a tab listing BzModel entries, with a search box, three category buttons, a more link and
 * a DLNA shortcut. initViews fills the list from LocalDatabase.getFirstBzModels and sends item
 * clicks to BzInfoActivity. Searches and category buttons both open BzTypeInfoActivity: a search
 * sends an empty type with the typed title, while each category button sends a fixed type.
 * onViewClicked picks the target class and bundle by view id, and the DLNA icon posts a
 * DlanEventBean instead of opening a screen.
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

import he.chu.yang.activity.bz.BzInfoActivity;
import he.chu.yang.activity.bz.BzMoreActivity;
import he.chu.yang.activity.bz.BzTypeInfoActivity;
import he.chu.yang.ad.AdFragment;
import he.chu.yang.adapter.BZInfoAdapter;
import he.chu.yang.entity.BzModel;
import he.chu.yang.entity.DlanEventBean;
import he.chu.yang.util.CommonItemDecoration;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uswnnddpww.com.yyds.R;

public class Tab2_3Fragment extends AdFragment implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Holds the same items in the same order as bzAdapter, so item clicks can index it by adapter
     * position.
     */
    private List<BzModel> bzList = new ArrayList<>();
    private BZInfoAdapter bzAdapter;
    @BindView(R.id.iv_search_txt)
    EditText editText;
    @BindView(R.id.iv_video_info_more_txt)
    TextView textView;
    @BindView(R.id.iv_one)
    ImageView tvBtn1;
    @BindView(R.id.iv_two)
    ImageView tvBtn2;
    @BindView(R.id.iv_three)
    ImageView tvBtn3;
    @BindView(R.id.rv_local_video)
    RecyclerView recyclerView;
    @BindView(R.id.iv_dlna)
    ImageView toDlna;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_3;
    }

    // 按下搜索键时按标题搜索
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled. For example, typing abc opens BzTypeInfoActivity with
        // type set to an empty string and title set to abc. The box is then cleared and the
        // keyboard hidden.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "");
            String name = editText.getText().toString();
            bundle.putString("title", name);
            launchActivity(BzTypeInfoActivity.class, bundle);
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
        // The method reference, not this class's onEditorAction override, is the editor listener
        // that is installed.
        editText.setOnEditorActionListener(this::onSearchAction);
        // 创建 LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        
        CommonItemDecoration itemDecoration = new CommonItemDecoration(0,0,0,0,0,60);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(linearLayoutManager);
        bzList.addAll(LocalDatabase.getFirstBzModels());
        bzAdapter = new BZInfoAdapter();
        bzAdapter.addData(bzList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        bzAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 实现点击事件的逻辑
                Intent intent = new Intent(getContext(), BzInfoActivity.class);
                Bundle bundle = new Bundle();
                // The id and isNotSearch set to true go into a nested Bundle under the extra
                // bzInfo, so BzInfoActivity reads both from that bundle.
                bundle.putLong("id", bzList.get(position).getId());
                bundle.putBoolean("isNotSearch", true);
                intent.putExtra("bzInfo", bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(bzAdapter);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Each case that launches a screen assigns cls, and the DLNA and default cases return
        // early, because Java requires cls to be definitely assigned before launchActivity reads
        // it. For example, tapping iv_two opens BzTypeInfoActivity with type 朋友.
        Bundle bundle = new Bundle();
        Class<?> cls;
        switch (view.getId()) {
            case R.id.iv_video_info_more_txt:
                cls = BzMoreActivity.class;
                bundle.putString("name", "更多内容");
                break;
            case R.id.iv_one:
                cls = BzTypeInfoActivity.class;
                bundle.putString("type", "事业");
                break;
            case R.id.iv_two:
                cls = BzTypeInfoActivity.class;
                bundle.putString("type", "朋友");
                break;
            case R.id.iv_three:
                cls = BzTypeInfoActivity.class;
                bundle.putString("type", "衣服");
                break;
            case R.id.iv_dlna:
                EventBus.getDefault().post(new DlanEventBean());
                return; // 直接返回，避免进一步使用cls
            default:
                return; // 默认不处理，直接返回
        }
        // 这里确保cls已经被赋值
        launchActivity(cls, bundle);
    }

    @Override
    protected void onAdClosed() {

    }

    /**
     * The text watcher callbacks are empty, so only the search key in onSearchAction acts on the
     * typed text.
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
