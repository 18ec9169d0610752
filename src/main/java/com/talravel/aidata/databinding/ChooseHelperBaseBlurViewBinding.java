/*
 * Binds the choose_helper_base_blur_view layout, a FrameLayout root with twenty-six descendants
 * found by id. These are sixteen FilterItemView rows, four TextViews, two ImageViews, a
 * ConstraintLayout, a ScrollView, a LeftRightButton and a plain View. Both inflate overloads build
 * the tree and call bind, which resolves the views in a fixed sequence and stops at the first one
 * missing. The root appears twice in the result, as getRoot and as flRoot, and every field is
 * non-null once construction succeeds.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.LeftRightButton;
import com.talravel.aidata.widget.FilterItemView;

public final class ChooseHelperBaseBlurViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FilterItemView fiFollowCount;

  @NonNull
  public final FilterItemView fiGoodsCategory;

  @NonNull
  public final FilterItemView fiGoodsDate;

  @NonNull
  public final FilterItemView fiGoodsPrice;

  @NonNull
  public final FilterItemView fiGoodsProperty;

  @NonNull
  public final FilterItemView fiJuhuasuan;

  @NonNull
  public final FilterItemView fiMarketStyle;

  @NonNull
  public final FilterItemView fiMarketType;

  @NonNull
  public final FilterItemView fiMonthSaleCount;

  @NonNull
  public final FilterItemView fiSaleCount;

  @NonNull
  public final FilterItemView fiSeason;

  @NonNull
  public final FilterItemView fiShopGroup;

  @NonNull
  public final FilterItemView fiShopStyle;

  @NonNull
  public final FilterItemView fiShopType;

  @NonNull
  public final FilterItemView fiTTGoods;

  @NonNull
  public final FilterItemView fiTaobaoLive;

  /**
   * Not a child: bind assigns the root itself here, so flRoot and getRoot() always return the same
   * object.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LeftRightButton lrButton;

  @NonNull
  public final ScrollView mScroll;

  @NonNull
  public final TextView mTvGoodsBaseSign;

  @NonNull
  public final TextView mTvGoodsSign;

  @NonNull
  public final TextView mTvShopSign;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters, fields and bind's lookups all follow one name order. Sixteen parameters share the
   * FilterItemView type, so swapping two of them still compiles but wires each field to the wrong
   * row.
   */
  private ChooseHelperBaseBlurViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FilterItemView fiFollowCount,
      @NonNull FilterItemView fiGoodsCategory, @NonNull FilterItemView fiGoodsDate,
      @NonNull FilterItemView fiGoodsPrice, @NonNull FilterItemView fiGoodsProperty,
      @NonNull FilterItemView fiJuhuasuan, @NonNull FilterItemView fiMarketStyle,
      @NonNull FilterItemView fiMarketType, @NonNull FilterItemView fiMonthSaleCount,
      @NonNull FilterItemView fiSaleCount, @NonNull FilterItemView fiSeason,
      @NonNull FilterItemView fiShopGroup, @NonNull FilterItemView fiShopStyle,
      @NonNull FilterItemView fiShopType, @NonNull FilterItemView fiTTGoods,
      @NonNull FilterItemView fiTaobaoLive, @NonNull FrameLayout flRoot, @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose, @NonNull LeftRightButton lrButton, @NonNull ScrollView mScroll,
      @NonNull TextView mTvGoodsBaseSign, @NonNull TextView mTvGoodsSign,
      @NonNull TextView mTvShopSign, @NonNull TextView tvFilterTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fiFollowCount = fiFollowCount;
    this.fiGoodsCategory = fiGoodsCategory;
    this.fiGoodsDate = fiGoodsDate;
    this.fiGoodsPrice = fiGoodsPrice;
    this.fiGoodsProperty = fiGoodsProperty;
    this.fiJuhuasuan = fiJuhuasuan;
    this.fiMarketStyle = fiMarketStyle;
    this.fiMarketType = fiMarketType;
    this.fiMonthSaleCount = fiMonthSaleCount;
    this.fiSaleCount = fiSaleCount;
    this.fiSeason = fiSeason;
    this.fiShopGroup = fiShopGroup;
    this.fiShopStyle = fiShopStyle;
    this.fiShopType = fiShopType;
    this.fiTTGoods = fiTTGoods;
    this.fiTaobaoLive = fiTaobaoLive;
    this.flRoot = flRoot;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.lrButton = lrButton;
    this.mScroll = mScroll;
    this.mTvGoodsBaseSign = mTvGoodsBaseSign;
    this.mTvGoodsSign = mTvGoodsSign;
    this.mTvShopSign = mTvShopSign;
    this.tvFilterTitle = tvFilterTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout held in flRoot; this is the view to add to a container or pass
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ChooseHelperBaseBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, so use this only when the caller
    // sets layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseHelperBaseBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the root's layout params. Attaching happens separately below,
    // so bind always receives the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.choose_helper_base_blur_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseHelperBaseBlurViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This order decides which id the error reports when several views are absent: clContent is
      // checked first and viewStatusBar last.
      id = R.id.clContent;
      // findChildViewById returns the match cast to the variable's type. A view with the right id
      // but the wrong class therefore throws ClassCastException here instead of reaching the null
      // check.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fiFollowCount;
      FilterItemView fiFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (fiFollowCount == null) {
        break missingId;
      }

      id = R.id.fiGoodsCategory;
      FilterItemView fiGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsCategory == null) {
        break missingId;
      }

      id = R.id.fiGoodsDate;
      FilterItemView fiGoodsDate = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsDate == null) {
        break missingId;
      }

      id = R.id.fiGoodsPrice;
      FilterItemView fiGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsPrice == null) {
        break missingId;
      }

      id = R.id.fiGoodsProperty;
      FilterItemView fiGoodsProperty = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsProperty == null) {
        break missingId;
      }

      id = R.id.fiJuhuasuan;
      FilterItemView fiJuhuasuan = ViewBindings.findChildViewById(rootView, id);
      if (fiJuhuasuan == null) {
        break missingId;
      }

      id = R.id.fiMarketStyle;
      FilterItemView fiMarketStyle = ViewBindings.findChildViewById(rootView, id);
      if (fiMarketStyle == null) {
        break missingId;
      }

      id = R.id.fiMarketType;
      FilterItemView fiMarketType = ViewBindings.findChildViewById(rootView, id);
      if (fiMarketType == null) {
        break missingId;
      }

      id = R.id.fiMonthSaleCount;
      FilterItemView fiMonthSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (fiMonthSaleCount == null) {
        break missingId;
      }

      id = R.id.fiSaleCount;
      FilterItemView fiSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (fiSaleCount == null) {
        break missingId;
      }

      id = R.id.fiSeason;
      FilterItemView fiSeason = ViewBindings.findChildViewById(rootView, id);
      if (fiSeason == null) {
        break missingId;
      }

      id = R.id.fiShopGroup;
      FilterItemView fiShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiShopGroup == null) {
        break missingId;
      }

      id = R.id.fiShopStyle;
      FilterItemView fiShopStyle = ViewBindings.findChildViewById(rootView, id);
      if (fiShopStyle == null) {
        break missingId;
      }

      id = R.id.fiShopType;
      FilterItemView fiShopType = ViewBindings.findChildViewById(rootView, id);
      if (fiShopType == null) {
        break missingId;
      }

      id = R.id.fiTTGoods;
      FilterItemView fiTTGoods = ViewBindings.findChildViewById(rootView, id);
      if (fiTTGoods == null) {
        break missingId;
      }

      id = R.id.fiTaobaoLive;
      FilterItemView fiTaobaoLive = ViewBindings.findChildViewById(rootView, id);
      if (fiTaobaoLive == null) {
        break missingId;
      }

      // The root serves as flRoot with no lookup and no change to id. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      // ivClose is found under R.id.iv_close, the only id in this list written with an underscore,
      // so renaming it in the layout means changing this line too.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lrButton;
      LeftRightButton lrButton = ViewBindings.findChildViewById(rootView, id);
      if (lrButton == null) {
        break missingId;
      }

      // mScroll is searched for from rootView like the others, and so are views nested inside it;
      // none of them is resolved through the ScrollView.
      id = R.id.mScroll;
      ScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      // Each of the three sign text views is a separate lookup, and none has to sit inside mScroll
      // or clContent, only somewhere under the root.
      id = R.id.mTvGoodsBaseSign;
      TextView mTvGoodsBaseSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsBaseSign == null) {
        break missingId;
      }

      id = R.id.mTvGoodsSign;
      TextView mTvGoodsSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsSign == null) {
        break missingId;
      }

      id = R.id.mTvShopSign;
      TextView mTvShopSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopSign == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // viewStatusBar is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The root is cast again for rootView,
      // giving the same object already stored as flRoot.
      return new ChooseHelperBaseBlurViewBinding((FrameLayout) rootView, clContent, fiFollowCount,
          fiGoodsCategory, fiGoodsDate, fiGoodsPrice, fiGoodsProperty, fiJuhuasuan, fiMarketStyle,
          fiMarketType, fiMonthSaleCount, fiSaleCount, fiSeason, fiShopGroup, fiShopStyle,
          fiShopType, fiTTGoods, fiTaobaoLive, flRoot, ivBlur, ivClose, lrButton, mScroll,
          mTvGoodsBaseSign, mTvGoodsSign, mTvShopSign, tvFilterTitle, viewStatusBar);
    }
    // Example: if fiSeason is absent, the chain breaks after eleven successful lookups with id at
    // R.id.fiSeason, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
