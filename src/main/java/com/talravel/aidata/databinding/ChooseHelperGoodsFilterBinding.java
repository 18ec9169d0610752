/*
 * Gives typed access to the views of the choose_helper_goods_filter layout: a content container,
 * five FilterItemView rows, blur and close images, a LeftRightButton, a scroll view, three labels
 * and a status-bar view. inflate builds the tree and hands its root to bind. bind resolves the
 * children by ID one after another and builds the object only when all are found. Each public
 * field is therefore non-null on any instance, and a layout missing one of these IDs ends in an
 * exception rather than a partly filled binding.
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

public final class ChooseHelperGoodsFilterBinding implements ViewBinding {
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
  public final FilterItemView fiSeason;

  @NonNull
  public final FilterItemView fiShopGroup;

  /**
   * Refers to the same FrameLayout as the private root; it comes from a cast in bind, with no ID
   * of its own to check.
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
   * Only bind reaches this, after every lookup has passed; nothing here re-checks for null.
   */
  private ChooseHelperGoodsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FilterItemView fiGoodsCategory,
      @NonNull FilterItemView fiGoodsDate, @NonNull FilterItemView fiGoodsPrice,
      @NonNull FilterItemView fiSeason, @NonNull FilterItemView fiShopGroup,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBlur, @NonNull ImageView ivClose,
      @NonNull LeftRightButton lrButton, @NonNull ScrollView mScroll,
      @NonNull TextView mTvGoodsBaseSign, @NonNull TextView mTvShopSign,
      @NonNull TextView tvFilterTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fiGoodsCategory = fiGoodsCategory;
    this.fiGoodsDate = fiGoodsDate;
    this.fiGoodsPrice = fiGoodsPrice;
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
  public static ChooseHelperGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseHelperGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.choose_helper_goods_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseHelperGoodsFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.clContent;
      // findChildViewById yields null when no view under rootView has this id. A match of the
      // wrong class fails with ClassCastException at this assignment instead.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.fiSeason;
      // Example: if clContent through fiGoodsPrice are found but fiSeason is absent, id is
      // R.id.fiSeason at the break, so the thrown message names fiSeason.
      FilterItemView fiSeason = ViewBindings.findChildViewById(rootView, id);
      if (fiSeason == null) {
        break missingId;
      }

      id = R.id.fiShopGroup;
      FilterItemView fiShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiShopGroup == null) {
        break missingId;
      }

      // Follows six lookups; a non-FrameLayout root throws ClassCastException here, not the
      // missing-view NullPointerException.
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

      // rootView is cast again for the private root, so getRoot() and flRoot give one object.
      return new ChooseHelperGoodsFilterBinding((FrameLayout) rootView, clContent, fiGoodsCategory,
          fiGoodsDate, fiGoodsPrice, fiSeason, fiShopGroup, flRoot, ivBlur, ivClose, lrButton,
          mScroll, mTvGoodsBaseSign, mTvShopSign, tvFilterTitle, viewStatusBar);
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName throws
    // Resources.NotFoundException if it cannot name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
