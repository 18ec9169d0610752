package com.talravel.aidata.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.common.utils.StatusBarUtil;
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the pages shown inside the inspiration home (ZkHomeActivity) and its stacks. The page's
 * layout sits under a status bar view of height 0, which {@link #initStatusBar(View)} sizes; the
 * home's bottom bar is set by {@link #initRootBottomBar()} each time the page shows.
 */
public abstract class BaseZkFragment extends SupportFragment {

  protected Context mContext;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LinearLayout root = new LinearLayout(inflater.getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    View viewStatus = new View(inflater.getContext());
    root.addView(viewStatus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    View content = inflater.inflate(getLayoutId(), root, false);
    root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    initStatusBar(viewStatus);
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initWidget();
    initRootBottomBar();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      initRootBottomBar();
    }
  }

  /**
   * 子类返回布局文件的id
   */
  protected abstract int getLayoutId();

  /**
   * Gives the status bar view its height; a page that draws its own status area overrides this
   * with nothing, and the view stays 0 high.
   */
  protected void initStatusBar(View viewStatus) {
    viewStatus.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
  }

  /**
   * 初始化控件
   */
  protected void initWidget() {
  }

  /**
   * Shows the home's bottom bar; pages that hide it, or live outside the home, override this.
   */
  protected void initRootBottomBar() {
    if (getActivity() instanceof ZkHomeActivity) {
      ((ZkHomeActivity) getActivity()).showBottomBar();
    }
  }

  /**
   * Lets the home hide its bottom bar while this list is flung down and show it again on the way
   * up.
   */
  protected void attachRootRecyclerView(RecyclerView recyclerView) {
    if (getActivity() instanceof ZkHomeActivity) {
      ((ZkHomeActivity) getActivity()).attachRecyclerView(recyclerView);
    }
  }

  public FragmentActivity getSupportActivity() {
    return _mActivity;
  }
}
