/*
 * Binds the views of the header_tiktok_goods_detail_live layout to typed public fields, so screen
 * code can read and update the header's children directly. The flow runs from either inflate
 * overload, through inflating the layout resource, into bind, which looks up each required child
 * under the root and passes them all to the private constructor. A binding is only built once
 * every lookup has succeeded, so its fields are never null. A missing child ends bind with a
 * NullPointerException that names the first ID not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class HeaderTiktokGoodsDetailLiveBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns this same ConstraintLayout, which is the view that inflate
   * produced or that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Its declared type must match
   * the class the layout uses for that ID, or bind fails while assigning the lookup result.
   */
  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  /**
   * Typed as the app's SaleNumberTextView rather than a plain TextView, so the layout must use
   * that widget class, or a subclass of it, under this ID. The same holds for the other
   * SaleNumberTextView fields.
   */
  @NonNull
  public final SaleNumberTextView mTvAutherCount;

  @NonNull
  public final TextView mTvAutherCountTitle;

  @NonNull
  public final SaleNumberTextView mTvCooperateCount;

  @NonNull
  public final TextView mTvCooperateCountTitle;

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountTitle;

  @NonNull
  public final TextView mTvSaleTitle;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvType;

  /**
   * The CardView fields likewise need a CardView, or a subclass, in the layout; a plain View under
   * one of these IDs makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CardView mViewLeftBottom;

  @NonNull
  public final CardView mViewLeftTop;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final CardView mViewRightBottom;

  @NonNull
  public final CardView mViewRightTop;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewTypeClick;

  /**
   * Private, so bind is the only way to obtain an instance; it receives views that have already
   * passed their null checks and stores them as given.
   */
  private HeaderTiktokGoodsDetailLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSearch, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRgTime,
      @NonNull SaleNumberTextView mTvAutherCount, @NonNull TextView mTvAutherCountTitle,
      @NonNull SaleNumberTextView mTvCooperateCount, @NonNull TextView mTvCooperateCountTitle,
      @NonNull IconFontTextView mTvIconDown, @NonNull SaleNumberTextView mTvSale,
      @NonNull SaleNumberTextView mTvSaleAmount, @NonNull TextView mTvSaleAmountTitle,
      @NonNull TextView mTvSaleTitle, @NonNull TextView mTvSearch, @NonNull TextView mTvType,
      @NonNull CardView mViewLeftBottom, @NonNull CardView mViewLeftTop,
      @NonNull View mViewPadding, @NonNull CardView mViewRightBottom,
      @NonNull CardView mViewRightTop, @NonNull View mViewSearch, @NonNull View mViewTypeClick) {
    this.rootView = rootView;
    this.mIvSearch = mIvSearch;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvAutherCount = mTvAutherCount;
    this.mTvAutherCountTitle = mTvAutherCountTitle;
    this.mTvCooperateCount = mTvCooperateCount;
    this.mTvCooperateCountTitle = mTvCooperateCountTitle;
    this.mTvIconDown = mTvIconDown;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountTitle = mTvSaleAmountTitle;
    this.mTvSaleTitle = mTvSaleTitle;
    this.mTvSearch = mTvSearch;
    this.mTvType = mTvType;
    this.mViewLeftBottom = mViewLeftBottom;
    this.mViewLeftTop = mViewLeftTop;
    this.mViewPadding = mViewPadding;
    this.mViewRightBottom = mViewRightBottom;
    this.mViewRightTop = mViewRightTop;
    this.mViewSearch = mViewSearch;
    this.mViewTypeClick = mViewTypeClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokGoodsDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching, leaving the caller
    // to add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater does not add the view itself; when
    // attachToParent is true the root is added below instead. That path requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.header_tiktok_goods_detail_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this labelled block, skipping the constructor call; id is
    // reassigned before each lookup, so after a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.mIvSearch;
      // Lookups happen one at a time in this fixed order and stop at the first miss, so later
      // children are not checked once one is absent.
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterday == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mTvAutherCount;
      // Same pattern for the custom widget type: a null result leads to the missing-view
      // exception, while a view of the wrong class throws ClassCastException at this assignment.
      SaleNumberTextView mTvAutherCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAutherCount == null) {
        break missingId;
      }

      id = R.id.mTvAutherCountTitle;
      TextView mTvAutherCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvAutherCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvCooperateCount;
      SaleNumberTextView mTvCooperateCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCooperateCount == null) {
        break missingId;
      }

      id = R.id.mTvCooperateCountTitle;
      TextView mTvCooperateCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCooperateCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      SaleNumberTextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountTitle;
      TextView mTvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleTitle;
      TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTitle == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewLeftBottom;
      CardView mViewLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeftBottom == null) {
        break missingId;
      }

      id = R.id.mViewLeftTop;
      CardView mViewLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeftTop == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewRightBottom;
      CardView mViewRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightBottom == null) {
        break missingId;
      }

      id = R.id.mViewRightTop;
      CardView mViewRightTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightTop == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewTypeClick;
      View mViewTypeClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewTypeClick == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast needs rootView itself to be a
      // ConstraintLayout, which none of the ID checks verify.
      return new HeaderTiktokGoodsDetailLiveBinding((ConstraintLayout) rootView, mIvSearch,
          mRbMonth, mRbQuarter, mRbWeek, mRbYesterday, mRgTime, mTvAutherCount, mTvAutherCountTitle,
          mTvCooperateCount, mTvCooperateCountTitle, mTvIconDown, mTvSale, mTvSaleAmount,
          mTvSaleAmountTitle, mTvSaleTitle, mTvSearch, mTvType, mViewLeftBottom, mViewLeftTop,
          mViewPadding, mViewRightBottom, mViewRightTop, mViewSearch, mViewTypeClick);
    }
    // Example: if mTvCooperateCount is absent, id was last set to R.id.mTvCooperateCount before
    // the break, so getResourceName gives a name of the form package:id/mTvCooperateCount and the
    // thrown message ends with it. The String may reuse the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
