/*
 * Binds the fragment_shop_detail_new layout, whose root is a FrameLayout, to typed final fields so
 * callers do not repeat id lookups. A caller either uses inflate, which builds the layout and
 * hands the new root to bind, or calls bind on a root it already holds. bind looks up twenty-three
 * views in a fixed order and passes them, with the root, to the private constructor only if every
 * one is found. The first view it cannot find stops the lookups with a NullPointerException that
 * names that view's id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PriceRadioButtonView;

public final class FragmentShopDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * This is the FloatingActionButton imported from com.talravel.aidata.common.widget, so its API
   * is whatever that class defines.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final RadioGroup llGoods;

  @NonNull
  public final ConstraintLayout mClDetail;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbSaleCount;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final TextView tvNewGoodsLabel;

  @NonNull
  public final TextView tvNewGoodsSaleAmountLabel;

  @NonNull
  public final TextView tvNewGoodsSaleAmountValue;

  @NonNull
  public final TextView tvNewGoodsSaleLabel;

  @NonNull
  public final TextView tvNewGoodsSaleValue;

  @NonNull
  public final TextView tvNewGoodsValue;

  @NonNull
  public final View viewChoose;

  /**
   * A custom view from com.talravel.aidata.widget and the last lookup in bind, so it is reported
   * missing only when all twenty-two earlier views were found.
   */
  @NonNull
  public final PriceRadioButtonView viewPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores them without checking.
   */
  private FragmentShopDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull FloatingActionButton fabTop,
      @NonNull RadioGroup llGoods, @NonNull ConstraintLayout mClDetail,
      @NonNull IconFontTextView mIconRank, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvRank, @NonNull View mViewEnd, @NonNull View mViewRank,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbFollow,
      @NonNull RadioButton rbSaleCount, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose,
      @NonNull TextView tvNewGoodsLabel, @NonNull TextView tvNewGoodsSaleAmountLabel,
      @NonNull TextView tvNewGoodsSaleAmountValue, @NonNull TextView tvNewGoodsSaleLabel,
      @NonNull TextView tvNewGoodsSaleValue, @NonNull TextView tvNewGoodsValue,
      @NonNull View viewChoose, @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.fabTop = fabTop;
    this.llGoods = llGoods;
    this.mClDetail = mClDetail;
    this.mIconRank = mIconRank;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewEnd = mViewEnd;
    this.mViewRank = mViewRank;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbSaleCount = rbSaleCount;
    this.rvGoodsList = rvGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.tvNewGoodsLabel = tvNewGoodsLabel;
    this.tvNewGoodsSaleAmountLabel = tvNewGoodsSaleAmountLabel;
    this.tvNewGoodsSaleAmountValue = tvNewGoodsSaleAmountValue;
    this.tvNewGoodsSaleLabel = tvNewGoodsSaleLabel;
    this.tvNewGoodsSaleValue = tvNewGoodsSaleValue;
    this.tvNewGoodsValue = tvNewGoodsValue;
    this.viewChoose = viewChoose;
    this.viewPrice = viewPrice;
  }

  /**
   * For inflate this is the freshly inflated layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the XML root gets no container LayoutParams, so the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentShopDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent still supplies
    // LayoutParams for the root, but inflate then returns the root itself, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_shop_detail_new, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * The root may come from any source, but it must be a FrameLayout, because the final cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static FragmentShopDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores id before its lookup, so a break leaves the failing id behind; a full pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.clTab;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // result is cast to the local's type, so a view of another type fails with
      // ClassCastException rather than null.
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.llGoods;
      RadioGroup llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.mClDetail;
      ConstraintLayout mClDetail = ViewBindings.findChildViewById(rootView, id);
      if (mClDetail == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not the app's R. The view in this layout
      // must carry that module's id or the lookup fails.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.rbDef;
      RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
      if (rbDef == null) {
        break missingId;
      }

      id = R.id.rbFollow;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rbSaleCount;
      // Order decides the message. If both rbSaleCount and viewPrice were absent, this break
      // leaves id equal to R.id.rbSaleCount, and viewPrice is never looked up.
      RadioButton rbSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rbSaleCount == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsLabel;
      TextView tvNewGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsSaleAmountLabel;
      TextView tvNewGoodsSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsSaleAmountValue;
      TextView tvNewGoodsSaleAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsSaleAmountValue == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsSaleLabel;
      TextView tvNewGoodsSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsSaleLabel == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsSaleValue;
      TextView tvNewGoodsSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsSaleValue == null) {
        break missingId;
      }

      id = R.id.tvNewGoodsValue;
      TextView tvNewGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGoodsValue == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      PriceRadioButtonView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded.
      return new FragmentShopDetailNewBinding((FrameLayout) rootView, clTab, fabTop, llGoods,
          mClDetail, mIconRank, mTvChooseNum, mTvRank, mViewEnd, mViewRank, rbDef, rbFollow,
          rbSaleCount, rvGoodsList, tvChoose, tvIconChoose, tvNewGoodsLabel, tvNewGoodsSaleAmountLabel,
          tvNewGoodsSaleAmountValue, tvNewGoodsSaleLabel, tvNewGoodsSaleValue, tvNewGoodsValue,
          viewChoose, viewPrice);
    }
    // Turns the numeric id into its package:type/entry name, for a readable message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // If tvChoose were the first view not found, the message would end in id/tvChoose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
