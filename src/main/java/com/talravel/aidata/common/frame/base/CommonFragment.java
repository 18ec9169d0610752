package com.talravel.aidata.common.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base of the common module. The view comes from getLayoutId; onViewCreated then runs
 * createViewByViewBinding, initInject, initVariables (which may read the presenter and the
 * binding), initPresenter, initWidget, finishCreateView and initDatas (which calls loadData). Lazy
 * loading on visibility is left to subclasses through lazyLoad and lazyLoadData. A SupportFragment,
 * so pages can start and pop one another in their container.
 */
public abstract class CommonFragment extends SupportFragment {

    /** The context the fragment is attached to; null while detached. */
    protected Context mContext;

    /** The activity the fragment is attached to; null while detached. */
    protected FragmentActivity mActivity;

    /** The loading view, made on the first showLoading from getLoadingViewId. */
    protected View mViewLoading;

    /** The count of loads in progress: showLoading adds one, hideLoading takes one off. */
    protected int mLoadingCount = 0;

    /** The fragment's own view, from onCreateView to onDestroyView; null outside that time. */
    protected View mView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            mView = inflater.inflate(layoutId, container, false);
        } else {
            mView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        createViewByViewBinding();
        initInject();
        initVariables();
        initPresenter();
        initWidget();
        initSetListener();
        finishCreateView(savedInstanceState);
        initDatas();
    }

    @Override
    public void onDestroyView() {
        if (mViewLoading != null && mViewLoading.getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewLoading.getParent()).removeView(mViewLoading);
        }
        mViewLoading = null;
        mView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mActivity = null;
    }

    /** The layout of this fragment, or 0 when onCreateView is overridden instead. */
    public int getLayoutId() {
        return 0;
    }

    /** The activity this fragment is attached to; throws while detached. */
    public AppCompatActivity getSupportActivity() {
        return (AppCompatActivity) requireActivity();
    }

    /** Reads the arguments; runs in onCreate, before the view exists. */
    protected void initVariables() {
    }

    /** Binds the view bindings; runs first once the view exists. */
    protected void createViewByViewBinding() {
    }

    protected void initInject() {
    }

    protected void initPresenter() {
    }

    protected void initWidget() {
    }

    /** Sets the view listeners; runs right after initWidget. */
    protected void initSetListener() {
    }

    /** The fragment's own view (see mView); null outside onCreateView to onDestroyView. */
    @Nullable
    public View getRootView() {
        return mView;
    }

    protected void finishCreateView(@Nullable Bundle state) {
    }

    protected void initDatas() {
        loadData();
    }

    protected void loadData() {
    }

    /** Called when the fragment becomes visible; subclasses decide whether to load. */
    protected void lazyLoad() {
    }

    /** The load that runs the first time the fragment is seen. */
    protected void lazyLoadData() {
    }

    protected void initRefreshLayout() {
    }

    protected void initRecyclerView() {
    }

    protected void clearData() {
    }

    /** The layout of the loading view, or null for a fragment without one. */
    @Nullable
    public Integer getLoadingViewId() {
        return null;
    }

    /**
     * Shows the loading view over this fragment's view. When the root cannot hold an overlay (a
     * linear or scrolling layout), it covers the activity's content instead.
     */
    public void showLoading() {
        mLoadingCount++;
        showFragmentLoading();
    }

    /** The loading overlay itself; showLoading calls this, so overrides of showLoading may too. */
    public void showFragmentLoading() {
        View root = getView();
        if (root == null) {
            return;
        }
        if (mViewLoading == null) {
            Integer loadingViewId = getLoadingViewId();
            if (loadingViewId == null || loadingViewId == 0) {
                return;
            }
            ViewGroup parent = loadingParent(root);
            if (parent == null) {
                return;
            }
            mViewLoading = LayoutInflater.from(root.getContext()).inflate(loadingViewId, parent, false);
            parent.addView(mViewLoading);
        }
        mViewLoading.bringToFront();
        mViewLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mLoadingCount > 0) {
            mLoadingCount--;
        }
        if (mLoadingCount == 0) {
            hideFragmentLoading();
        }
    }

    public void hideFragmentLoading() {
        if (mViewLoading != null) {
            mViewLoading.setVisibility(View.GONE);
        }
    }

    /** Hides the loading view of this fragment and of every enclosing CommonFragment. */
    public void hideFragmentLoadingAll() {
        hideFragmentLoading();
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof CommonFragment) {
                ((CommonFragment) parent).hideFragmentLoading();
            }
            parent = parent.getParentFragment();
        }
    }

    @Nullable
    private ViewGroup loadingParent(View root) {
        boolean scrolling = root instanceof ScrollView || root instanceof HorizontalScrollView
                || root instanceof NestedScrollView;
        if (!scrolling && (root instanceof FrameLayout || root instanceof RelativeLayout
                || root instanceof ConstraintLayout || root instanceof CoordinatorLayout)) {
            return (ViewGroup) root;
        }
        FragmentActivity activity = getActivity();
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
