/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, and
 * exposes 23 required descendants as final fields. Callers enter through inflate, which inflates
 * the layout and passes its root to bind, or call bind directly on a view inflated elsewhere. bind
 * looks up every descendant by ID in a fixed order and calls the private constructor only after
 * all of them are found, so an instance never holds a null view. The first ID that cannot be found
 * is turned into its resource name and thrown as a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityTaobaoNewImageGalleryDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view instance bind received, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mBottomBar;

  @NonNull
  public final Space mBottomSpace;

  @NonNull
  public final LinearLayout mBtnCollect;

  @NonNull
  public final LinearLayout mBtnDetail;

  @NonNull
  public final LinearLayout mBtnDownload;

  @NonNull
  public final TextView mBtnGuideContinue;

  @NonNull
  public final LinearLayout mBtnTaobao;

  @NonNull
  public final Guideline mGuideButtonTop;

  @NonNull
  public final ImageView mGuideGesture;

  @NonNull
  public final Guideline mGuideGestureTop;

  @NonNull
  public final FrameLayout mGuideGestureWrap;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, unlike the
   * layout-specific types of the other fields.
   */
  @NonNull
  public final View mGuideLineLeft;

  @NonNull
  public final View mGuideLineRight;

  @NonNull
  public final FrameLayout mGuideOverlay;

  @NonNull
  public final Guideline mGuideTextTop;

  @NonNull
  public final IconFontTextView mIvBack;

  @NonNull
  public final IconFontTextView mIvMore;

  @NonNull
  public final IconFontTextView mIvSearch;

  @NonNull
  public final LinearLayout mTopBar;

  @NonNull
  public final TextView mTvBack;

  @NonNull
  public final TextView mTvGuideHint;

  @NonNull
  public final TextView mTvProgress;

  @NonNull
  public final ViewPager mVpContent;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the fields are stored as given, with no further checks.
   */
  private ActivityTaobaoNewImageGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mBottomBar, @NonNull Space mBottomSpace,
      @NonNull LinearLayout mBtnCollect, @NonNull LinearLayout mBtnDetail,
      @NonNull LinearLayout mBtnDownload, @NonNull TextView mBtnGuideContinue,
      @NonNull LinearLayout mBtnTaobao, @NonNull Guideline mGuideButtonTop,
      @NonNull ImageView mGuideGesture, @NonNull Guideline mGuideGestureTop,
      @NonNull FrameLayout mGuideGestureWrap, @NonNull View mGuideLineLeft,
      @NonNull View mGuideLineRight, @NonNull FrameLayout mGuideOverlay,
      @NonNull Guideline mGuideTextTop, @NonNull IconFontTextView mIvBack,
      @NonNull IconFontTextView mIvMore, @NonNull IconFontTextView mIvSearch,
      @NonNull LinearLayout mTopBar, @NonNull TextView mTvBack, @NonNull TextView mTvGuideHint,
      @NonNull TextView mTvProgress, @NonNull ViewPager mVpContent) {
    this.rootView = rootView;
    this.mBottomBar = mBottomBar;
    this.mBottomSpace = mBottomSpace;
    this.mBtnCollect = mBtnCollect;
    this.mBtnDetail = mBtnDetail;
    this.mBtnDownload = mBtnDownload;
    this.mBtnGuideContinue = mBtnGuideContinue;
    this.mBtnTaobao = mBtnTaobao;
    this.mGuideButtonTop = mGuideButtonTop;
    this.mGuideGesture = mGuideGesture;
    this.mGuideGestureTop = mGuideGestureTop;
    this.mGuideGestureWrap = mGuideGestureWrap;
    this.mGuideLineLeft = mGuideLineLeft;
    this.mGuideLineRight = mGuideLineRight;
    this.mGuideOverlay = mGuideOverlay;
    this.mGuideTextTop = mGuideTextTop;
    this.mIvBack = mIvBack;
    this.mIvMore = mIvMore;
    this.mIvSearch = mIvSearch;
    this.mTopBar = mTopBar;
    this.mTvBack = mTvBack;
    this.mTvGuideHint = mTvGuideHint;
    this.mTvProgress = mTvProgress;
    this.mVpContent = mVpContent;
  }

  /**
   * Returns the same root instance on every call; this is the view to hand to a window or parent,
   * while the public fields point at its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_* attributes that need a
   * parent's LayoutParams are not applied.
   */
  @NonNull
  public static ActivityTaobaoNewImageGalleryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaobaoNewImageGalleryDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than parent; a non-null parent is still used to build that root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_taobao_new_image_gallery_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the root is appended after inflation, at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all 23 IDs; if every lookup
   * succeeds but rootView is another type, the cast in the return throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public static ActivityTaobaoNewImageGalleryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block can only
    // end normally through its return, so reaching the code after it always means a view was
    // missing.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // e.g. both mBottomBar and mVpContent missing reports mBottomBar.
      id = R.id.mBottomBar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; its generic result is cast on assignment, so a view with this ID but another class
      // throws ClassCastException here rather than returning null.
      ConstraintLayout mBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.mBottomSpace;
      Space mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      id = R.id.mBtnCollect;
      LinearLayout mBtnCollect = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCollect == null) {
        break missingId;
      }

      id = R.id.mBtnDetail;
      LinearLayout mBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDetail == null) {
        break missingId;
      }

      id = R.id.mBtnDownload;
      LinearLayout mBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDownload == null) {
        break missingId;
      }

      id = R.id.mBtnGuideContinue;
      TextView mBtnGuideContinue = ViewBindings.findChildViewById(rootView, id);
      if (mBtnGuideContinue == null) {
        break missingId;
      }

      id = R.id.mBtnTaobao;
      LinearLayout mBtnTaobao = ViewBindings.findChildViewById(rootView, id);
      if (mBtnTaobao == null) {
        break missingId;
      }

      id = R.id.mGuideButtonTop;
      Guideline mGuideButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (mGuideButtonTop == null) {
        break missingId;
      }

      id = R.id.mGuideGesture;
      ImageView mGuideGesture = ViewBindings.findChildViewById(rootView, id);
      if (mGuideGesture == null) {
        break missingId;
      }

      id = R.id.mGuideGestureTop;
      Guideline mGuideGestureTop = ViewBindings.findChildViewById(rootView, id);
      if (mGuideGestureTop == null) {
        break missingId;
      }

      id = R.id.mGuideGestureWrap;
      FrameLayout mGuideGestureWrap = ViewBindings.findChildViewById(rootView, id);
      if (mGuideGestureWrap == null) {
        break missingId;
      }

      id = R.id.mGuideLineLeft;
      View mGuideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (mGuideLineLeft == null) {
        break missingId;
      }

      id = R.id.mGuideLineRight;
      View mGuideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (mGuideLineRight == null) {
        break missingId;
      }

      id = R.id.mGuideOverlay;
      FrameLayout mGuideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mGuideOverlay == null) {
        break missingId;
      }

      id = R.id.mGuideTextTop;
      Guideline mGuideTextTop = ViewBindings.findChildViewById(rootView, id);
      if (mGuideTextTop == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      IconFontTextView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvMore;
      IconFontTextView mIvMore = ViewBindings.findChildViewById(rootView, id);
      if (mIvMore == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      IconFontTextView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      LinearLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvGuideHint;
      TextView mTvGuideHint = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuideHint == null) {
        break missingId;
      }

      id = R.id.mTvProgress;
      TextView mTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mTvProgress == null) {
        break missingId;
      }

      id = R.id.mVpContent;
      ViewPager mVpContent = ViewBindings.findChildViewById(rootView, id);
      if (mVpContent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the arguments follow the constructor's
      // parameter order exactly, and two Guidelines or TextViews swapped here would compile but
      // bind the wrong views.
      return new ActivityTaobaoNewImageGalleryDetailBinding((ConstraintLayout) rootView, mBottomBar,
          mBottomSpace, mBtnCollect, mBtnDetail, mBtnDownload, mBtnGuideContinue, mBtnTaobao,
          mGuideButtonTop, mGuideGesture, mGuideGestureTop, mGuideGestureWrap, mGuideLineLeft,
          mGuideLineRight, mGuideOverlay, mGuideTextTop, mIvBack, mIvMore, mIvSearch, mTopBar,
          mTvBack, mTvGuideHint, mTvProgress, mVpContent);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into a readable
    // name such as com.talravel.aidata:id/mVpContent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the view's name keeps every field non-null afterwards, instead of
    // letting a null surface later at some use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
