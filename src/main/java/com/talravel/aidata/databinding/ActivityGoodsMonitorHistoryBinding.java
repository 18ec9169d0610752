/*
 * Holds typed references to the views of the activity_goods_monitor_history layout, so callers
 * reach them without repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind resolves eleven child views by id, stops at the first one that is absent, and
 * otherwise passes them with the root to the private constructor. An instance only keeps what it
 * was given: each field is final and set once, and getRoot returns the ConstraintLayout under
 * which everything was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityGoodsMonitorHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final ConstraintLayout mCltoolbar;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mTopRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDetailTitle;

  @NonNull
  public final TextView mTvMonitorTime;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The constructor is private, so bind is its only caller here. bind reaches this call only after
   * every lookup has returned non-null.
   */
  private ActivityGoodsMonitorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClTop,
      @NonNull ConstraintLayout mCltoolbar, @NonNull IconFontTextView mIvDown,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mTopRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvDetailTitle,
      @NonNull TextView mTvMonitorTime, @NonNull TextView mTvRank, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClTop = mClTop;
    this.mCltoolbar = mCltoolbar;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mTopRvList = mTopRvList;
    this.mTvBack = mTvBack;
    this.mTvDetailTitle = mTvDetailTitle;
    this.mTvMonitorTime = mTvMonitorTime;
    this.mTvRank = mTvRank;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true, inflate would return parent instead of the layout's
    // own root. parent is still used to build the root's layout params, and the addView below does
    // the attaching, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_goods_monitor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsMonitorHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, and
    // reaching the return means all eleven were found. For example, if mAbl exists but mClTop does
    // not, id is R.id.mClTop at the break, and the remaining nine lookups never run.
    missingId: {
      id = R.id.mAbl;
      // findChildViewById searches the children of rootView, so an id on rootView itself would not
      // satisfy this lookup.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mCltoolbar;
      ConstraintLayout mCltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mCltoolbar == null) {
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

      id = R.id.mTopRvList;
      RecyclerView mTopRvList = ViewBindings.findChildViewById(rootView, id);
      if (mTopRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDetailTitle;
      TextView mTvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTime;
      TextView mTvMonitorTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTime == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new ActivityGoodsMonitorHistoryBinding((ConstraintLayout) rootView, mAbl, mClTop,
          mCltoolbar, mIvDown, mRvList, mTopRvList, mTvBack, mTvDetailTitle, mTvMonitorTime, mTvRank,
          mTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
