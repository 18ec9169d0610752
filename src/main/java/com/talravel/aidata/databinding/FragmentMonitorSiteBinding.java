/*
 * Gives typed access to the fragment_monitor_site layout's thirteen required children and its
 * ConstraintLayout root. One of those children is an included header, which is held as its own
 * binding. inflate builds the view tree and passes its root to bind, which looks up each id in
 * declared order and wraps the header in HeaderRecentUpdateBloggerListBinding. bind calls the
 * private constructor only after every lookup succeeds. The first absent id stops binding: its
 * resource name goes into a NullPointerException, and the remaining ids are not looked up.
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

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentMonitorSiteBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot. bind casts it to ConstraintLayout, so any
   * other root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClLabel;

  @NonNull
  public final IconFontTextView mIconChoose;

  /**
   * This is the included header's binding rather than a view, and its inner views are reached
   * through it. Its root is the view found under mRecentUpdateView.
   */
  @NonNull
  public final HeaderRecentUpdateBloggerListBinding mRecentUpdateView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final NestedScrolledLinearLayout mScrollView;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final IconFontTextView mTvTypeDown;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  /**
   * The constructor is private, so every instance comes from bind after all fourteen arguments
   * have been resolved.
   */
  private FragmentMonitorSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClLabel, @NonNull IconFontTextView mIconChoose,
      @NonNull HeaderRecentUpdateBloggerListBinding mRecentUpdateView,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvRank,
      @NonNull NestedScrolledLinearLayout mScrollView, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvType, @NonNull IconFontTextView mTvTypeDown, @NonNull View mViewChoose,
      @NonNull View mViewShadow, @NonNull View mViewType, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClLabel = mClLabel;
    this.mIconChoose = mIconChoose;
    this.mRecentUpdateView = mRecentUpdateView;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mScrollView = mScrollView;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvType = mTvType;
    this.mTvTypeDown = mTvTypeDown;
    this.mViewChoose = mViewChoose;
    this.mViewShadow = mViewShadow;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. Attaching is
    // done separately by the addView below.
    View root = inflater.inflate(R.layout.fragment_monitor_site, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorSiteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below, with id holding the failed lookup. For
    // example, if the first three views are found but mRvList is not, id equals R.id.mRvList, and
    // the nine later lookups are skipped.
    missingId: {
      id = R.id.mClLabel;
      ConstraintLayout mClLabel = ViewBindings.findChildViewById(rootView, id);
      if (mClLabel == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mRecentUpdateView;
      View mRecentUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (mRecentUpdateView == null) {
        break missingId;
      }
      // The header is bound only after its root view is found. Any exception from this nested bind
      // propagates directly rather than through the missingId path.
      HeaderRecentUpdateBloggerListBinding binding_mRecentUpdateView = HeaderRecentUpdateBloggerListBinding.bind(mRecentUpdateView);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrolledLinearLayout mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mTvTypeDown;
      IconFontTextView mTvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeDown == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout must use that resource id for
      // the shadow view or binding stops here.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned a view.
      return new FragmentMonitorSiteBinding((ConstraintLayout) rootView, mClLabel, mIconChoose,
          binding_mRecentUpdateView, mRvList, mRvRank, mScrollView, mTvLibChooseNum, mTvType,
          mTvTypeDown, mViewChoose, mViewShadow, mViewType, tvChoose);
    }
    // getResourceName gives the package:type/name form, so the message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
