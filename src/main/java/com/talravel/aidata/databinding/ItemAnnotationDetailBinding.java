/*
 * Holds references to eleven child views of a ConstraintLayout item: an IconFontTextView, two
 * ImageViews, a LinearLayout, six TextViews and a plain View. inflate turns
 * R.layout.item_annotation_detail into a tree and passes it to bind. bind resolves the children
 * one by one in field order and constructs the binding only after all eleven are found. A missing
 * child aborts with NullPointerException naming that id, so a layout edit that drops or renames an
 * id fails the first time an item is bound, not on later use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemAnnotationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type is IconFontTextView, not ImageView, even though it shares the mIv prefix with the two
   * image fields.
   */
  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvPicAnnotation;

  @NonNull
  public final ImageView mIvSlip;

  @NonNull
  public final LinearLayout mLlPicAnnotation;

  @NonNull
  public final TextView mTvCreatorName;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvEdit;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final TextView mTvPicAnnotation;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mViewBgExpand;

  /**
   * The argument order must match the call in bind; the six TextView parameters are
   * interchangeable to the compiler, so swapping two would compile and bind the wrong views.
   */
  private ItemAnnotationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvDown, @NonNull ImageView mIvPicAnnotation,
      @NonNull ImageView mIvSlip, @NonNull LinearLayout mLlPicAnnotation,
      @NonNull TextView mTvCreatorName, @NonNull TextView mTvDelete, @NonNull TextView mTvDetail,
      @NonNull TextView mTvEdit, @NonNull TextView mTvNum, @NonNull TextView mTvPicAnnotation,
      @NonNull View mViewBgExpand) {
    this.rootView = rootView;
    this.mIvDown = mIvDown;
    this.mIvPicAnnotation = mIvPicAnnotation;
    this.mIvSlip = mIvSlip;
    this.mLlPicAnnotation = mLlPicAnnotation;
    this.mTvCreatorName = mTvCreatorName;
    this.mTvDelete = mTvDelete;
    this.mTvDetail = mTvDetail;
    this.mTvEdit = mTvEdit;
    this.mTvNum = mTvNum;
    this.mTvPicAnnotation = mTvPicAnnotation;
    this.mViewBgExpand = mViewBgExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnotationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; it is attached
    // only on request, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_annotation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mIvDown;
      // Lookups run in field order and the first null stops the block, so if both mIvSlip and
      // mTvEdit are missing only mIvSlip is reported.
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvPicAnnotation;
      ImageView mIvPicAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicAnnotation == null) {
        break missingId;
      }

      id = R.id.mIvSlip;
      ImageView mIvSlip = ViewBindings.findChildViewById(rootView, id);
      if (mIvSlip == null) {
        break missingId;
      }

      id = R.id.mLlPicAnnotation;
      LinearLayout mLlPicAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicAnnotation == null) {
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

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvPicAnnotation;
      TextView mTvPicAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (mTvPicAnnotation == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemAnnotationDetailBinding((ConstraintLayout) rootView, mIvDown, mIvPicAnnotation,
          mIvSlip, mLlPicAnnotation, mTvCreatorName, mTvDelete, mTvDetail, mTvEdit, mTvNum,
          mTvPicAnnotation, mViewBgExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
