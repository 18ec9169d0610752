/*
 * Gives typed, final references to the 31 child views of the item_base_zk_picture layout and to
 * its ConstraintLayout root, so item code can reach each child without doing its own lookups. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind fetches every
 * child by ID in a fixed order and calls the private constructor only when all of them are
 * present; otherwise it throws, naming the first ID it could not find. Instances hold no other
 * state, and each field is set once and never reassigned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Implements ViewBinding so generic code can reach the item's root through getRoot; instances are
 * built only by bind, since the constructor is private.
 */
public final class ItemBaseZkPictureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to ConstraintLayout, so a root of any other type fails before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * The two Group fields are looked up the same way as plain views, and bind requires both to
   * exist even though a Group draws nothing itself.
   */
  @NonNull
  public final Group mGroupBlogger;

  @NonNull
  public final Group mGroupInsGoods;

  /**
   * The three IconFontTextView fields use the app's own widget class, so the layout must declare
   * that class or a subclass at these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIconCollect;

  @NonNull
  public final IconFontTextView mIconComment;

  @NonNull
  public final IconFontTextView mIconLike;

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
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlComment;

  @NonNull
  public final LinearLayout mLlLike;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final TextView mTvComment;

  @NonNull
  public final TextView mTvGuide;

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
  public final TextView mTvUpdateDate;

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
   * selectMask and ivSelectState are the only fields whose IDs are snake_case (select_mask,
   * iv_select_state), so searching the layout XML for the field name will not find them.
   */
  @NonNull
  public final View selectMask;

  /**
   * vsBottomContainer must be a FrameLayout or a subclass; it is checked last, so it is named in
   * the error only when every earlier ID was found.
   */
  @NonNull
  public final FrameLayout vsBottomContainer;

  /**
   * Stores views that bind has already verified; it does no checks of its own, so every argument
   * reaching it has passed the null tests in bind.
   */
  private ItemBaseZkPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull Group mGroupBlogger,
      @NonNull Group mGroupInsGoods, @NonNull IconFontTextView mIconCollect,
      @NonNull IconFontTextView mIconComment, @NonNull IconFontTextView mIconLike,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvHead,
      @NonNull ImageView mIvInsGoodsBlogger, @NonNull ImageView mIvMultiple,
      @NonNull ImageView mIvPicture, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlComment, @NonNull LinearLayout mLlLike, @NonNull TextView mTvCollect,
      @NonNull TextView mTvComment, @NonNull TextView mTvGuide,
      @NonNull TextView mTvInsGoodsBlogger, @NonNull TextView mTvInsGoodsName,
      @NonNull TextView mTvInsGoodsPrice, @NonNull TextView mTvLike, @NonNull TextView mTvMarkStatus,
      @NonNull TextView mTvName, @NonNull TextView mTvUpdateDate, @NonNull View mViewBackGround,
      @NonNull View mViewBloggerClick, @NonNull View mViewPadding, @NonNull View mViewPaddingGoods,
      @NonNull View mViewShadow, @NonNull View selectMask, @NonNull FrameLayout vsBottomContainer) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mGroupBlogger = mGroupBlogger;
    this.mGroupInsGoods = mGroupInsGoods;
    this.mIconCollect = mIconCollect;
    this.mIconComment = mIconComment;
    this.mIconLike = mIconLike;
    this.mIconVideo = mIconVideo;
    this.mIvHead = mIvHead;
    this.mIvInsGoodsBlogger = mIvInsGoodsBlogger;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mLlCollect = mLlCollect;
    this.mLlComment = mLlComment;
    this.mLlLike = mLlLike;
    this.mTvCollect = mTvCollect;
    this.mTvComment = mTvComment;
    this.mTvGuide = mTvGuide;
    this.mTvInsGoodsBlogger = mTvInsGoodsBlogger;
    this.mTvInsGoodsName = mTvInsGoodsName;
    this.mTvInsGoodsPrice = mTvInsGoodsPrice;
    this.mTvLike = mTvLike;
    this.mTvMarkStatus = mTvMarkStatus;
    this.mTvName = mTvName;
    this.mTvUpdateDate = mTvUpdateDate;
    this.mViewBackGround = mViewBackGround;
    this.mViewBloggerClick = mViewBloggerClick;
    this.mViewPadding = mViewPadding;
    this.mViewPaddingGoods = mViewPaddingGoods;
    this.mViewShadow = mViewShadow;
    this.selectMask = selectMask;
    this.vsBottomContainer = vsBottomContainer;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; this is the view to hand to a list
   * holder or to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent the inflater creates no
   * layout params from the root's layout attributes, so whoever adds the root later must supply
   * them.
   */
  @NonNull
  public static ItemBaseZkPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemBaseZkPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a real parent still lets the inflater build
    // layout params of the parent's type from the root's layout attributes, while leaving
    // attaching to the next step.
    View root = inflater.inflate(R.layout.item_base_zk_picture, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required child is missing the exception is
      // thrown with the view already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and which holds all 31 IDs below that
   * root, so it can also be used on a view inflated elsewhere.
   */
  @NonNull
  public static ItemBaseZkPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block gives every failed lookup a single exit: each break jumps past the return
    // to the error path, and id still holds the ID being searched, which is how the message names
    // it.
    missingId: {
      // Each lookup assigns id first so the error path can see it; the result is cast to the field
      // type at assignment, so a view of the wrong class under the right ID throws
      // ClassCastException rather than the missing-view error.
      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      // Lookups follow the order of the constructor's parameters; for example, if both mIvHead and
      // mTvName are absent, the check for mIvHead runs first and the message names it.
      id = R.id.mGroupBlogger;
      Group mGroupBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBlogger == null) {
        break missingId;
      }

      id = R.id.mGroupInsGoods;
      Group mGroupInsGoods = ViewBindings.findChildViewById(rootView, id);
      if (mGroupInsGoods == null) {
        break missingId;
      }

      id = R.id.mIconCollect;
      IconFontTextView mIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (mIconCollect == null) {
        break missingId;
      }

      id = R.id.mIconComment;
      IconFontTextView mIconComment = ViewBindings.findChildViewById(rootView, id);
      if (mIconComment == null) {
        break missingId;
      }

      id = R.id.mIconLike;
      IconFontTextView mIconLike = ViewBindings.findChildViewById(rootView, id);
      if (mIconLike == null) {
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

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlComment;
      LinearLayout mLlComment = ViewBindings.findChildViewById(rootView, id);
      if (mLlComment == null) {
        break missingId;
      }

      id = R.id.mLlLike;
      LinearLayout mLlLike = ViewBindings.findChildViewById(rootView, id);
      if (mLlLike == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvComment;
      TextView mTvComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvComment == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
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

      id = R.id.mTvUpdateDate;
      TextView mTvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateDate == null) {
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

      // This ID comes from com.talravel.filter_ease.R, not the app's own R. The view in this
      // layout must carry the ID declared in that module for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // select_mask is looked up in the app's own R again, unlike the ID just before it.
      id = R.id.select_mask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.vsBottomContainer;
      FrameLayout vsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomContainer == null) {
        break missingId;
      }

      // Only children were searched above, so the root's own type is checked only by this cast,
      // after all lookups have succeeded.
      return new ItemBaseZkPictureBinding((ConstraintLayout) rootView, ivSelectState, mGroupBlogger,
          mGroupInsGoods, mIconCollect, mIconComment, mIconLike, mIconVideo, mIvHead,
          mIvInsGoodsBlogger, mIvMultiple, mIvPicture, mLlCollect, mLlComment, mLlLike, mTvCollect,
          mTvComment, mTvGuide, mTvInsGoodsBlogger, mTvInsGoodsName, mTvInsGoodsPrice, mTvLike,
          mTvMarkStatus, mTvName, mTvUpdateDate, mViewBackGround, mViewBloggerClick, mViewPadding,
          mViewPaddingGoods, mViewShadow, selectMask, vsBottomContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // an ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
