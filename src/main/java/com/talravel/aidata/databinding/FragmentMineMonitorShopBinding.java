/*
 * Binds fragment_mine_monitor_shop, which has the same shape as FragmentMineMonitorHostBinding: a
 * SwipeRefreshLayout with a RecyclerView, plus a group row. Its group container and label use the
 * ids mClShopGroup and mTvShopGroup, while mIvDown, mRvList, mSwList and mViewGroup share their
 * constants with the host binding. inflate creates the tree and hands it to bind, which resolves
 * the six children in field order and constructs the instance only when all are found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentMineMonitorShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.mClShopGroup, not mClGroup, so a layout copied from the host screen without
   * renaming that id fails to bind here.
   */
  @NonNull
  public final ConstraintLayout mClShopGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvShopGroup;

  @NonNull
  public final View mViewGroup;

  private FragmentMineMonitorShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClShopGroup, @NonNull IconFontTextView mIvDown,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvShopGroup, @NonNull View mViewGroup) {
    this.rootView = rootView;
    this.mClShopGroup = mClShopGroup;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvShopGroup = mTvShopGroup;
    this.mViewGroup = mViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMonitorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMonitorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes the parent with false so that only layout params are taken from it;
    // attachment then goes through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mine_monitor_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMonitorShopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.mClShopGroup;
      ConstraintLayout mClShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClShopGroup == null) {
        break missingId;
      }

      // R.id.mIvDown is the same constant the host binding uses; the search is limited to this
      // rootView, so a view with that id in another tree is never picked up.
      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvShopGroup;
      TextView mTvShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopGroup == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type fails with
      // ClassCastException rather than a missing-id message.
      return new FragmentMineMonitorShopBinding((ConstraintLayout) rootView, mClShopGroup, mIvDown,
          mRvList, mSwList, mTvShopGroup, mViewGroup);
    }
    // Example: a layout without mTvShopGroup leaves id at R.id.mTvShopGroup, and the exception
    // message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
