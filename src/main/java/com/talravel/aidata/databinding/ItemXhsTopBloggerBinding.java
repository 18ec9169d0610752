/*
 * Binds the item_xhs_top_blogger layout, a ConstraintLayout root with twenty-three required
 * children, to typed public fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks the children up by id one after another, in field declaration order. On
 * the first null it leaves its labeled block and throws an exception naming that id. The holder is
 * built only after all twenty-three lookups succeed, so every public field of a returned instance
 * is non-null and callers can use them without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ItemXhsTopBloggerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It stays private, so the root is reached only through that interface
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final ConstraintLayout mClRank;

  /**
   * mIconVideoFour, mIconVideoOne, mIconVideoThree and mIconVideoTwo are four separate ImageView
   * handles, each found by its own id. bind checks them in the order Four, One, Three, Two, so a
   * layout missing several of them reports Four first.
   */
  @NonNull
  public final ImageView mIconVideoFour;

  @NonNull
  public final ImageView mIconVideoOne;

  @NonNull
  public final ImageView mIconVideoThree;

  @NonNull
  public final ImageView mIconVideoTwo;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvFansChangeNum;

  /**
   * mIvFour, mIvOne, mIvThree and mIvTwo are typed RoundImageView. The views with those ids in the
   * layout must be that class or a subclass, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView mIvFour;

  /**
   * Unlike its four neighbours, mIvHead is a plain ImageView, so any ImageView subclass under that
   * id is accepted.
   */
  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final LinearLayout mLl;

  /**
   * The declared type is TagFlowLayout, so the view with id mRvTags must be of that class for bind
   * to succeed. The field name does not change which class is required.
   */
  @NonNull
  public final TagFlowLayout mRvTags;

  @NonNull
  public final TextView mTvFans;

  /**
   * mTvFansChangeNum is a PriceTextView, while mTvNum and mTvNumMoreThanThree are
   * SaleNumberTextView. The same type rule applies, so swapping any of them for a plain TextView
   * in the layout breaks bind.
   */
  @NonNull
  public final PriceTextView mTvFansChangeNum;

  @NonNull
  public final TextView mTvFansChangeNumTitle;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final TextView mTvPercent;

  /**
   * Held as a plain View, so any view class with id mViewTags satisfies bind.
   */
  @NonNull
  public final View mViewTags;

  /**
   * Takes the root plus all twenty-three children in field order. Only bind calls it, after every
   * lookup has returned non-null.
   */
  private ItemXhsTopBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClImg, @NonNull ConstraintLayout mClRank,
      @NonNull ImageView mIconVideoFour, @NonNull ImageView mIconVideoOne,
      @NonNull ImageView mIconVideoThree, @NonNull ImageView mIconVideoTwo,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvFansChangeNum,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHead, @NonNull RoundImageView mIvOne,
      @NonNull RoundImageView mIvThree, @NonNull RoundImageView mIvTwo, @NonNull LinearLayout mLl,
      @NonNull TagFlowLayout mRvTags, @NonNull TextView mTvFans,
      @NonNull PriceTextView mTvFansChangeNum, @NonNull TextView mTvFansChangeNumTitle,
      @NonNull TextView mTvName, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull TextView mTvPercent,
      @NonNull View mViewTags) {
    this.rootView = rootView;
    this.mClImg = mClImg;
    this.mClRank = mClRank;
    this.mIconVideoFour = mIconVideoFour;
    this.mIconVideoOne = mIconVideoOne;
    this.mIconVideoThree = mIconVideoThree;
    this.mIconVideoTwo = mIconVideoTwo;
    this.mIvBg = mIvBg;
    this.mIvFansChangeNum = mIvFansChangeNum;
    this.mIvFour = mIvFour;
    this.mIvHead = mIvHead;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mLl = mLl;
    this.mRvTags = mRvTags;
    this.mTvFans = mTvFans;
    this.mTvFansChangeNum = mTvFansChangeNum;
    this.mTvFansChangeNumTitle = mTvFansChangeNumTitle;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvPercent = mTvPercent;
    this.mViewTags = mViewTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhsTopBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhsTopBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so a given parent only supplies layout params. The
    // addView below attaches on request, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_xhs_top_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhsTopBloggerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id naming that view, and no lookups after
    // it are attempted.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. An id placed on
      // the root view would not satisfy any of these lookups.
      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mIconVideoFour;
      ImageView mIconVideoFour = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoFour == null) {
        break missingId;
      }

      id = R.id.mIconVideoOne;
      ImageView mIconVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoOne == null) {
        break missingId;
      }

      id = R.id.mIconVideoThree;
      ImageView mIconVideoThree = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoThree == null) {
        break missingId;
      }

      id = R.id.mIconVideoTwo;
      ImageView mIconVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoTwo == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvFansChangeNum;
      ImageView mIvFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mIvFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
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

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      TagFlowLayout mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvFansChangeNum;
      PriceTextView mTvFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvFansChangeNumTitle;
      TextView mTvFansChangeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansChangeNumTitle == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvPercent;
      TextView mTvPercent = ViewBindings.findChildViewById(rootView, id);
      if (mTvPercent == null) {
        break missingId;
      }

      id = R.id.mViewTags;
      View mViewTags = ViewBindings.findChildViewById(rootView, id);
      if (mViewTags == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a ConstraintLayout but has
      // every child present fails at this cast with ClassCastException.
      return new ItemXhsTopBloggerBinding((ConstraintLayout) rootView, mClImg, mClRank,
          mIconVideoFour, mIconVideoOne, mIconVideoThree, mIconVideoTwo, mIvBg, mIvFansChangeNum,
          mIvFour, mIvHead, mIvOne, mIvThree, mIvTwo, mLl, mRvTags, mTvFans, mTvFansChangeNum,
          mTvFansChangeNumTitle, mTvName, mTvNum, mTvNumMoreThanThree, mTvPercent, mViewTags);
    }
    // For example, a layout lacking only mTvPercent passes the first twenty-one lookups and
    // reports mTvPercent's resource name. A layout lacking both mIvBg and mLl reports only mIvBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
