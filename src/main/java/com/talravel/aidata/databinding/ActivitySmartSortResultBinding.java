/*
 * Holds typed references to the views of the activity_smart_sort_result layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by ID and throws at the first one absent; if all
 * are found it passes them to the private constructor. The object keeps no state beyond final view
 * references set once at construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivitySmartSortResultBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top-level element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClButton;

  @NonNull
  public final ConstraintLayout mClExpand;

  @NonNull
  public final ConstraintLayout mClSubTitle;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final Group mGroupBatch;

  @NonNull
  public final ImageView mItvBatchOp;

  @NonNull
  public final MaxHeightRecyclerView mRvExpandList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBatchOp;

  /**
   * Like mTvChooseNum and mTvDetail, this view is looked up through com.talravel.filter_ease.R,
   * not this module's R, so the layout must use the ID that class names.
   */
  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvMore;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mVShadow;

  @NonNull
  public final View mViewBatch;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewEnd;

  /**
   * This is the only field whose resource ID, view_status, differs from the field's own name.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Stores each view exactly as passed and checks nothing itself, so the non-null guarantee on
   * every field rests on bind.
   */
  private ActivitySmartSortResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClButton, @NonNull ConstraintLayout mClExpand,
      @NonNull ConstraintLayout mClSubTitle, @NonNull ConstraintLayout mClTitle,
      @NonNull Group mGroupBatch, @NonNull ImageView mItvBatchOp,
      @NonNull MaxHeightRecyclerView mRvExpandList, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBatchOp, @NonNull TextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvConfirm, @NonNull TextView mTvDetail,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvMore, @NonNull TextView mTvReset,
      @NonNull TextView mTvTitle, @NonNull View mVShadow, @NonNull View mViewBatch,
      @NonNull View mViewChoose, @NonNull View mViewEnd, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.mClButton = mClButton;
    this.mClExpand = mClExpand;
    this.mClSubTitle = mClSubTitle;
    this.mClTitle = mClTitle;
    this.mGroupBatch = mGroupBatch;
    this.mItvBatchOp = mItvBatchOp;
    this.mRvExpandList = mRvExpandList;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvBatchOp = mTvBatchOp;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvConfirm = mTvConfirm;
    this.mTvDetail = mTvDetail;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvMore = mTvMore;
    this.mTvReset = mTvReset;
    this.mTvTitle = mTvTitle;
    this.mVShadow = mVShadow;
    this.mViewBatch = mViewBatch;
    this.mViewChoose = mViewChoose;
    this.mViewEnd = mViewEnd;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same view that bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent layout params are built for the root, and the caller must
   * attach the result itself, for example through getRoot().
   */
  @NonNull
  public static ActivitySmartSortResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartSortResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, which
    // bind needs. Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_smart_sort_result, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first ID not found, so views
   * after that one are never checked.
   */
  @NonNull
  public static ActivitySmartSortResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this labelled block means a lookup returned null. Reaching the return means
    // all twenty-three child views were found.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that failed,
      // and the message below reports that ID.
      id = R.id.mClButton;
      // findChildViewById returns null when no view under rootView has the ID. The result is cast
      // to the local's type, so a view of another class under this ID throws ClassCastException.
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
        break missingId;
      }

      id = R.id.mClExpand;
      ConstraintLayout mClExpand = ViewBindings.findChildViewById(rootView, id);
      if (mClExpand == null) {
        break missingId;
      }

      id = R.id.mClSubTitle;
      ConstraintLayout mClSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClSubTitle == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGroupBatch;
      Group mGroupBatch = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBatch == null) {
        break missingId;
      }

      id = R.id.mItvBatchOp;
      ImageView mItvBatchOp = ViewBindings.findChildViewById(rootView, id);
      if (mItvBatchOp == null) {
        break missingId;
      }

      id = R.id.mRvExpandList;
      MaxHeightRecyclerView mRvExpandList = ViewBindings.findChildViewById(rootView, id);
      if (mRvExpandList == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBatchOp;
      TextView mTvBatchOp = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchOp == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      TextView mTvMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVShadow;
      View mVShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVShadow == null) {
        break missingId;
      }

      id = R.id.mViewBatch;
      View mViewBatch = ViewBindings.findChildViewById(rootView, id);
      if (mViewBatch == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when every child was found.
      return new ActivitySmartSortResultBinding((ConstraintLayout) rootView, mClButton, mClExpand,
          mClSubTitle, mClTitle, mGroupBatch, mItvBatchOp, mRvExpandList, mRvList, mTvBack,
          mTvBatchOp, mTvChoose, mTvChooseNum, mTvConfirm, mTvDetail, mTvIconChoose, mTvMore,
          mTvReset, mTvTitle, mVShadow, mViewBatch, mViewChoose, mViewEnd, viewStatus);
    }
    // getResourceName turns the numeric ID into its full resource name. If the mTvTitle lookup
    // failed, for example, the message ends in id/mTvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported by throwing, so a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
