/*
 * Gives typed access to the views of the fragment_monitor_dewu layout. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up each required child by id in a fixed order and
 * wraps the included header in its own binding. Only then does it call the private constructor, so
 * every view field of a returned object refers to a view that was found. The first id that cannot
 * be found stops binding with a NullPointerException that names that resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentMonitorDewuBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. bind casts the view it is
   * given to ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final IconFontTextView mIvTypeDown;

  /**
   * This field holds the binding of the included header, not a view. Its inner views are reached
   * through this object, and its root is the view found under the mRecentUpdateView id.
   */
  @NonNull
  public final HeaderRecentUpdateBloggerListBinding mRecentUpdateView;

  @NonNull
  public final NestedScrolledLinearLayout mScrollView;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvTypeRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewType;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private FragmentMonitorDewuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitor, @NonNull IconFontTextView mIvTypeDown,
      @NonNull HeaderRecentUpdateBloggerListBinding mRecentUpdateView,
      @NonNull NestedScrolledLinearLayout mScrollView, @NonNull SlidingTabLayout mSlTl,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvTypeRank, @NonNull View mViewChoose, @NonNull View mViewType,
      @NonNull ViewPager mVp, @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClMonitor = mClMonitor;
    this.mIvTypeDown = mIvTypeDown;
    this.mRecentUpdateView = mRecentUpdateView;
    this.mScrollView = mScrollView;
    this.mSlTl = mSlTl;
    this.mSwList = mSwList;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
    this.mViewType = mViewType;
    this.mVp = mVp;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorDewuBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorDewuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent, when given, still supplies layout params, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_monitor_dewu, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorDewuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // failed id. For example, if mClMonitor and mIvTypeDown are found but mRecentUpdateView is
    // not, id equals R.id.mRecentUpdateView when the message is built.
    missingId: {
      id = R.id.mClMonitor;
      ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitor == null) {
        break missingId;
      }

      id = R.id.mIvTypeDown;
      IconFontTextView mIvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvTypeDown == null) {
        break missingId;
      }

      id = R.id.mRecentUpdateView;
      View mRecentUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (mRecentUpdateView == null) {
        break missingId;
      }
      // The included layout is bound only after its root is confirmed to exist. An exception
      // thrown by this nested bind propagates directly instead of going through the missingId
      // path.
      HeaderRecentUpdateBloggerListBinding binding_mRecentUpdateView = HeaderRecentUpdateBloggerListBinding.bind(mRecentUpdateView);

      id = R.id.mScrollView;
      NestedScrolledLinearLayout mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      // This id comes from another package's R class, not this module's, so the layout must give
      // the view that resource id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvTypeRank;
      TextView mTvTypeRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeRank == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded, and the cast requires the
      // root itself to be a ConstraintLayout.
      return new FragmentMonitorDewuBinding((ConstraintLayout) rootView, mClMonitor, mIvTypeDown,
          binding_mRecentUpdateView, mScrollView, mSlTl, mSwList, mTvChooseNum, mTvTypeRank,
          mViewChoose, mViewType, mVp, tvChoose, tvIconChoose);
    }
    // The numeric id is turned into its package:type/name form, so the message names the missing
    // view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
