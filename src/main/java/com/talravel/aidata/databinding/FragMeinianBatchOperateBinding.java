/*
 * Binds the batch-operation layout to typed fields, so callers reach its views without looking
 * each one up again. Either inflate variant inflates the layout and passes the root to bind. bind
 * looks up each required child by id and builds an instance only when all of them are found; a
 * missing child ends in an exception naming its id. The root must be a ConstraintLayout, and
 * mClRoot refers to that same root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

/**
 * Each field is assigned once in the private constructor, so an instance can only come from
 * inflate or bind, and it then holds references to views that all exist.
 */
public final class FragMeinianBatchOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBottomFunctionField;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final View mDisableMask;

  @NonNull
  public final RecyclerView mRvList;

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
  public final View mViewSelectedAll;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Stores the arguments exactly as given, with no checks; bind has already rejected any missing
   * view before calling it.
   */
  private FragMeinianBatchOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottomFunctionField, @NonNull ConstraintLayout mClRoot,
      @NonNull View mDisableMask, @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch,
      @NonNull TextView mTvBatchCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvMarkedTitle, @NonNull TextView mTvRefuse,
      @NonNull TextView mTvSelectNumTip, @NonNull View mViewSelectedAll,
      @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.mClBottomFunctionField = mClBottomFunctionField;
    this.mClRoot = mClRoot;
    this.mDisableMask = mDisableMask;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvBatchCancel = mTvBatchCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvMarkedTitle = mTvMarkedTitle;
    this.mTvRefuse = mTvRefuse;
    this.mTvSelectNumTip = mTvSelectNumTip;
    this.mViewSelectedAll = mViewSelectedAll;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeinianBatchOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeinianBatchOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_meinian_batch_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeinianBatchOperateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mClBottomFunctionField;
      ConstraintLayout mClBottomFunctionField = ViewBindings.findChildViewById(rootView, id);
      if (mClBottomFunctionField == null) {
        break missingId;
      }

      // The root itself fills the mClRoot field. This cast throws ClassCastException if the
      // inflated root is some other view type.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mDisableMask;
      View mDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (mDisableMask == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBatchCancel;
      TextView mTvBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvMarkedTitle;
      TextView mTvMarkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedTitle == null) {
        break missingId;
      }

      id = R.id.mTvRefuse;
      TextView mTvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (mTvRefuse == null) {
        break missingId;
      }

      id = R.id.mTvSelectNumTip;
      TextView mTvSelectNumTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectNumTip == null) {
        break missingId;
      }

      id = R.id.mViewSelectedAll;
      View mViewSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelectedAll == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      return new FragMeinianBatchOperateBinding((ConstraintLayout) rootView,
          mClBottomFunctionField, mClRoot, mDisableMask, mRvList, mSwitch, mTvBatchCancel,
          mTvConfirm, mTvMarkedTitle, mTvRefuse, mTvSelectNumTip, mViewSelectedAll, tvSwitchLabel);
    }
    // Reached only through a break. The resource id that returned null is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
