/*
 * Binds the frag_batch_operate layout, whose ConstraintLayout root holds eighteen required views.
 * These include a fragment container, a RecyclerView, a constraint Group, custom icon and shadow
 * widgets, and several TextViews and plain Views. Either inflate overload ends in bind. bind
 * checks each ID in a fixed order and either returns a fully filled holder or throws a
 * NullPointerException naming the first ID it could not find. One field, mClRoot, is not looked up
 * at all: it is the root itself, so it and getRoot refer to the same object. The IDs are read from
 * three R classes, and each is matched only by its numeric value under the root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragBatchOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBottomFunctionField;

  /**
   * Same object as rootView, set from the root in bind instead of by a child lookup.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  /**
   * Typed only as View, so callers get no widget-specific API on it.
   */
  @NonNull
  public final View mDisableMask;

  @NonNull
  public final FragmentContainerView mFlContainer;

  /**
   * A ConstraintLayout Group holds references to other views in the layout; it is still looked up
   * and must be present like any other child.
   */
  @NonNull
  public final Group mGroupReview;

  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final RecyclerView mRvOp;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBatchCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvMarkedTitle;

  @NonNull
  public final TextView mTvRefuse;

  @NonNull
  public final TextView mTvSelectNumTip;

  @NonNull
  public final View mViewCancel;

  @NonNull
  public final View mViewSelectedAll;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * The parameter order here must match the argument order in bind's return statement exactly.
   * Many neighbouring parameters share a type, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private FragBatchOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottomFunctionField, @NonNull ConstraintLayout mClRoot,
      @NonNull View mDisableMask, @NonNull FragmentContainerView mFlContainer,
      @NonNull Group mGroupReview, @NonNull IconFontTextView mIvClose, @NonNull RecyclerView mRvOp,
      @NonNull ImageView mSwitch, @NonNull TextView mTvBatchCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvMarkedTitle, @NonNull TextView mTvRefuse, @NonNull TextView mTvSelectNumTip,
      @NonNull View mViewCancel, @NonNull View mViewSelectedAll, @NonNull RectShadowView mViewShadow,
      @NonNull Space topSpace, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.mClBottomFunctionField = mClBottomFunctionField;
    this.mClRoot = mClRoot;
    this.mDisableMask = mDisableMask;
    this.mFlContainer = mFlContainer;
    this.mGroupReview = mGroupReview;
    this.mIvClose = mIvClose;
    this.mRvOp = mRvOp;
    this.mSwitch = mSwitch;
    this.mTvBatchCancel = mTvBatchCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvMarkedTitle = mTvMarkedTitle;
    this.mTvRefuse = mTvRefuse;
    this.mTvSelectNumTip = mTvSelectNumTip;
    this.mViewCancel = mViewCancel;
    this.mViewSelectedAll = mViewSelectedAll;
    this.mViewShadow = mViewShadow;
    this.topSpace = topSpace;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBatchOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBatchOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding it; a true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_batch_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBatchOperateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id holding its ID, and the checks run in the same order
    // as the assignments below. If both mRvOp and mTvConfirm are absent, for example, mRvOp is the
    // one reported.
    missingId: {
      id = R.id.mClBottomFunctionField;
      ConstraintLayout mClBottomFunctionField = ViewBindings.findChildViewById(rootView, id);
      if (mClBottomFunctionField == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly rather than
      // looked up. This cast and the one in the return statement both require a ConstraintLayout
      // root.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      // The full com.talravel.aidata.R prefix names the same class as the imported R, so these
      // IDs equal their short forms.
      id = com.talravel.aidata.R.id.mDisableMask;
      View mDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (mDisableMask == null) {
        break missingId;
      }

      id = R.id.mFlContainer;
      // The layout must place a FragmentContainerView under this ID; any other view type throws
      // ClassCastException at this assignment.
      FragmentContainerView mFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlContainer == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mGroupReview;
      Group mGroupReview = ViewBindings.findChildViewById(rootView, id);
      if (mGroupReview == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mIvClose;
      // The generic lookup is cast to IconFontTextView here, so the layout must use that exact
      // widget class or a subclass of it.
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mRvOp;
      RecyclerView mRvOp = ViewBindings.findChildViewById(rootView, id);
      if (mRvOp == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBatchCancel;
      TextView mTvBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchCancel == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvMarkedTitle;
      TextView mTvMarkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedTitle == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mTvRefuse;
      TextView mTvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (mTvRefuse == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mTvSelectNumTip;
      TextView mTvSelectNumTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectNumTip == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mViewCancel;
      View mViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (mViewCancel == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mViewSelectedAll;
      View mViewSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelectedAll == null) {
        break missingId;
      }

      // This ID is read from a different module's R class than the rest. The lookup still matches
      // only its numeric value under rootView, so the layout's shadow view must carry this same
      // ID.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.topSpace;
      // Even a Space, which draws nothing, is required; a layout without it fails binding.
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // Fields are passed in constructor order. mClRoot is the same root object passed as the
      // first argument, not a separate child.
      return new FragBatchOperateBinding((ConstraintLayout) rootView, mClBottomFunctionField,
          mClRoot, mDisableMask, mFlContainer, mGroupReview, mIvClose, mRvOp, mSwitch,
          mTvBatchCancel, mTvConfirm, mTvMarkedTitle, mTvRefuse, mTvSelectNumTip, mViewCancel,
          mViewSelectedAll, mViewShadow, topSpace, tvSwitchLabel);
    }
    // Only reached through a break, so id is the first required ID absent from the layout, turned
    // here into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
