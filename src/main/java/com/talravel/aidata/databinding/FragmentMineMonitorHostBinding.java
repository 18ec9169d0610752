/*
 * Binds fragment_mine_monitor_host, which holds a refreshable list made of a SwipeRefreshLayout
 * and a RecyclerView, and a group row made of a ConstraintLayout, a TextView, an IconFontTextView
 * and a plain View. inflate builds the tree, and bind looks up all six children before it returns.
 * This binding and FragmentMineMonitorShopBinding both require the ids mIvDown, mRvList, mSwList
 * and mViewGroup, so each of their layouts must define them.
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

public final class FragmentMineMonitorHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvGroup;

  /**
   * Typed as a plain View, so a widget of any class with this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View mViewGroup;

  private FragmentMineMonitorHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGroup, @NonNull IconFontTextView mIvDown,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvGroup, @NonNull View mViewGroup) {
    this.rootView = rootView;
    this.mClGroup = mClGroup;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvGroup = mTvGroup;
    this.mViewGroup = mViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMonitorHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMonitorHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below does the attaching, and it
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_mine_monitor_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMonitorHostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.mClGroup;
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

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
      // The list and its refresh container are looked up separately below the root; bind does not
      // check that mRvList sits inside mSwList.
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout passes every id
      // check and then fails here with ClassCastException.
      return new FragmentMineMonitorHostBinding((ConstraintLayout) rootView, mClGroup, mIvDown,
          mRvList, mSwList, mTvGroup, mViewGroup);
    }
    // If mTvGroup is missing, id still holds R.id.mTvGroup at this point, so the message names it;
    // the four views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
