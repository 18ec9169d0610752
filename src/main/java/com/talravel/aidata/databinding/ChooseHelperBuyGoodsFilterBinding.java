/*
 * Gives typed access to the views of the choose_helper_buy_goods_filter layout: a content
 * container, six FilterItemView rows, blur and close images, a LeftRightButton, a scroll view,
 * three text labels and a status-bar view. The inflate overloads create the view tree and pass its
 * root to bind. bind finds each required child by ID in a fixed order and only then calls the
 * private constructor. Since bind is the only way to get an instance, every public field is
 * non-null once one exists, and a layout lacking any listed ID throws instead.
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

public final class ChooseHelperBuyGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FilterItemView fiGoodsCategory;

  @NonNull
  public final FilterItemView fiGoodsDate;

  @NonNull
  public final FilterItemView fiGoodsPrice;

  @NonNull
  public final FilterItemView fiGoodsTodayRecommend;

  @NonNull
  public final FilterItemView fiSeason;

  @NonNull
  public final FilterItemView fiShopGroup;

  /**
   * Same object as the private root returned by getRoot; bind takes it by casting rootView, not by
   * an ID lookup.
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
  public final TextView mTvShopSign;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Called only from bind after every lookup has succeeded; the arguments follow field order.
   */
  private ChooseHelperBuyGoodsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FilterItemView fiGoodsCategory,
      @NonNull FilterItemView fiGoodsDate, @NonNull FilterItemView fiGoodsPrice,
      @NonNull FilterItemView fiGoodsTodayRecommend, @NonNull FilterItemView fiSeason,
      @NonNull FilterItemView fiShopGroup, @NonNull FrameLayout flRoot, @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose, @NonNull LeftRightButton lrButton, @NonNull ScrollView mScroll,
      @NonNull TextView mTvGoodsBaseSign, @NonNull TextView mTvShopSign,
      @NonNull TextView tvFilterTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fiGoodsCategory = fiGoodsCategory;
    this.fiGoodsDate = fiGoodsDate;
    this.fiGoodsPrice = fiGoodsPrice;
    this.fiGoodsTodayRecommend = fiGoodsTodayRecommend;
    this.fiSeason = fiSeason;
    this.fiShopGroup = fiShopGroup;
    this.flRoot = flRoot;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.lrButton = lrButton;
    this.mScroll = mScroll;
    this.mTvGoodsBaseSign = mTvGoodsBaseSign;
    this.mTvShopSign = mTvShopSign;
    this.tvFilterTitle = tvFilterTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root from a container, so the
   * caller supplies them when adding the view.
   */
  @NonNull
  public static ChooseHelperBuyGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseHelperBuyGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // parent only shapes the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.choose_helper_buy_goods_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The root is already in parent when bind checks its children, so a missing ID throws with the
    // view still attached.
    return bind(root);
  }

  @NonNull
  public static ChooseHelperBuyGoodsFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.clContent;
      // A null result means no view with this id exists under rootView. A view of another class
      // would instead throw ClassCastException on this assignment, since the lookup's return type
      // is inferred from the variable.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fiGoodsCategory;
      FilterItemView fiGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsCategory == null) {
        break missingId;
      }

      // Example: if clContent and fiGoodsCategory are found but fiGoodsDate is not, id holds
      // R.id.fiGoodsDate at the break and the message names that entry.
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

      id = R.id.fiGoodsTodayRecommend;
      FilterItemView fiGoodsTodayRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsTodayRecommend == null) {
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

      // Seven lookups precede this cast and no id is set here, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lrButton;
      LeftRightButton lrButton = ViewBindings.findChildViewById(rootView, id);
      if (lrButton == null) {
        break missingId;
      }

      id = R.id.mScroll;
      ScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.mTvGoodsBaseSign;
      TextView mTvGoodsBaseSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsBaseSign == null) {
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

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ChooseHelperBuyGoodsFilterBinding((FrameLayout) rootView, clContent,
          fiGoodsCategory, fiGoodsDate, fiGoodsPrice, fiGoodsTodayRecommend, fiSeason, fiShopGroup,
          flRoot, ivBlur, ivClose, lrButton, mScroll, mTvGoodsBaseSign, mTvShopSign, tvFilterTitle,
          viewStatusBar);
    }
    // Reached only through a break. getResourceName turns id into a package:id/entry name and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
