/*
 * Gives typed access to the views of the choose_helper_mine_goods_filter layout: a content
 * container, seven FilterItemView rows, blur and close images, a LeftRightButton, a scroll view,
 * three labels and a status-bar view. Callers get an instance from inflate, which creates the tree
 * and calls bind, or from bind on a tree they already have. bind looks up each child by ID in
 * field order, stops at the first that is absent, and throws with its resource name. Only a full
 * set of matches reaches the private constructor, so no public field is ever null.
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

public final class ChooseHelperMineGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FilterItemView fiGoodsCategory;

  @NonNull
  public final FilterItemView fiGoodsCustomer;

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
   * Not a separate child: bind casts rootView itself, so this and getRoot() are the same view.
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
   * Receives views that bind has already checked; the constructor stores them without further
   * checks.
   */
  private ChooseHelperMineGoodsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FilterItemView fiGoodsCategory,
      @NonNull FilterItemView fiGoodsCustomer, @NonNull FilterItemView fiGoodsDate,
      @NonNull FilterItemView fiGoodsPrice, @NonNull FilterItemView fiGoodsTodayRecommend,
      @NonNull FilterItemView fiSeason, @NonNull FilterItemView fiShopGroup,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBlur, @NonNull ImageView ivClose,
      @NonNull LeftRightButton lrButton, @NonNull ScrollView mScroll,
      @NonNull TextView mTvGoodsBaseSign, @NonNull TextView mTvShopSign,
      @NonNull TextView tvFilterTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fiGoodsCategory = fiGoodsCategory;
    this.fiGoodsCustomer = fiGoodsCustomer;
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

  @NonNull
  public static ChooseHelperMineGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the root and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseHelperMineGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is this layout's root and not
    // parent; parent is used only to build layout params for it.
    View root = inflater.inflate(R.layout.choose_helper_mine_goods_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this line.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ChooseHelperMineGoodsFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.clContent;
      // Null means this id is absent below rootView. A view of a different class throws
      // ClassCastException here, because the generic lookup casts to the variable's type.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fiGoodsCategory;
      FilterItemView fiGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsCategory == null) {
        break missingId;
      }

      // Example: if clContent and fiGoodsCategory are found but fiGoodsCustomer is absent, the
      // break leaves id at R.id.fiGoodsCustomer and the exception message names it.
      id = R.id.fiGoodsCustomer;
      FilterItemView fiGoodsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsCustomer == null) {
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

      // Eight lookups come before this cast. A root that is not a FrameLayout fails here with
      // ClassCastException, and id is not changed.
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

      // The second cast fills the private root, the same object as flRoot.
      return new ChooseHelperMineGoodsFilterBinding((FrameLayout) rootView, clContent,
          fiGoodsCategory, fiGoodsCustomer, fiGoodsDate, fiGoodsPrice, fiGoodsTodayRecommend,
          fiSeason, fiShopGroup, flRoot, ivBlur, ivClose, lrButton, mScroll, mTvGoodsBaseSign,
          mTvShopSign, tvFilterTitle, viewStatusBar);
    }
    // Runs only after a break; the name has the form package:id/entry, and getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
