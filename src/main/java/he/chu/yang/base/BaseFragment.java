/*
 * Subclasses supply getLayoutId and initViews and may override initListeners. mActivity and
 * mContext are set in onAttach, before any view exists, so the setup hooks can use them. The
 * helpers open a screen, hide the keyboard and set a top bar title.
 */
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
 * Inflates getLayoutId, binds its views, then calls initViews and initListeners, once per
 * fragment: a pager that destroys and rebuilds the page gets the same view back. The views are
 * unbound when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    private View rootView;
    /**
     * Set on the first onViewCreated and never cleared, so the setup hooks run once per fragment
     * instance.
     */
    private boolean initialized;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity throws if the fragment has no host; by onAttach the host is already set.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier pass may still sit in its old container, and Android throws
        // when a view that has a parent is added again, so it is detached first.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A kept view already has its content and listeners, so running setup again would add them
        // twice.
        if (initialized) return;
        initialized = true;
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy rather than onDestroyView because the same view is reused
        // across rebuilds; the null check covers a fragment whose view was never created.
        if (unbinder != null) unbinder.unbind();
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
        // The view must be attached to a window; its token tells the input manager whose keyboard
        // to hide.
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void setTopBarTitle(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
    }
}
