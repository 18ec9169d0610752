/*
 * Binds the activity_smart_sort_detail layout to twelve typed view fields plus its
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * view by id in field order and calls the private constructor only when all are found; otherwise
 * it throws, naming the first missing id. Two of the ids come from another module's R class, and
 * one id's resource name differs from its field name, so the fields do not map one-to-one onto
 * this module's R.id names.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivitySmartSortDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRootSmartSort;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvTypeList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View viewStatus;

  /**
   * The argument order must match the field order. Several parameters share a type, such as
   * TextView or RecyclerView, so a swap still compiles but binds the wrong views.
   */
  private ActivitySmartSortDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRootSmartSort, @NonNull ConstraintLayout mClRank,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvTypeList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvTitle, @NonNull View mViewChoose,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flRootSmartSort = flRootSmartSort;
    this.mClRank = mClRank;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mRvTypeList = mRvTypeList;
    this.mTvBack = mTvBack;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvTitle = mTvTitle;
    this.mViewChoose = mViewChoose;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartSortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartSortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout params but never attaches here. Only the
    // addView below attaches, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_sort_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartSortDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the error path after this block. Lookups stop at the first null,
    // so only one missing id is reported per failure.
    missingId: {
      id = R.id.flRootSmartSort;
      FrameLayout flRootSmartSort = ViewBindings.findChildViewById(rootView, id);
      if (flRootSmartSort == null) {
        break missingId;
      }

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvTypeList;
      RecyclerView mRvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTypeList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This id and the next are taken from com.talravel.filter_ease.R rather than this module's
      // R. The layout must therefore hold views carrying those exact ids.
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

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // The resource id is view_status while the field is viewStatus, so a missing view is
      // reported under view_status.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivitySmartSortDetailBinding((ConstraintLayout) rootView, flRootSmartSort,
          mClRank, mClTitle, mRvList, mRvTypeList, mTvBack, mTvChoose, mTvChooseNum, mTvIconChoose,
          mTvTitle, mViewChoose, viewStatus);
    }
    // id holds the lookup that failed. For example, if mRvTypeList is absent, the message ends
    // with <package>:id/mRvTypeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
