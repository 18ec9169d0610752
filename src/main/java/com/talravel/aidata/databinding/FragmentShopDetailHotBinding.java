/*
 * Holds typed references to the views of the fragment_shop_detail_hot layout so callers can reach
 * them without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind looks up every required child by id and fails on the first one it
 * cannot find. A finished instance only stores the FrameLayout root and its child views, and keeps
 * no other state.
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

/**
 * Every public field is final and set once from bind, so a binding always refers to the views of a
 * single inflated tree.
 */
public final class FragmentShopDetailHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final RadioGroup llGoods;

  @NonNull
  public final IconFontTextView mIconRank;

  /**
   * This id comes from the com.talravel.filter_ease R class, not this module's R, so the lookup
   * only succeeds if a view with that id is present in this layout's tree.
   */
  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final RadioGroup rgGoodsType;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final PriceRadioButtonView viewPrice;

  /**
   * Private, so instances come only through bind, which has already checked that none of these
   * views is null.
   */
  private FragmentShopDetailHotBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull FloatingActionButton fabTop,
      @NonNull RadioGroup llGoods, @NonNull IconFontTextView mIconRank,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvRank, @NonNull View mViewEnd,
      @NonNull View mViewRank, @NonNull RadioButton rbAll, @NonNull RadioButton rbDef,
      @NonNull RadioButton rbFollow, @NonNull RadioButton rbNew, @NonNull RadioButton rbNewest,
      @NonNull RadioGroup rgGoodsType, @NonNull RecyclerView rvGoodsList, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.fabTop = fabTop;
    this.llGoods = llGoods;
    this.mIconRank = mIconRank;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewEnd = mViewEnd;
    this.mViewRank = mViewRank;
    this.rbAll = rbAll;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbNew = rbNew;
    this.rbNewest = rbNewest;
    this.rgGoodsType = rgGoodsType;
    this.rvGoodsList = rvGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.viewChoose = viewChoose;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind needs. The parent is still used to build the root's layout params, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_shop_detail_hot, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDetailHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view. Lookups
    // run in field order and stop at the first gap. For example, if both tvChoose and viewPrice
    // were absent, only tvChoose would be reported.
    missingId: {
      id = R.id.clTab;
      // findChildViewById searches the descendants of rootView, so views nested inside containers
      // such as clTab are found too.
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

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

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

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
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

      id = R.id.rbNew;
      RadioButton rbNew = ViewBindings.findChildViewById(rootView, id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rbNewest;
      RadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.rgGoodsType;
      RadioGroup rgGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rgGoodsType == null) {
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

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException rather than a missing-view error.
      return new FragmentShopDetailHotBinding((FrameLayout) rootView, clTab, fabTop, llGoods,
          mIconRank, mTvChooseNum, mTvRank, mViewEnd, mViewRank, rbAll, rbDef, rbFollow, rbNew,
          rbNewest, rgGoodsType, rvGoodsList, tvChoose, tvIconChoose, viewChoose, viewPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view, for example one ending in
    // id/viewPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field, which is what the
    // @NonNull field annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
