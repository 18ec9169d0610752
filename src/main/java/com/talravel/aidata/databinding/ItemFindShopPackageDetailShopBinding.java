/*
 * Binds the item_find_shop_package_detail_shop layout, exposing sixteen required child views, two
 * of them RecyclerViews, as final fields next to the ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind resolves each id in a fixed order and constructs the holder
 * only after all are found, so no field is ever null. Its field set overlaps ItemFindShopBinding
 * but adds mRvMetrics and mTvDesc and lacks several of that class's views, so the two bindings are
 * not interchangeable.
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
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemFindShopPackageDetailShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddMonitor;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final LinearLayout mLlTitle;

  /**
   * mRvMetrics and mRvTags share the RecyclerView type and are told apart only by their ids, so
   * which list each field refers to depends entirely on the ids in the layout.
   */
  @NonNull
  public final RecyclerView mRvMetrics;

  @NonNull
  public final RecyclerView mRvTags;

  @NonNull
  public final TextView mTvAddMonitor;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final LoadingButton mTvSubscribe;

  /**
   * Called only from bind, and the argument order there must match this list. mIvOne, mIvThree and
   * mIvTwo share a type, as do the TextView parameters, so a swapped pair would compile without
   * any error.
   */
  private ItemFindShopPackageDetailShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddMonitor, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIvHeader, @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull LinearLayout mLlTitle,
      @NonNull RecyclerView mRvMetrics, @NonNull RecyclerView mRvTags, @NonNull TextView mTvAddMonitor,
      @NonNull TextView mTvDesc, @NonNull TextView mTvFans, @NonNull TextView mTvName,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.llAddMonitor = llAddMonitor;
    this.mCl = mCl;
    this.mClImg = mClImg;
    this.mIconDown = mIconDown;
    this.mIvHeader = mIvHeader;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mLlTitle = mLlTitle;
    this.mRvMetrics = mRvMetrics;
    this.mRvTags = mRvTags;
    this.mTvAddMonitor = mTvAddMonitor;
    this.mTvDesc = mTvDesc;
    this.mTvFans = mTvFans;
    this.mTvName = mTvName;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form has no parent, so the root's layout attributes are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ItemFindShopPackageDetailShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindShopPackageDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root rather than
    // the parent, which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_find_shop_package_detail_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws only after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemFindShopPackageDetailShopBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed child. If
    // mRvMetrics is missing, the checks for llAddMonitor through mLlTitle pass, mRvMetrics returns
    // null, and its name goes into the message.
    missingId: {
      id = R.id.llAddMonitor;
      LinearLayout llAddMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llAddMonitor == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvMetrics;
      RecyclerView mRvMetrics = ViewBindings.findChildViewById(rootView, id);
      if (mRvMetrics == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      RecyclerView mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mTvAddMonitor;
      TextView mTvAddMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddMonitor == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      // A view with this id that is not a LoadingButton fails with ClassCastException on this
      // assignment, not with the missing-view message.
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have returned non-null.
      return new ItemFindShopPackageDetailShopBinding((ConstraintLayout) rootView, llAddMonitor, mCl,
          mClImg, mIconDown, mIvHeader, mIvOne, mIvThree, mIvTwo, mLlTitle, mRvMetrics, mRvTags,
          mTvAddMonitor, mTvDesc, mTvFans, mTvName, mTvSubscribe);
    }
    // The resource name makes the message readable, giving the id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
