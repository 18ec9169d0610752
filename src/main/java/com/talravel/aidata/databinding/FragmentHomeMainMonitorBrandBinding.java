/*
 * Binds the views of the fragment_home_main_monitor_brand layout, rooted at a ConstraintLayout, to
 * typed fields. Instances come from inflate, which inflates the layout and hands its root to bind,
 * or from bind on an existing view. bind looks up seventeen children in a fixed order and stops at
 * the first absent one to throw with its resource name. One child, mRecentUpdateView, is an
 * included layout wrapped in HeaderRecentUpdateBloggerListBinding, and the rest are stored as
 * plain views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentHomeMainMonitorBrandBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; all seventeen lookups are made beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final FrameLayout mFlMonitorBrandContent;

  @NonNull
  public final IconFontTextView mIvTypeDown;

  /**
   * Binding for the included header layout; callers reach its inner views through this object, not
   * through fields on this class.
   */
  @NonNull
  public final HeaderRecentUpdateBloggerListBinding mRecentUpdateView;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final NestedScrolledLinearLayout mScrollView;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBooked;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvTypeRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewShadow2;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private FragmentHomeMainMonitorBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitor, @NonNull FrameLayout mFlMonitorBrandContent,
      @NonNull IconFontTextView mIvTypeDown,
      @NonNull HeaderRecentUpdateBloggerListBinding mRecentUpdateView,
      @NonNull RecyclerView mRvRank, @NonNull NestedScrolledLinearLayout mScrollView,
      @NonNull SwipeRefreshLayout mSwList, @NonNull ImageView mSwitch, @NonNull TextView mTvBooked,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvTypeRank, @NonNull View mViewChoose,
      @NonNull View mViewShadow2, @NonNull View mViewSwitch, @NonNull View mViewType,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    // Assignment only; bind has already null-checked each argument and built the nested header
    // binding.
    this.rootView = rootView;
    this.mClMonitor = mClMonitor;
    this.mFlMonitorBrandContent = mFlMonitorBrandContent;
    this.mIvTypeDown = mIvTypeDown;
    this.mRecentUpdateView = mRecentUpdateView;
    this.mRvRank = mRvRank;
    this.mScrollView = mScrollView;
    this.mSwList = mSwList;
    this.mSwitch = mSwitch;
    this.mTvBooked = mTvBooked;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
    this.mViewShadow2 = mViewShadow2;
    this.mViewSwitch = mViewSwitch;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainMonitorBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainMonitorBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root; parent, when given, still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_main_monitor_brand, parent, false);
    // A non-null parent is required when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainMonitorBrandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // Leaving this block by break is what selects the error path; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.mClMonitor;
      ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitor == null) {
        break missingId;
      }

      id = R.id.mFlMonitorBrandContent;
      FrameLayout mFlMonitorBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlMonitorBrandContent == null) {
        break missingId;
      }

      id = R.id.mIvTypeDown;
      IconFontTextView mIvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvTypeDown == null) {
        break missingId;
      }

      id = R.id.mRecentUpdateView;
      // Looked up as a plain View so an absent include is reported under mRecentUpdateView before
      // any nested binding is attempted.
      View mRecentUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (mRecentUpdateView == null) {
        break missingId;
      }
      // The nested bind runs immediately, before mRvRank and the later lookups, so it resolves the
      // header's own views at this point in the sequence.
      HeaderRecentUpdateBloggerListBinding binding_mRecentUpdateView = HeaderRecentUpdateBloggerListBinding.bind(mRecentUpdateView);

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

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBooked;
      TextView mTvBooked = ViewBindings.findChildViewById(rootView, id);
      if (mTvBooked == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from com.talravel.filter_ease.R. Renaming or
      // removing it in that package breaks this lookup even when nothing in this module's
      // resources changes.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      // From here on the ids come from this module's R again.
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

      id = R.id.mViewShadow2;
      View mViewShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow2 == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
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

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so bind needs a view of that type;
      // the nested header binding, not the raw included view, is what gets stored.
      return new FragmentHomeMainMonitorBrandBinding((ConstraintLayout) rootView, mClMonitor,
          mFlMonitorBrandContent, mIvTypeDown, binding_mRecentUpdateView, mRvRank, mScrollView,
          mSwList, mSwitch, mTvBooked, mTvChooseNum, mTvTypeRank, mViewChoose, mViewShadow2,
          mViewSwitch, mViewType, tvChoose, tvIconChoose);
    }
    // Turns the numeric id into its full resource name so the message names the missing view. For
    // mTvChooseNum, this is the name from com.talravel.filter_ease.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if mClMonitor and mFlMonitorBrandContent exist but mIvTypeDown does not, id holds
    // R.id.mIvTypeDown here and later views, even if also absent, go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
