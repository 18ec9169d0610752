/*
 * Holds typed references to the views with required ids in the
 * fragment_all_inspiration_pending_check layout, so callers need no repeated lookups. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up each of the
 * seventeen ids under that root in a fixed order. It calls the private constructor only once all
 * seventeen are found. The binding keeps only these final references, and getRoot returns the top
 * ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.FilterView;

public final class FragmentAllInspirationPendingCheckBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable only through getRoot; typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final Group mGroupBatch;

  @NonNull
  public final ImageView mItvBatchOp;

  @NonNull
  public final RadioButton mRbEarliest;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvPlatformList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvBatchOp;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final View mViewBatch;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRight;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; the constructor itself only stores them.
   */
  private FragmentAllInspirationPendingCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull FilterView mFilterView,
      @NonNull Group mGroupBatch, @NonNull ImageView mItvBatchOp,
      @NonNull RadioButton mRbEarliest, @NonNull RadioButton mRbNewest,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvPlatformList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvBatchOp, @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvIconChoose, @NonNull View mViewBatch, @NonNull View mViewChoose,
      @NonNull View mViewRight) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mFilterView = mFilterView;
    this.mGroupBatch = mGroupBatch;
    this.mItvBatchOp = mItvBatchOp;
    this.mRbEarliest = mRbEarliest;
    this.mRbNewest = mRbNewest;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mRvPlatformList = mRvPlatformList;
    this.mSwList = mSwList;
    this.mTvBatchOp = mTvBatchOp;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvIconChoose = mTvIconChoose;
    this.mViewBatch = mViewBatch;
    this.mViewChoose = mViewChoose;
    this.mViewRight = mViewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root cannot become layout params and the
   * root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentAllInspirationPendingCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach always false, so it only supplies layout
   * params. Attaching, when asked, is done afterwards with addView, and bind runs on the same root
   * either way. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentAllInspirationPendingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_inspiration_pending_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared, and the first one not found ends the
   * search, so only that one is reported. For example, with mFilterView and mRvList both absent,
   * the search stops at mFilterView and the exception names it.
   */
  @NonNull
  public static FragmentAllInspirationPendingCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed for
      // the code after the block to name.
      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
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

      id = R.id.mRbEarliest;
      RadioButton mRbEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbEarliest == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvPlatformList;
      RecyclerView mRvPlatformList = ViewBindings.findChildViewById(rootView, id);
      if (mRvPlatformList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvBatchOp;
      TextView mTvBatchOp = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchOp == null) {
        break missingId;
      }

      // Unlike the other ids, this one and mTvChooseNum come from the com.talravel.filter_ease R
      // class, so the layout must carry views with those ids for these lookups to succeed.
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

      id = R.id.mViewRight;
      View mViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast as given rather than searched,
      // so a root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentAllInspirationPendingCheckBinding((ConstraintLayout) rootView, mClRank,
          mFilterView, mGroupBatch, mItvBatchOp, mRbEarliest, mRbNewest, mRgRank, mRvList,
          mRvPlatformList, mSwList, mTvBatchOp, mTvChoose, mTvChooseNum, mTvIconChoose, mViewBatch,
          mViewChoose, mViewRight);
    }
    // getResourceName turns the int id into its full package:type/entry name, one ending in
    // id/mRvList for example, so the message is readable; an id unknown to these resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no binding is ever handed out with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
