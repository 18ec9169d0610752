/*
 * Holds typed references to the views of the layout_tiktok_host_cargo_profile layout so callers
 * can use them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the three included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. The
 * binding is built only when every lookup succeeds; otherwise bind throws and names the first id
 * it could not find. Every field is final and set once, so a binding stays tied to the one view
 * tree it was made from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.WrapHeightControlScrollViewPager;
import com.zyp.cardview.YcCardView;

public final class LayoutTiktokHostCargoProfileBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final LayoutTiktokHostNextBinding mLlHotCategoryNext;

  @NonNull
  public final LayoutTiktokHostNextBinding mLlPriceAnalyzeNext;

  @NonNull
  public final RadioButton mRbHot;

  @NonNull
  public final RadioButton mRbNew;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvSellGoodsDataList;

  @NonNull
  public final RecyclerView mRvTabLayout;

  @NonNull
  public final ConstraintLayout mSellGoodsProfileView;

  @NonNull
  public final WrapHeightControlScrollViewPager mVp;

  private LayoutTiktokHostCargoProfileBinding(@NonNull YcCardView rootView,
      @NonNull View dividerLine, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull LayoutTiktokHostNextBinding mLlHotCategoryNext,
      @NonNull LayoutTiktokHostNextBinding mLlPriceAnalyzeNext, @NonNull RadioButton mRbHot,
      @NonNull RadioButton mRbNew, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mRvSellGoodsDataList, @NonNull RecyclerView mRvTabLayout,
      @NonNull ConstraintLayout mSellGoodsProfileView,
      @NonNull WrapHeightControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.mHeader = mHeader;
    this.mLlHotCategoryNext = mLlHotCategoryNext;
    this.mLlPriceAnalyzeNext = mLlPriceAnalyzeNext;
    this.mRbHot = mRbHot;
    this.mRbNew = mRbNew;
    this.mRgRank = mRgRank;
    this.mRvSellGoodsDataList = mRvSellGoodsDataList;
    this.mRvTabLayout = mRvTabLayout;
    this.mSellGoodsProfileView = mSellGoodsProfileView;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokHostCargoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokHostCargoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but passing parent still lets the inflater build layout
    // params for the root from it, and the addView below does the attaching. attachToParent set to
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tiktok_host_cargo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokHostCargoProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view that was
    // not found, and later ids are never checked. For example, if mRbHot is absent, the block ends
    // with id equal to R.id.mRbHot.
    missingId: {
      id = R.id.divider_line;
      // findChildViewById searches the children of rootView, not rootView itself. Assigning its
      // result to a typed local throws ClassCastException if the view under that id has another
      // class.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the checks that follow
      // it run.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mLlHotCategoryNext;
      View mLlHotCategoryNext = ViewBindings.findChildViewById(rootView, id);
      if (mLlHotCategoryNext == null) {
        break missingId;
      }
      LayoutTiktokHostNextBinding binding_mLlHotCategoryNext = LayoutTiktokHostNextBinding.bind(mLlHotCategoryNext);

      id = R.id.mLlPriceAnalyzeNext;
      View mLlPriceAnalyzeNext = ViewBindings.findChildViewById(rootView, id);
      if (mLlPriceAnalyzeNext == null) {
        break missingId;
      }
      LayoutTiktokHostNextBinding binding_mLlPriceAnalyzeNext = LayoutTiktokHostNextBinding.bind(mLlPriceAnalyzeNext);

      id = R.id.mRbHot;
      RadioButton mRbHot = ViewBindings.findChildViewById(rootView, id);
      if (mRbHot == null) {
        break missingId;
      }

      id = R.id.mRbNew;
      RadioButton mRbNew = ViewBindings.findChildViewById(rootView, id);
      if (mRbNew == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mRvSellGoodsDataList;
      RecyclerView mRvSellGoodsDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSellGoodsDataList == null) {
        break missingId;
      }

      id = R.id.mRvTabLayout;
      RecyclerView mRvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRvTabLayout == null) {
        break missingId;
      }

      id = R.id.mSellGoodsProfileView;
      ConstraintLayout mSellGoodsProfileView = ViewBindings.findChildViewById(rootView, id);
      if (mSellGoodsProfileView == null) {
        break missingId;
      }

      id = R.id.mVp;
      WrapHeightControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new LayoutTiktokHostCargoProfileBinding((YcCardView) rootView, dividerLine,
          binding_mHeader, binding_mLlHotCategoryNext, binding_mLlPriceAnalyzeNext, mRbHot, mRbNew,
          mRgRank, mRvSellGoodsDataList, mRvTabLayout, mSellGoodsProfileView, mVp);
    }
    // getResourceName returns the full package:type/entry name, so in the mRbHot case above the
    // message ends with id/mRbHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
