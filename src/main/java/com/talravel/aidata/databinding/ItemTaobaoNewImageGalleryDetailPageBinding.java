/*
 * Gives typed, final references to the views of the item_taobao_new_image_gallery_detail_page
 * layout, a scrolling page whose root is a NestedScrollView. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up twenty children by id, takes the root itself as
 * mSvPageContent, and passes everything to the private constructor. bind can also be called on its
 * own with a view that is already inflated. Nothing is stored but these references, each assigned
 * once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemTaobaoNewImageGalleryDetailPageBinding implements ViewBinding {
  /**
   * Same object as mSvPageContent, because bind passes the one root view for both parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoadingButton mBtnShopMonitor;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View mBtnVisitTaobao;

  @NonNull
  public final IconFontTextView mItvShop;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final RoundImageView mIvShop;

  @NonNull
  public final LinearLayout mLayoutGoodsInfo;

  @NonNull
  public final ConstraintLayout mLayoutShop;

  @NonNull
  public final LinearLayout mLayoutShopSubTitle;

  /**
   * Not looked up like the other fields but taken from the root, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView mSvPageContent;

  @NonNull
  public final TextView mTvCategory;

  /**
   * Both price fields are SaleNumberTextView, so the layout elements with these ids must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView mTvOriginPrice;

  @NonNull
  public final SaleNumberTextView mTvPrice;

  @NonNull
  public final TextView mTvPriceSign;

  @NonNull
  public final TextView mTvRecordTime;

  @NonNull
  public final TextView mTvShopFans;

  @NonNull
  public final TextView mTvShopMainIndustry;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewShopDivider;

  @NonNull
  public final View mViewShopLine;

  @NonNull
  public final TextView tvEnterShop;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private ItemTaobaoNewImageGalleryDetailPageBinding(@NonNull NestedScrollView rootView,
      @NonNull LoadingButton mBtnShopMonitor, @NonNull View mBtnVisitTaobao,
      @NonNull IconFontTextView mItvShop, @NonNull ImageView mIvPicture,
      @NonNull RoundImageView mIvShop, @NonNull LinearLayout mLayoutGoodsInfo,
      @NonNull ConstraintLayout mLayoutShop, @NonNull LinearLayout mLayoutShopSubTitle,
      @NonNull NestedScrollView mSvPageContent, @NonNull TextView mTvCategory,
      @NonNull SaleNumberTextView mTvOriginPrice, @NonNull SaleNumberTextView mTvPrice,
      @NonNull TextView mTvPriceSign, @NonNull TextView mTvRecordTime,
      @NonNull TextView mTvShopFans, @NonNull TextView mTvShopMainIndustry,
      @NonNull TextView mTvShopName, @NonNull TextView mTvTitle, @NonNull View mViewShopDivider,
      @NonNull View mViewShopLine, @NonNull TextView tvEnterShop) {
    this.rootView = rootView;
    this.mBtnShopMonitor = mBtnShopMonitor;
    this.mBtnVisitTaobao = mBtnVisitTaobao;
    this.mItvShop = mItvShop;
    this.mIvPicture = mIvPicture;
    this.mIvShop = mIvShop;
    this.mLayoutGoodsInfo = mLayoutGoodsInfo;
    this.mLayoutShop = mLayoutShop;
    this.mLayoutShopSubTitle = mLayoutShopSubTitle;
    this.mSvPageContent = mSvPageContent;
    this.mTvCategory = mTvCategory;
    this.mTvOriginPrice = mTvOriginPrice;
    this.mTvPrice = mTvPrice;
    this.mTvPriceSign = mTvPriceSign;
    this.mTvRecordTime = mTvRecordTime;
    this.mTvShopFans = mTvShopFans;
    this.mTvShopMainIndustry = mTvShopMainIndustry;
    this.mTvShopName = mTvShopName;
    this.mTvTitle = mTvTitle;
    this.mViewShopDivider = mViewShopDivider;
    this.mViewShopLine = mViewShopLine;
    this.tvEnterShop = tvEnterShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryDetailPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // without adding it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_taobao_new_image_gallery_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryDetailPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block while id still holds the failing id, and the code
    // after the block reports it. Lookups run in this fixed order starting with mBtnShopMonitor,
    // so if several views are missing only the first is named.
    missingId: {
      id = R.id.mBtnShopMonitor;
      // Searches only below the root, not the root itself; the result is null when no descendant
      // has this id or the root is not a ViewGroup.
      LoadingButton mBtnShopMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mBtnShopMonitor == null) {
        break missingId;
      }

      id = R.id.mBtnVisitTaobao;
      View mBtnVisitTaobao = ViewBindings.findChildViewById(rootView, id);
      if (mBtnVisitTaobao == null) {
        break missingId;
      }

      id = R.id.mItvShop;
      IconFontTextView mItvShop = ViewBindings.findChildViewById(rootView, id);
      if (mItvShop == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      RoundImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mLayoutGoodsInfo;
      LinearLayout mLayoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.mLayoutShop;
      ConstraintLayout mLayoutShop = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutShop == null) {
        break missingId;
      }

      id = R.id.mLayoutShopSubTitle;
      LinearLayout mLayoutShopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutShopSubTitle == null) {
        break missingId;
      }

      // The page content is the root itself. findChildViewById never matches the root, so the root
      // is cast here rather than looked up. A root that isn't a NestedScrollView throws
      // ClassCastException here, after the first eight lookups and before the rest.
      NestedScrollView mSvPageContent = (NestedScrollView) rootView;

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvOriginPrice;
      SaleNumberTextView mTvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvOriginPrice == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvPriceSign;
      TextView mTvPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvPriceSign == null) {
        break missingId;
      }

      id = R.id.mTvRecordTime;
      TextView mTvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecordTime == null) {
        break missingId;
      }

      id = R.id.mTvShopFans;
      TextView mTvShopFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopFans == null) {
        break missingId;
      }

      id = R.id.mTvShopMainIndustry;
      TextView mTvShopMainIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopMainIndustry == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewShopDivider;
      View mViewShopDivider = ViewBindings.findChildViewById(rootView, id);
      if (mViewShopDivider == null) {
        break missingId;
      }

      id = R.id.mViewShopLine;
      View mViewShopLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewShopLine == null) {
        break missingId;
      }

      id = R.id.tvEnterShop;
      TextView tvEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShop == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held in
      // mSvPageContent.
      return new ItemTaobaoNewImageGalleryDetailPageBinding((NestedScrollView) rootView,
          mBtnShopMonitor, mBtnVisitTaobao, mItvShop, mIvPicture, mIvShop, mLayoutGoodsInfo,
          mLayoutShop, mLayoutShopSubTitle, mSvPageContent, mTvCategory, mTvOriginPrice, mTvPrice,
          mTvPriceSign, mTvRecordTime, mTvShopFans, mTvShopMainIndustry, mTvShopName, mTvTitle,
          mViewShopDivider, mViewShopLine, tvEnterShop);
    }
    // getResourceName gives the package:type/entry name of the failing id, for example ending in
    // id/mTvTitle, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
