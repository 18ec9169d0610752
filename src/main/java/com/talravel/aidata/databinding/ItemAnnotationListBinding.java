/*
 * Wraps the item layout R.layout.item_annotation_list, a ConstraintLayout root with one ImageView
 * and four TextViews. inflate creates the tree and delegates to bind. bind resolves each child in
 * declaration order and returns a binding only when all five are present; otherwise it throws
 * naming the first absent id. The resulting object is read-only, exposing the root through getRoot
 * and the children through public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemAnnotationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSlip;

  @NonNull
  public final TextView mTvCreatorName;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvNum;

  /**
   * Four parameters share the TextView type, so the order here and in bind's call must stay
   * aligned; the compiler cannot catch a swap.
   */
  private ItemAnnotationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvSlip,
      @NonNull TextView mTvCreatorName, @NonNull TextView mTvDelete, @NonNull TextView mTvDetail,
      @NonNull TextView mTvNum) {
    this.rootView = rootView;
    this.mIvSlip = mIvSlip;
    this.mTvCreatorName = mTvCreatorName;
    this.mTvDelete = mTvDelete;
    this.mTvDetail = mTvDetail;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplying only layout params; addView attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_annotation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mIvSlip;
      // A null result means no view with this id exists under rootView, and control jumps straight
      // to the error below without trying any later id.
      ImageView mIvSlip = ViewBindings.findChildViewById(rootView, id);
      if (mIvSlip == null) {
        break missingId;
      }

      id = R.id.mTvCreatorName;
      TextView mTvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreatorName == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      return new ItemAnnotationListBinding((ConstraintLayout) rootView, mIvSlip, mTvCreatorName,
          mTvDelete, mTvDetail, mTvNum);
    }
    // Turns the recorded int id into its full resource name, for example "<package>:id/mTvDelete"
    // when mTvDelete was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
