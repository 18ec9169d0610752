/*
 * Holds typed references to the views of the fragment_home_main_monitor_publish layout, whose root
 * is a ConstraintLayout. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or by calling bind on a root that is already inflated. bind looks up
 * fifteen required children by id and wraps the included recent-update header in its own binding.
 * It then hands all of them to the private constructor, so each final field is assigned once. If
 * any required child is absent, no instance is created and a NullPointerException names the
 * resource that was not found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentHomeMainMonitorPublishBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final FrameLayout mFlMonitorPublishContent;

  @NonNull
  public final IconFontTextView mIvTypeDown;

  /**
   * This is a binding for an included layout, not a raw view. bind builds it from the view found
   * under the mRecentUpdateView id, and its own fields reach the header's children.
   */
  @NonNull
  public final HeaderRecentUpdateBloggerListBinding mRecentUpdateView;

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
  public final View mViewSwitch;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each view lookup succeeded. The constructor itself only stores the arguments.
   */
  private FragmentHomeMainMonitorPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitor, @NonNull FrameLayout mFlMonitorPublishContent,
      @NonNull IconFontTextView mIvTypeDown,
      @NonNull HeaderRecentUpdateBloggerListBinding mRecentUpdateView,
      @NonNull NestedScrolledLinearLayout mScrollView, @NonNull SwipeRefreshLayout mSwList,
      @NonNull ImageView mSwitch, @NonNull TextView mTvBooked, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvTypeRank, @NonNull View mViewChoose, @NonNull View mViewSwitch,
      @NonNull View mViewType, @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClMonitor = mClMonitor;
    this.mFlMonitorPublishContent = mFlMonitorPublishContent;
    this.mIvTypeDown = mIvTypeDown;
    this.mRecentUpdateView = mRecentUpdateView;
    this.mScrollView = mScrollView;
    this.mSwList = mSwList;
    this.mSwitch = mSwitch;
    this.mTvBooked = mTvBooked;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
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
  public static FragmentHomeMainMonitorPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainMonitorPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_main_monitor_publish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Attaching by hand means bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainMonitorPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only one id is reported
    // even when several are absent.
    missingId: {
      id = R.id.mClMonitor;
      ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitor == null) {
        break missingId;
      }

      id = R.id.mFlMonitorPublishContent;
      FrameLayout mFlMonitorPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlMonitorPublishContent == null) {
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
      // The include is found by its include id and then bound to its own binding class. This way
      // the nested binding exists before this object is constructed.
      HeaderRecentUpdateBloggerListBinding binding_mRecentUpdateView = HeaderRecentUpdateBloggerListBinding.bind(mRecentUpdateView);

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

      // This id comes from the filter_ease module's R class rather than this app's R. The view in
      // this layout must therefore carry that id for the lookup to succeed.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not a missing-view error.
      return new FragmentHomeMainMonitorPublishBinding((ConstraintLayout) rootView, mClMonitor,
          mFlMonitorPublishContent, mIvTypeDown, binding_mRecentUpdateView, mScrollView, mSwList,
          mSwitch, mTvBooked, mTvChooseNum, mTvTypeRank, mViewChoose, mViewSwitch, mViewType,
          tvChoose, tvIconChoose);
    }
    // This line is reached only through a break, with id holding the first missing view's id.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
