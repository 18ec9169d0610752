/*
 * Binds the inspiration-detail batch layout to typed fields: a list, a switch with its label,
 * selection and cancel views, and four action rows, each with its own text and icon view. Either
 * inflate variant inflates the layout and then calls bind. bind casts the root, looks up each
 * required child in a fixed order, and builds an instance only when every lookup succeeds. If a
 * lookup fails, bind throws an exception naming that view's id. The resulting object holds only
 * view references, set once, and no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Instances exist only through inflate or bind, so every public field refers to a view that was
 * found in the inflated tree.
 */
public final class FragMeinianInspirationDetailBatchOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final LinearLayout mLlBottomOperate;

  /**
   * mLlCollect, mLlDownload, mLlMoveOn and mLlReMove each pair with a TextView and an
   * IconFontTextView field that share the same suffix, such as mTvCollect and mTvIconCollect. All
   * three views in a set are required separately.
   */
  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlDownload;

  @NonNull
  public final LinearLayout mLlMoveOn;

  @NonNull
  public final LinearLayout mLlReMove;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBatchCancel;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final TextView mTvDownload;

  @NonNull
  public final IconFontTextView mTvIconCollect;

  @NonNull
  public final IconFontTextView mTvIconDownload;

  @NonNull
  public final IconFontTextView mTvIconMoveOn;

  @NonNull
  public final IconFontTextView mTvIconReMove;

  @NonNull
  public final TextView mTvMoveOn;

  @NonNull
  public final TextView mTvReMove;

  @NonNull
  public final TextView mTvSelectNumTip;

  @NonNull
  public final View mViewCancel;

  @NonNull
  public final View mViewSelectedAll;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Private and free of checks, so it depends on bind having confirmed that all of its arguments
   * are non-null first.
   */
  private FragMeinianInspirationDetailBatchOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull IconFontTextView mIvClose,
      @NonNull LinearLayout mLlBottomOperate, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlDownload, @NonNull LinearLayout mLlMoveOn,
      @NonNull LinearLayout mLlReMove, @NonNull RecyclerView mRvList, @NonNull ImageView mSwitch,
      @NonNull TextView mTvBatchCancel, @NonNull TextView mTvCollect, @NonNull TextView mTvDownload,
      @NonNull IconFontTextView mTvIconCollect, @NonNull IconFontTextView mTvIconDownload,
      @NonNull IconFontTextView mTvIconMoveOn, @NonNull IconFontTextView mTvIconReMove,
      @NonNull TextView mTvMoveOn, @NonNull TextView mTvReMove, @NonNull TextView mTvSelectNumTip,
      @NonNull View mViewCancel, @NonNull View mViewSelectedAll, @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mIvClose = mIvClose;
    this.mLlBottomOperate = mLlBottomOperate;
    this.mLlCollect = mLlCollect;
    this.mLlDownload = mLlDownload;
    this.mLlMoveOn = mLlMoveOn;
    this.mLlReMove = mLlReMove;
    this.mRvList = mRvList;
    this.mSwitch = mSwitch;
    this.mTvBatchCancel = mTvBatchCancel;
    this.mTvCollect = mTvCollect;
    this.mTvDownload = mTvDownload;
    this.mTvIconCollect = mTvIconCollect;
    this.mTvIconDownload = mTvIconDownload;
    this.mTvIconMoveOn = mTvIconMoveOn;
    this.mTvIconReMove = mTvIconReMove;
    this.mTvMoveOn = mTvMoveOn;
    this.mTvReMove = mTvReMove;
    this.mTvSelectNumTip = mTvSelectNumTip;
    this.mViewCancel = mViewCancel;
    this.mViewSelectedAll = mViewSelectedAll;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeinianInspirationDetailBatchOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the root's layout attributes resolve against it. Attaching afterwards
   * through addView keeps the returned view as the layout root rather than the parent. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragMeinianInspirationDetailBatchOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_meinian_inspiration_detail_batch_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeinianInspirationDetailBatchOperateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Here the root cast comes before any lookup. A root of the wrong type throws
      // ClassCastException at once, never the missing-view exception.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mIvClose;
      // The lookup's result is cast to IconFontTextView. A view with this id but a different class
      // throws ClassCastException instead of taking the missing-id break.
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mLlBottomOperate;
      LinearLayout mLlBottomOperate = ViewBindings.findChildViewById(rootView, id);
      if (mLlBottomOperate == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlDownload;
      LinearLayout mLlDownload = ViewBindings.findChildViewById(rootView, id);
      if (mLlDownload == null) {
        break missingId;
      }

      id = R.id.mLlMoveOn;
      LinearLayout mLlMoveOn = ViewBindings.findChildViewById(rootView, id);
      if (mLlMoveOn == null) {
        break missingId;
      }

      id = R.id.mLlReMove;
      LinearLayout mLlReMove = ViewBindings.findChildViewById(rootView, id);
      if (mLlReMove == null) {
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

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvDownload;
      TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvDownload == null) {
        break missingId;
      }

      id = R.id.mTvIconCollect;
      IconFontTextView mTvIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconCollect == null) {
        break missingId;
      }

      id = R.id.mTvIconDownload;
      IconFontTextView mTvIconDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDownload == null) {
        break missingId;
      }

      id = R.id.mTvIconMoveOn;
      IconFontTextView mTvIconMoveOn = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconMoveOn == null) {
        break missingId;
      }

      id = R.id.mTvIconReMove;
      IconFontTextView mTvIconReMove = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconReMove == null) {
        break missingId;
      }

      id = R.id.mTvMoveOn;
      TextView mTvMoveOn = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoveOn == null) {
        break missingId;
      }

      id = R.id.mTvReMove;
      TextView mTvReMove = ViewBindings.findChildViewById(rootView, id);
      if (mTvReMove == null) {
        break missingId;
      }

      id = R.id.mTvSelectNumTip;
      TextView mTvSelectNumTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectNumTip == null) {
        break missingId;
      }

      id = R.id.mViewCancel;
      View mViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (mViewCancel == null) {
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

      // Reached only when no break fired, so all twenty-two child arguments are non-null. rootView
      // is passed both as the root and, through mClRoot, as a field.
      return new FragMeinianInspirationDetailBatchOperateBinding((ConstraintLayout) rootView,
          mClRoot, mIvClose, mLlBottomOperate, mLlCollect, mLlDownload, mLlMoveOn, mLlReMove,
          mRvList, mSwitch, mTvBatchCancel, mTvCollect, mTvDownload, mTvIconCollect, mTvIconDownload,
          mTvIconMoveOn, mTvIconReMove, mTvMoveOn, mTvReMove, mTvSelectNumTip, mViewCancel,
          mViewSelectedAll, tvSwitchLabel);
    }
    // Only a break gets here. For example, if mViewCancel is absent, id holds its resource id, and
    // the message carries its full package, type and name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
