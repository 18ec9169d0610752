/*
 * Holds typed references to the views of a card layout, including a nested binding for its header
 * section. inflate builds the layout and passes it to bind, and bind is also called directly on an
 * existing view. bind resolves the header first, then casts the root and checks the remaining
 * children in order, throwing as soon as one is missing. The header view is wrapped by
 * HeaderTiktokHostBinding.bind, so its inner views are reached through that object rather than
 * through fields here.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutZxhHostBrightSpotBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * This field holds a binding object rather than a View, and it is built from the child found
   * under R.id.mBrightSpotHeader.
   */
  @NonNull
  public final HeaderTiktokHostBinding mBrightSpotHeader;

  /**
   * Same object as the private root, because bind casts the root view itself rather than searching
   * for a child.
   */
  @NonNull
  public final YcCardView mCvDataBrightSpot;

  @NonNull
  public final ConstraintLayout mDataBrightSpotView;

  @NonNull
  public final LinearLayout mLlBrandTitle;

  @NonNull
  public final LinearLayout mLlCategoryTitle;

  @NonNull
  public final RecyclerView mRvBrand;

  @NonNull
  public final RecyclerView mRvCategory;

  @NonNull
  public final RecyclerView mRvDataTabList;

  private LayoutZxhHostBrightSpotBinding(@NonNull YcCardView rootView,
      @NonNull HeaderTiktokHostBinding mBrightSpotHeader, @NonNull YcCardView mCvDataBrightSpot,
      @NonNull ConstraintLayout mDataBrightSpotView, @NonNull LinearLayout mLlBrandTitle,
      @NonNull LinearLayout mLlCategoryTitle, @NonNull RecyclerView mRvBrand,
      @NonNull RecyclerView mRvCategory, @NonNull RecyclerView mRvDataTabList) {
    this.rootView = rootView;
    this.mBrightSpotHeader = mBrightSpotHeader;
    this.mCvDataBrightSpot = mCvDataBrightSpot;
    this.mDataBrightSpotView = mDataBrightSpotView;
    this.mLlBrandTitle = mLlBrandTitle;
    this.mLlCategoryTitle = mLlCategoryTitle;
    this.mRvBrand = mRvBrand;
    this.mRvCategory = mRvCategory;
    this.mRvDataTabList = mRvDataTabList;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhHostBrightSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is not attached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHostBrightSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to the parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_zxh_host_bright_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHostBrightSpotBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id set to the view it was looking for, so the
    // exception below names that view.
    missingId: {
      id = R.id.mBrightSpotHeader;
      View mBrightSpotHeader = ViewBindings.findChildViewById(rootView, id);
      if (mBrightSpotHeader == null) {
        break missingId;
      }
      // The nested binding is created only after the header view is confirmed non-null, because
      // the break above skips this line when the header is missing.
      HeaderTiktokHostBinding binding_mBrightSpotHeader = HeaderTiktokHostBinding.bind(mBrightSpotHeader);

      // The cast runs after the header lookup, so a root that is not a YcCardView fails with
      // ClassCastException only when the header was found.
      YcCardView mCvDataBrightSpot = (YcCardView) rootView;

      id = R.id.mDataBrightSpotView;
      ConstraintLayout mDataBrightSpotView = ViewBindings.findChildViewById(rootView, id);
      if (mDataBrightSpotView == null) {
        break missingId;
      }

      id = R.id.mLlBrandTitle;
      LinearLayout mLlBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandTitle == null) {
        break missingId;
      }

      id = R.id.mLlCategoryTitle;
      LinearLayout mLlCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mRvBrand;
      // The RecyclerViews are only looked up here. This code attaches no adapter or layout manager
      // to them.
      RecyclerView mRvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mRvBrand == null) {
        break missingId;
      }

      id = R.id.mRvCategory;
      RecyclerView mRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategory == null) {
        break missingId;
      }

      id = R.id.mRvDataTabList;
      RecyclerView mRvDataTabList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataTabList == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so this field and mCvDataBrightSpot refer
      // to the same card.
      return new LayoutZxhHostBrightSpotBinding((YcCardView) rootView, binding_mBrightSpotHeader,
          mCvDataBrightSpot, mDataBrightSpotView, mLlBrandTitle, mLlCategoryTitle, mRvBrand,
          mRvCategory, mRvDataTabList);
    }
    // For example, if the header and both title rows exist but mRvBrand does not, id is
    // R.id.mRvBrand and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
