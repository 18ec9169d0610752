/*
 * Gives an inspiration list item typed access to the twenty-five views under the root of
 * item_inspiration_list, plus the root itself. The two inflate overloads create the tree and pass
 * it to bind. bind walks the required ids in a fixed order, stops at the first one it cannot find,
 * and otherwise builds the instance through the private constructor. Every reference is final and
 * set once, so a binding stays tied to the view tree it was created from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemInspirationListBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. It is kept private and exposed only through
   * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group mGroupBlogger;

  /**
   * Also a Group whose visibility passes to the views it references; it and mGroupBlogger can be
   * toggled independently of each other.
   */
  @NonNull
  public final Group mGroupInsGoods;

  @NonNull
  public final ImageView mIconSelected;

  @NonNull
  public final ImageView mIconUnselected;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final ImageView mIvInsGoodsBlogger;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final View mNoCheckAuthMask;

  @NonNull
  public final TextView mTvAuth;

  @NonNull
  public final TextView mTvGuide;

  /**
   * Typed as the project's IconFontTextView, so bind's typed assignment needs the layout to use
   * that class for this id; any other class throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView mTvIconLike;

  @NonNull
  public final TextView mTvInsGoodsBlogger;

  @NonNull
  public final TextView mTvInsGoodsName;

  @NonNull
  public final TextView mTvInsGoodsPrice;

  @NonNull
  public final TextView mTvLike;

  @NonNull
  public final TextView mTvMarkStatus;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final View mViewBackGround;

  @NonNull
  public final View mViewBloggerClick;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewPaddingGoods;

  @NonNull
  public final View mViewShadow;

  /**
   * Last in lookup order, so it is reported as missing only when all twenty-four earlier views are
   * present.
   */
  @NonNull
  public final View selectMask;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * this runs.
   */
  private ItemInspirationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupBlogger, @NonNull Group mGroupInsGoods,
      @NonNull ImageView mIconSelected, @NonNull ImageView mIconUnselected,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvHead,
      @NonNull ImageView mIvInsGoodsBlogger, @NonNull ImageView mIvMultiple,
      @NonNull ImageView mIvPicture, @NonNull View mNoCheckAuthMask, @NonNull TextView mTvAuth,
      @NonNull TextView mTvGuide, @NonNull IconFontTextView mTvIconLike,
      @NonNull TextView mTvInsGoodsBlogger, @NonNull TextView mTvInsGoodsName,
      @NonNull TextView mTvInsGoodsPrice, @NonNull TextView mTvLike, @NonNull TextView mTvMarkStatus,
      @NonNull TextView mTvName, @NonNull View mViewBackGround, @NonNull View mViewBloggerClick,
      @NonNull View mViewPadding, @NonNull View mViewPaddingGoods, @NonNull View mViewShadow,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.mGroupBlogger = mGroupBlogger;
    this.mGroupInsGoods = mGroupInsGoods;
    this.mIconSelected = mIconSelected;
    this.mIconUnselected = mIconUnselected;
    this.mIconVideo = mIconVideo;
    this.mIvHead = mIvHead;
    this.mIvInsGoodsBlogger = mIvInsGoodsBlogger;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mNoCheckAuthMask = mNoCheckAuthMask;
    this.mTvAuth = mTvAuth;
    this.mTvGuide = mTvGuide;
    this.mTvIconLike = mTvIconLike;
    this.mTvInsGoodsBlogger = mTvInsGoodsBlogger;
    this.mTvInsGoodsName = mTvInsGoodsName;
    this.mTvInsGoodsPrice = mTvInsGoodsPrice;
    this.mTvLike = mTvLike;
    this.mTvMarkStatus = mTvMarkStatus;
    this.mTvName = mTvName;
    this.mViewBackGround = mViewBackGround;
    this.mViewBloggerClick = mViewBloggerClick;
    this.mViewPadding = mViewPadding;
    this.mViewPaddingGoods = mViewPaddingGoods;
    this.mViewShadow = mViewShadow;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, so the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout parameters. Attaching happens
    // in the next step, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_inspiration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationListBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can be
    // reported after the block.
    int id;
    missingId: {
      // Lookups follow declaration order. The first absent view stops the scan, so later missing
      // views go unreported until it is present.
      id = R.id.mGroupBlogger;
      // findChildViewById searches the root's children rather than the root itself and returns
      // null when no descendant has the id. That null is the only signal used to detect a layout
      // lacking a required view.
      Group mGroupBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBlogger == null) {
        break missingId;
      }

      id = R.id.mGroupInsGoods;
      Group mGroupInsGoods = ViewBindings.findChildViewById(rootView, id);
      if (mGroupInsGoods == null) {
        break missingId;
      }

      id = R.id.mIconSelected;
      ImageView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.mIconUnselected;
      ImageView mIconUnselected = ViewBindings.findChildViewById(rootView, id);
      if (mIconUnselected == null) {
        break missingId;
      }

      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvInsGoodsBlogger;
      ImageView mIvInsGoodsBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mIvInsGoodsBlogger == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mNoCheckAuthMask;
      View mNoCheckAuthMask = ViewBindings.findChildViewById(rootView, id);
      if (mNoCheckAuthMask == null) {
        break missingId;
      }

      id = R.id.mTvAuth;
      TextView mTvAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvAuth == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvIconLike;
      IconFontTextView mTvIconLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconLike == null) {
        break missingId;
      }

      id = R.id.mTvInsGoodsBlogger;
      TextView mTvInsGoodsBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsGoodsBlogger == null) {
        break missingId;
      }

      id = R.id.mTvInsGoodsName;
      TextView mTvInsGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvInsGoodsPrice;
      TextView mTvInsGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mTvLike;
      TextView mTvLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvLike == null) {
        break missingId;
      }

      id = R.id.mTvMarkStatus;
      TextView mTvMarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkStatus == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mViewBackGround;
      View mViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (mViewBackGround == null) {
        break missingId;
      }

      id = R.id.mViewBloggerClick;
      View mViewBloggerClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewBloggerClick == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewPaddingGoods;
      View mViewPaddingGoods = ViewBindings.findChildViewById(rootView, id);
      if (mViewPaddingGoods == null) {
        break missingId;
      }

      // This id is resolved through com.talravel.filter_ease.R rather than the app's R. The view
      // in this layout must carry the id declared there.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      // If this view is absent, id already holds the filter_ease value, so the error message below
      // is built from that id and not from the app's R.
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ItemInspirationListBinding((ConstraintLayout) rootView, mGroupBlogger,
          mGroupInsGoods, mIconSelected, mIconUnselected, mIconVideo, mIvHead, mIvInsGoodsBlogger,
          mIvMultiple, mIvPicture, mNoCheckAuthMask, mTvAuth, mTvGuide, mTvIconLike,
          mTvInsGoodsBlogger, mTvInsGoodsName, mTvInsGoodsPrice, mTvLike, mTvMarkStatus, mTvName,
          mViewBackGround, mViewBloggerClick, mViewPadding, mViewPaddingGoods, mViewShadow,
          selectMask);
    }
    // Reached only through a break. Example: if the first five lookups succeed but mIvHead is
    // absent, id equals R.id.mIvHead, and the message ends with a name of the form
    // package:id/mIvHead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
