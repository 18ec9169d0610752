/*
 * Exposes the nine named views of the item_base_picture layout under a ConstraintLayout root: five
 * ImageViews, two TextViews and two plain Views. inflate creates the layout and defers to bind,
 * which resolves each child in a set order and builds the binding only if every one is found. A
 * lookup that fails stops bind at once, and the failing id is turned into a NullPointerException
 * naming that resource.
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

public final class ItemBasePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView mIconMarkFlag;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvGuide;

  @NonNull
  public final TextView mTvMarkStatus;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View selectMask;

  private ItemBasePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ImageView mIconMarkFlag,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvMultiple, @NonNull ImageView mIvPicture,
      @NonNull TextView mTvGuide, @NonNull TextView mTvMarkStatus, @NonNull View mViewShadow,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mIconMarkFlag = mIconMarkFlag;
    this.mIconVideo = mIconVideo;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mTvGuide = mTvGuide;
    this.mTvMarkStatus = mTvMarkStatus;
    this.mViewShadow = mViewShadow;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is always the
    // layout root; attaching, when asked for, is a separate addView call on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_base_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasePictureBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.ivSelectState;
      // Lookups run in field order, so when several views are absent the error names only the
      // first, for example ivSelectState ahead of mIvPicture.
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mIconMarkFlag;
      ImageView mIconMarkFlag = ViewBindings.findChildViewById(rootView, id);
      if (mIconMarkFlag == null) {
        break missingId;
      }

      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvMarkStatus;
      TextView mTvMarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkStatus == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R rather than this module's R. The lookup
      // succeeds only if the layout's view carries that id.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException after all the lookups have passed.
      return new ItemBasePictureBinding((ConstraintLayout) rootView, ivSelectState, mIconMarkFlag,
          mIconVideo, mIvMultiple, mIvPicture, mTvGuide, mTvMarkStatus, mViewShadow, selectMask);
    }
    // getResourceName turns id, which still holds the last value assigned before the break, into a
    // package:id/name string; for mViewShadow the package part is that of whichever package owns
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
