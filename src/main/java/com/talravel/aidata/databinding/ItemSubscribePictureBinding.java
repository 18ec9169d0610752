/*
 * Holds typed references to sixteen views inside R.layout.item_subscribe_picture: two
 * ConstraintLayout Group helpers, five ImageViews, six TextViews, one IconFontTextView and two
 * plain Views. inflate creates the tree and hands it to bind, and bind resolves the ids in field
 * order, building the binding only when all sixteen are found. One id comes from a different R
 * class than the rest, so the layout must carry a view with that package's id for bind to succeed.
 * A missing view ends in a NullPointerException that names it.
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

public final class ItemSubscribePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; changing its visibility changes the visibility of every view it
   * references, so one call shows or hides a whole set of views.
   */
  @NonNull
  public final Group mGroupBlogger;

  /**
   * Same kind of helper as mGroupBlogger, but with its own referenced views, so the two sets can
   * be toggled separately.
   */
  @NonNull
  public final Group mGroupInsGoods;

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
  public final TextView mTvGuide;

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
  public final TextView mTvName;

  /**
   * Typed as a plain View because only View members are needed to reach it; listeners or
   * visibility can still be set on it.
   */
  @NonNull
  public final View mViewBloggerClick;

  @NonNull
  public final View mViewShadow;

  /**
   * Private, and reached only from bind after all sixteen lookups have returned non-null, so every
   * field is safe to dereference without a check.
   */
  private ItemSubscribePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupBlogger, @NonNull Group mGroupInsGoods, @NonNull ImageView mIconVideo,
      @NonNull ImageView mIvHead, @NonNull ImageView mIvInsGoodsBlogger,
      @NonNull ImageView mIvMultiple, @NonNull ImageView mIvPicture, @NonNull TextView mTvGuide,
      @NonNull IconFontTextView mTvIconLike, @NonNull TextView mTvInsGoodsBlogger,
      @NonNull TextView mTvInsGoodsName, @NonNull TextView mTvInsGoodsPrice,
      @NonNull TextView mTvLike, @NonNull TextView mTvName, @NonNull View mViewBloggerClick,
      @NonNull View mViewShadow) {
    this.rootView = rootView;
    this.mGroupBlogger = mGroupBlogger;
    this.mGroupInsGoods = mGroupInsGoods;
    this.mIconVideo = mIconVideo;
    this.mIvHead = mIvHead;
    this.mIvInsGoodsBlogger = mIvInsGoodsBlogger;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mTvGuide = mTvGuide;
    this.mTvIconLike = mTvIconLike;
    this.mTvInsGoodsBlogger = mTvInsGoodsBlogger;
    this.mTvInsGoodsName = mTvInsGoodsName;
    this.mTvInsGoodsPrice = mTvInsGoodsPrice;
    this.mTvLike = mTvLike;
    this.mTvName = mTvName;
    this.mViewBloggerClick = mViewBloggerClick;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the step below; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_subscribe_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two Group ids are looked up first, so a layout missing a Group reports it ahead of any
      // missing image or text view.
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

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvIconLike;
      // Declared as IconFontTextView, so the view under this id must be that class or a subclass,
      // or the assignment throws ClassCastException.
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

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mViewBloggerClick;
      View mViewBloggerClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewBloggerClick == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R rather than the app's own R, so renaming
      // or removing it there breaks this lookup; the error path still resolves its name through
      // rootView's Resources.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all sixteen lookups.
      return new ItemSubscribePictureBinding((ConstraintLayout) rootView, mGroupBlogger,
          mGroupInsGoods, mIconVideo, mIvHead, mIvInsGoodsBlogger, mIvMultiple, mIvPicture,
          mTvGuide, mTvIconLike, mTvInsGoodsBlogger, mTvInsGoodsName, mTvInsGoodsPrice, mTvLike,
          mTvName, mViewBloggerClick, mViewShadow);
    }
    // Only reached by a break, with id holding the first of the sixteen ids that was not found, so
    // at most one missing view is ever reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
