/*
 * Binds the fragment_fabric_detail layout, a ConstraintLayout root, to twenty typed child views,
 * among them an AppBarLayout, a ViewPager, three RecyclerViews and several text views. inflate
 * builds the tree and passes it to bind. bind resolves each id in turn and stops at the first one
 * missing, so the binding is created only when every view was found. The fields are then fixed for
 * the binding's lifetime.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.widget.InterceptConstrainLayout;
import com.talravel.aidata.widget.RectShadowView;
import com.talravel.aidata.widget.SquareFrameLayout;

public final class FragmentFabricDetailBinding implements ViewBinding {
  /**
   * Same object bind received, kept as ConstraintLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvNext;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final InterceptConstrainLayout mClAttr;

  @NonNull
  public final ConstraintLayout mClShopInfo;

  /**
   * Typed as IconFontTextView. The lookup in bind needs the layout's view under this id to be of
   * that class.
   */
  @NonNull
  public final IconFontTextView mClShopInfoNext;

  @NonNull
  public final SquareFrameLayout mFlTopImage;

  @NonNull
  public final ImageView mIvShopLogo;

  @NonNull
  public final RecyclerView mRvAttr;

  @NonNull
  public final RecyclerView mRvTagSelector;

  /**
   * Declared as a RecyclerView, so the view under this id in the layout must be a RecyclerView or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView mTabLayout;

  @NonNull
  public final RectShadowView mTopShadow;

  @NonNull
  public final TextView mTvConsultation;

  @NonNull
  public final TextView mTvJumpToShopDetail;

  @NonNull
  public final TextView mTvPriceOtherInfo;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final PriceTextView tvPrice;

  /**
   * Private, since only bind calls it, after proving all twenty views are non-null.
   */
  private FragmentFabricDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvNext, @NonNull AppBarLayout mAbl,
      @NonNull InterceptConstrainLayout mClAttr, @NonNull ConstraintLayout mClShopInfo,
      @NonNull IconFontTextView mClShopInfoNext, @NonNull SquareFrameLayout mFlTopImage,
      @NonNull ImageView mIvShopLogo, @NonNull RecyclerView mRvAttr,
      @NonNull RecyclerView mRvTagSelector, @NonNull RecyclerView mTabLayout,
      @NonNull RectShadowView mTopShadow, @NonNull TextView mTvConsultation,
      @NonNull TextView mTvJumpToShopDetail, @NonNull TextView mTvPriceOtherInfo,
      @NonNull TextView mTvShopName, @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo,
      @NonNull TextView mTvTitle, @NonNull ViewPager mViewPager, @NonNull PriceTextView tvPrice) {
    this.rootView = rootView;
    this.itvNext = itvNext;
    this.mAbl = mAbl;
    this.mClAttr = mClAttr;
    this.mClShopInfo = mClShopInfo;
    this.mClShopInfoNext = mClShopInfoNext;
    this.mFlTopImage = mFlTopImage;
    this.mIvShopLogo = mIvShopLogo;
    this.mRvAttr = mRvAttr;
    this.mRvTagSelector = mRvTagSelector;
    this.mTabLayout = mTabLayout;
    this.mTopShadow = mTopShadow;
    this.mTvConsultation = mTvConsultation;
    this.mTvJumpToShopDetail = mTvJumpToShopDetail;
    this.mTvPriceOtherInfo = mTvPriceOtherInfo;
    this.mTvShopName = mTvShopName;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvTitle = mTvTitle;
    this.mViewPager = mViewPager;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root proper layout params and keeps the
    // returned view as the layout root. The explicit addView then attaches it only when asked, and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fabric_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. That way, when a
    // lookup breaks out of the block, id identifies exactly the view that failed.
    missingId: {
      id = R.id.itvNext;
      // findChildViewById searches below the root. It returns a generic type, so the cast to
      // IconFontTextView happens at this assignment and fails with a ClassCastException, not the
      // missing-id error, if the class differs.
      IconFontTextView itvNext = ViewBindings.findChildViewById(rootView, id);
      if (itvNext == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClAttr;
      InterceptConstrainLayout mClAttr = ViewBindings.findChildViewById(rootView, id);
      if (mClAttr == null) {
        break missingId;
      }

      id = R.id.mClShopInfo;
      ConstraintLayout mClShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClShopInfo == null) {
        break missingId;
      }

      id = R.id.mClShopInfoNext;
      IconFontTextView mClShopInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (mClShopInfoNext == null) {
        break missingId;
      }

      id = R.id.mFlTopImage;
      SquareFrameLayout mFlTopImage = ViewBindings.findChildViewById(rootView, id);
      if (mFlTopImage == null) {
        break missingId;
      }

      id = R.id.mIvShopLogo;
      ImageView mIvShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvShopLogo == null) {
        break missingId;
      }

      id = R.id.mRvAttr;
      RecyclerView mRvAttr = ViewBindings.findChildViewById(rootView, id);
      if (mRvAttr == null) {
        break missingId;
      }

      id = R.id.mRvTagSelector;
      RecyclerView mRvTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagSelector == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      RecyclerView mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopShadow;
      RectShadowView mTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (mTopShadow == null) {
        break missingId;
      }

      id = R.id.mTvConsultation;
      TextView mTvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (mTvConsultation == null) {
        break missingId;
      }

      id = R.id.mTvJumpToShopDetail;
      TextView mTvJumpToShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvJumpToShopDetail == null) {
        break missingId;
      }

      id = R.id.mTvPriceOtherInfo;
      TextView mTvPriceOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvPriceOtherInfo == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The only way out of the block other than break. Every local here has passed its null
      // check.
      return new FragmentFabricDetailBinding((ConstraintLayout) rootView, itvNext, mAbl, mClAttr,
          mClShopInfo, mClShopInfoNext, mFlTopImage, mIvShopLogo, mRvAttr, mRvTagSelector,
          mTabLayout, mTopShadow, mTvConsultation, mTvJumpToShopDetail, mTvPriceOtherInfo,
          mTvShopName, mTvTagOne, mTvTagTwo, mTvTitle, mViewPager, tvPrice);
    }
    // For example, if mAbl and mViewPager were both absent, only mAbl would be named, because its
    // lookup comes first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
