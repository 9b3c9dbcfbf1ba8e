package he.chu.yang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Inflates getLayoutId, binds its views, then calls initViews and initListeners once the view
 * exists. The views are unbound when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The bundle travels as the "mBundle" extra, where the opened screens read it.
     */
    protected void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtra("mBundle", bundle);
        }
        startActivity(intent);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void setTopBarTitle(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
    }
}
