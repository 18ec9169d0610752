/*
 * Binds the item_find_shop layout and exposes its twenty-two required child views as final typed
 * fields next to the ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only once every
 * lookup has succeeded, so a holder never carries a null field. Every field is final, so a holder
 * cannot change after construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemFindShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddMonitor;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final LinearLayout mLlRecommend;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvTags;

  @NonNull
  public final TextView mTvAddMonitor;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvGoodsAll;

  @NonNull
  public final PriceTextView mTvGoodsNum;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvRecommendShopName;

  @NonNull
  public final LoadingButton mTvSubscribe;

  /**
   * mVFourCenter and mViewFourMask are held as plain View, so any widget carrying these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View mVFourCenter;

  @NonNull
  public final View mViewFourMask;

  /**
   * Only bind calls this constructor, after every argument has been found non-null. The parameter
   * order must match the argument list in bind's return statement, because several neighbours
   * share a type (mIvOne, mIvThree and mIvTwo are all RoundImageView) and a swapped pair would
   * still compile.
   */
  private ItemFindShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddMonitor, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconDown,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHeader,
      @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull LinearLayout mLlRecommend,
      @NonNull LinearLayout mLlTitle, @NonNull RecyclerView mRvTags, @NonNull TextView mTvAddMonitor,
      @NonNull TextView mTvFans, @NonNull TextView mTvGoodsAll, @NonNull PriceTextView mTvGoodsNum,
      @NonNull TextView mTvName, @NonNull TextView mTvRank, @NonNull TextView mTvRecommendShopName,
      @NonNull LoadingButton mTvSubscribe, @NonNull View mVFourCenter, @NonNull View mViewFourMask) {
    this.rootView = rootView;
    this.llAddMonitor = llAddMonitor;
    this.mCl = mCl;
    this.mClImg = mClImg;
    this.mIconDown = mIconDown;
    this.mIvFour = mIvFour;
    this.mIvHeader = mIvHeader;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mLlRecommend = mLlRecommend;
    this.mLlTitle = mLlTitle;
    this.mRvTags = mRvTags;
    this.mTvAddMonitor = mTvAddMonitor;
    this.mTvFans = mTvFans;
    this.mTvGoodsAll = mTvGoodsAll;
    this.mTvGoodsNum = mTvGoodsNum;
    this.mTvName = mTvName;
    this.mTvRank = mTvRank;
    this.mTvRecommendShopName = mTvRecommendShopName;
    this.mTvSubscribe = mTvSubscribe;
    this.mVFourCenter = mVFourCenter;
    this.mViewFourMask = mViewFourMask;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no container to build
   * params from and are dropped, and the view stays detached.
   */
  @NonNull
  public static ItemFindShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is this layout's root and
    // not the parent, which bind's cast depends on. The parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_find_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemFindShopBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // naming exactly the view that failed. Lookups run top to bottom: if both mTvFans and mTvName
    // were absent, the search stops at mTvFans and the message names only that one.
    missingId: {
      id = R.id.llAddMonitor;
      LinearLayout llAddMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llAddMonitor == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mLlRecommend;
      LinearLayout mLlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mLlRecommend == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      RecyclerView mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mTvAddMonitor;
      TextView mTvAddMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddMonitor == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvGoodsAll;
      TextView mTvGoodsAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsAll == null) {
        break missingId;
      }

      id = R.id.mTvGoodsNum;
      // If a view with this id exists but is not a PriceTextView, this assignment's cast throws
      // ClassCastException instead of producing the missing-view message.
      PriceTextView mTvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvRecommendShopName;
      TextView mTvRecommendShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommendShopName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mVFourCenter;
      View mVFourCenter = ViewBindings.findChildViewById(rootView, id);
      if (mVFourCenter == null) {
        break missingId;
      }

      id = R.id.mViewFourMask;
      View mViewFourMask = ViewBindings.findChildViewById(rootView, id);
      if (mViewFourMask == null) {
        break missingId;
      }

      // This line is reached only when all twenty-two lookups succeed. The cast requires the
      // layout root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemFindShopBinding((ConstraintLayout) rootView, llAddMonitor, mCl, mClImg,
          mIconDown, mIvFour, mIvHeader, mIvOne, mIvThree, mIvTwo, mLlRecommend, mLlTitle, mRvTags,
          mTvAddMonitor, mTvFans, mTvGoodsAll, mTvGoodsNum, mTvName, mTvRank, mTvRecommendShopName,
          mTvSubscribe, mVFourCenter, mViewFourMask);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // NullPointerException here reports a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
