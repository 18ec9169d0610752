/*
 * Gives typed, final access to the views of the layout_blogger_notes_data_indicators layout,
 * including plain View, Space and Guideline children that carry no text. Callers get an instance
 * from either inflate overload, which inflates and then delegates to bind, or from bind on a root
 * they already hold. bind resolves each required id in turn, keeping the id under lookup in a
 * local so that the first absent one can be named in the thrown NullPointerException. Only when
 * all are found does it call the private constructor, which stores the references and nothing
 * else. The root is exposed twice, as the private rootView behind getRoot() and as the public
 * mClShopDataTitles.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * Holds no state besides view references, all final and set once, so a binding serves exactly one
 * view tree; a new root needs a new call to bind.
 */
public final class LayoutBloggerNotesDataIndicatorsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(). It is the same object as mClShopDataTitles, since
   * bind casts one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx.legacy Space, not android.widget.Space, so a view of the other class
   * under this id fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RoundImageView ivDataBottomBg;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a
   * further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Found by id under the root, unlike mClShopDataTitles, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout mClShopData;

  /**
   * Public alias of the root: any change made through this field is a change to the view returned
   * by getRoot().
   */
  @NonNull
  public final ConstraintLayout mClShopDataTitles;

  /**
   * A Guideline only serves as an anchor for other constrained views and draws nothing, yet it is
   * still a required id, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline mGLine;

  /**
   * Typed as IconFontTextView even though its name starts like the ImageView fields, so code using
   * it works with text calls, not image calls.
   */
  @NonNull
  public final IconFontTextView mIvPromotionType;

  @NonNull
  public final RadioButton mRbShopDataMonth;

  @NonNull
  public final RadioButton mRbShopDataSevenDay;

  @NonNull
  public final RadioGroup mRgShopDataDate;

  @NonNull
  public final SaleNumberTextView mTvLikeCollectRatio;

  @NonNull
  public final TextView mTvLikeCollectRatioLabel;

  @NonNull
  public final TextView mTvMostCollect;

  @NonNull
  public final TextView mTvMostComment;

  @NonNull
  public final TextView mTvMostLike;

  @NonNull
  public final TextView mTvMostLikeCollectRatio;

  @NonNull
  public final SaleNumberTextView mTvNoteNum;

  @NonNull
  public final TextView mTvNoteNumLabel;

  @NonNull
  public final TextView mTvPromotionType;

  @NonNull
  public final TextView mTvShopDataTitles;

  @NonNull
  public final SaleNumberTextView mTvThisPeriodCollect;

  @NonNull
  public final TextView mTvThisPeriodCollectLabel;

  @NonNull
  public final SaleNumberTextView mTvThisPeriodCommit;

  @NonNull
  public final TextView mTvThisPeriodCommitLabel;

  @NonNull
  public final SaleNumberTextView mTvThisPeriodLike;

  @NonNull
  public final TextView mTvThisPeriodLikeLabel;

  @NonNull
  public final TextView mTvYesterdayIncrease;

  /**
   * Plain View like line and line1; bound for access to generic View calls.
   */
  @NonNull
  public final View mViewPromotionType;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor performs no checks and copies each reference into its field.
   */
  private LayoutBloggerNotesDataIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull RoundImageView ivDataBottomBg, @NonNull ImageView ivTop,
      @NonNull View line, @NonNull View line1, @NonNull ConstraintLayout mClShopData,
      @NonNull ConstraintLayout mClShopDataTitles, @NonNull Guideline mGLine,
      @NonNull IconFontTextView mIvPromotionType, @NonNull RadioButton mRbShopDataMonth,
      @NonNull RadioButton mRbShopDataSevenDay, @NonNull RadioGroup mRgShopDataDate,
      @NonNull SaleNumberTextView mTvLikeCollectRatio,
      @NonNull TextView mTvLikeCollectRatioLabel, @NonNull TextView mTvMostCollect,
      @NonNull TextView mTvMostComment, @NonNull TextView mTvMostLike,
      @NonNull TextView mTvMostLikeCollectRatio, @NonNull SaleNumberTextView mTvNoteNum,
      @NonNull TextView mTvNoteNumLabel, @NonNull TextView mTvPromotionType,
      @NonNull TextView mTvShopDataTitles, @NonNull SaleNumberTextView mTvThisPeriodCollect,
      @NonNull TextView mTvThisPeriodCollectLabel, @NonNull SaleNumberTextView mTvThisPeriodCommit,
      @NonNull TextView mTvThisPeriodCommitLabel, @NonNull SaleNumberTextView mTvThisPeriodLike,
      @NonNull TextView mTvThisPeriodLikeLabel, @NonNull TextView mTvYesterdayIncrease,
      @NonNull View mViewPromotionType) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivDataBottomBg = ivDataBottomBg;
    this.ivTop = ivTop;
    this.line = line;
    this.line1 = line1;
    this.mClShopData = mClShopData;
    this.mClShopDataTitles = mClShopDataTitles;
    this.mGLine = mGLine;
    this.mIvPromotionType = mIvPromotionType;
    this.mRbShopDataMonth = mRbShopDataMonth;
    this.mRbShopDataSevenDay = mRbShopDataSevenDay;
    this.mRgShopDataDate = mRgShopDataDate;
    this.mTvLikeCollectRatio = mTvLikeCollectRatio;
    this.mTvLikeCollectRatioLabel = mTvLikeCollectRatioLabel;
    this.mTvMostCollect = mTvMostCollect;
    this.mTvMostComment = mTvMostComment;
    this.mTvMostLike = mTvMostLike;
    this.mTvMostLikeCollectRatio = mTvMostLikeCollectRatio;
    this.mTvNoteNum = mTvNoteNum;
    this.mTvNoteNumLabel = mTvNoteNumLabel;
    this.mTvPromotionType = mTvPromotionType;
    this.mTvShopDataTitles = mTvShopDataTitles;
    this.mTvThisPeriodCollect = mTvThisPeriodCollect;
    this.mTvThisPeriodCollectLabel = mTvThisPeriodCollectLabel;
    this.mTvThisPeriodCommit = mTvThisPeriodCommit;
    this.mTvThisPeriodCommitLabel = mTvThisPeriodCommitLabel;
    this.mTvThisPeriodLike = mTvThisPeriodLike;
    this.mTvThisPeriodLikeLabel = mTvThisPeriodLikeLabel;
    this.mTvYesterdayIncrease = mTvYesterdayIncrease;
    this.mViewPromotionType = mViewPromotionType;
  }

  /**
   * Returns ConstraintLayout because bind casts the root to that class; the cast has already
   * happened by the time an instance exists.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent-generated
   * layout params; layout_* attributes on the root element are not applied.
   */
  @NonNull
  public static LayoutBloggerNotesDataIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so that inflate returns the layout's root instead of
   * the parent, while parent still supplies layout params. Attaching then happens through addView,
   * so attachToParent true with a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static LayoutBloggerNotesDataIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blogger_notes_data_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is ordered as the fields are declared, and the first absent id ends the search;
   * with several ids absent, only the earliest is reported.
   */
  @NonNull
  public static LayoutBloggerNotesDataIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    // Every failure path breaks out of this labeled block with id still holding the id just
    // searched for. Success leaves through the return at its end, so the code after the block runs
    // only after a break.
    missingId: {
      // The id is stored before the lookup rather than after, because the throw after the block
      // needs the failing id, not the last successful one.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iv_data_bottom_bg;
      // findChildViewById returns a generic type, so this assignment inserts a cast; a view of
      // another class under this id throws ClassCastException here, not the missing-id exception.
      RoundImageView ivDataBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDataBottomBg == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mClShopData;
      ConstraintLayout mClShopData = ViewBindings.findChildViewById(rootView, id);
      if (mClShopData == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so mClShopDataTitles is the same object passed
      // as rootView below; a root that is not a ConstraintLayout throws ClassCastException at this
      // point.
      ConstraintLayout mClShopDataTitles = (ConstraintLayout) rootView;

      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.mIvPromotionType;
      // Cast to IconFontTextView on assignment, so the layout must declare this exact class or a
      // subclass under this id.
      IconFontTextView mIvPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (mIvPromotionType == null) {
        break missingId;
      }

      id = R.id.mRbShopDataMonth;
      RadioButton mRbShopDataMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbShopDataMonth == null) {
        break missingId;
      }

      id = R.id.mRbShopDataSevenDay;
      RadioButton mRbShopDataSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbShopDataSevenDay == null) {
        break missingId;
      }

      id = R.id.mRgShopDataDate;
      RadioGroup mRgShopDataDate = ViewBindings.findChildViewById(rootView, id);
      if (mRgShopDataDate == null) {
        break missingId;
      }

      id = R.id.mTvLikeCollectRatio;
      SaleNumberTextView mTvLikeCollectRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeCollectRatio == null) {
        break missingId;
      }

      id = R.id.mTvLikeCollectRatioLabel;
      TextView mTvLikeCollectRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeCollectRatioLabel == null) {
        break missingId;
      }

      id = R.id.mTvMostCollect;
      TextView mTvMostCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvMostCollect == null) {
        break missingId;
      }

      id = R.id.mTvMostComment;
      TextView mTvMostComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvMostComment == null) {
        break missingId;
      }

      id = R.id.mTvMostLike;
      TextView mTvMostLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvMostLike == null) {
        break missingId;
      }

      id = R.id.mTvMostLikeCollectRatio;
      TextView mTvMostLikeCollectRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvMostLikeCollectRatio == null) {
        break missingId;
      }

      id = R.id.mTvNoteNum;
      SaleNumberTextView mTvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteNum == null) {
        break missingId;
      }

      id = R.id.mTvNoteNumLabel;
      TextView mTvNoteNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvPromotionType;
      TextView mTvPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (mTvPromotionType == null) {
        break missingId;
      }

      id = R.id.mTvShopDataTitles;
      TextView mTvShopDataTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopDataTitles == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodCollect;
      SaleNumberTextView mTvThisPeriodCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodCollect == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodCollectLabel;
      TextView mTvThisPeriodCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodCollectLabel == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodCommit;
      SaleNumberTextView mTvThisPeriodCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodCommit == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodCommitLabel;
      TextView mTvThisPeriodCommitLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodCommitLabel == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodLike;
      SaleNumberTextView mTvThisPeriodLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodLike == null) {
        break missingId;
      }

      id = R.id.mTvThisPeriodLikeLabel;
      TextView mTvThisPeriodLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvThisPeriodLikeLabel == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayIncrease;
      TextView mTvYesterdayIncrease = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayIncrease == null) {
        break missingId;
      }

      id = R.id.mViewPromotionType;
      View mViewPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (mViewPromotionType == null) {
        break missingId;
      }

      // The root cast here repeats the one for mClShopDataTitles, which has already succeeded, so
      // this step cannot fail. Arguments follow the constructor's parameter order, which matches
      // the field order.
      return new LayoutBloggerNotesDataIndicatorsBinding((ConstraintLayout) rootView, bottomSpace,
          ivDataBottomBg, ivTop, line, line1, mClShopData, mClShopDataTitles, mGLine,
          mIvPromotionType, mRbShopDataMonth, mRbShopDataSevenDay, mRgShopDataDate,
          mTvLikeCollectRatio, mTvLikeCollectRatioLabel, mTvMostCollect, mTvMostComment,
          mTvMostLike, mTvMostLikeCollectRatio, mTvNoteNum, mTvNoteNumLabel, mTvPromotionType,
          mTvShopDataTitles, mTvThisPeriodCollect, mTvThisPeriodCollectLabel, mTvThisPeriodCommit,
          mTvThisPeriodCommitLabel, mTvThisPeriodLike, mTvThisPeriodLikeLabel, mTvYesterdayIncrease,
          mViewPromotionType);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view as it is written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
