/*
 * Binds the fragment_all_inspiration layout, rooted in a ConstraintLayout, to typed non-null
 * fields. These cover a list with swipe refresh, a ranking radio group, a drop-down, a filter
 * view, batch-operation controls and several plain views. Both inflate overloads produce the view
 * tree and pass it to bind. bind resolves each child in order, including two ids drawn from the
 * com.talravel.filter_ease module, and constructs the binding only when all of them are found. A
 * missing child stops bind at that point with a NullPointerException carrying the child's resource
 * name. The binding holds no state beyond these final references.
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
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;

public final class FragmentAllInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final DropDownView mDpType;

  @NonNull
  public final FilterView mFilterView;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * drawing content of its own.
   */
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
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvBatchOp;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  /**
   * These three fields are typed as plain View, so bind checks only that their ids exist, not
   * their class.
   */
  @NonNull
  public final View mViewBatch;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRight;

  /**
   * Private and called only from bind, after every child lookup has succeeded, so no argument
   * reaching it is null.
   */
  private FragmentAllInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull DropDownView mDpType,
      @NonNull FilterView mFilterView, @NonNull Group mGroupBatch, @NonNull ImageView mItvBatchOp,
      @NonNull RadioButton mRbEarliest, @NonNull RadioButton mRbNewest,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvBatchOp,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvIconChoose, @NonNull View mViewBatch, @NonNull View mViewChoose,
      @NonNull View mViewRight) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mDpType = mDpType;
    this.mFilterView = mFilterView;
    this.mGroupBatch = mGroupBatch;
    this.mItvBatchOp = mItvBatchOp;
    this.mRbEarliest = mRbEarliest;
    this.mRbNewest = mRbNewest;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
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

  @NonNull
  public static FragmentAllInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller places getRoot() in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout root rather than the parent,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_all_inspiration, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllInspirationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The block runs top to bottom, and each null lookup breaks out with id set to that view. For
    // example, if mDpType is absent, the error names mDpType even when later views are also
    // missing.
    missingId: {
      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mDpType;
      DropDownView mDpType = ViewBindings.findChildViewById(rootView, id);
      if (mDpType == null) {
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

      // This id comes from the com.talravel.filter_ease module's R class, not the app's own. The
      // view in the layout must carry that module's id, or this lookup fails.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      // Like mTvChoose, this id belongs to the com.talravel.filter_ease module.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      // The remaining ids come from the app's own R class again.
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

      // All seventeen child views have been found by this point. The cast still requires the root
      // itself to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentAllInspirationBinding((ConstraintLayout) rootView, mClRank, mDpType,
          mFilterView, mGroupBatch, mItvBatchOp, mRbEarliest, mRbNewest, mRgRank, mRvList, mSwList,
          mTvBatchOp, mTvChoose, mTvChooseNum, mTvIconChoose, mViewBatch, mViewChoose, mViewRight);
    }
    // Converts the failing id, from either R class, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
