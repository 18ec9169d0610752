/*
 * Binds the header_tiktok_host_video layout, exposing twenty-eight child views as public final
 * fields next to its ConstraintLayout root. These include seven RadioButton widgets, a RadioGroup,
 * a HorizontalScrollView and four SaleNumberTextView widgets. Both inflate overloads produce the
 * view tree and route its root through bind. bind looks up each child by id in a fixed order and
 * constructs the binding only after all twenty-eight are found. Every id comes from this package's
 * R class except mTvChoose, whose id is read from com.talravel.filter_ease.R.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class HeaderTiktokHostVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHSv;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLlVideo;

  /**
   * The seven RadioButton fields and mRgTime are each found by id on their own. Nothing in this
   * class ties the buttons to the group or checks that they are its children.
   */
  @NonNull
  public final RadioButton mRbCustom;

  @NonNull
  public final RadioButton mRbHalfMonth;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbThreeDays;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final SaleNumberTextView mTvCommentNum;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvProductNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final SaleNumberTextView mTvVideoNum;

  @NonNull
  public final TextView mTvVideoTitle;

  @NonNull
  public final SaleNumberTextView mTvVideoTranspond;

  /**
   * The five fields typed as plain View accept any view class carrying the matching id.
   */
  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewSlip;

  /**
   * Private, so the only way to obtain an instance is through bind. By then all twenty-nine
   * arguments have passed its null checks.
   */
  private HeaderTiktokHostVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull HorizontalScrollView mHSv,
      @NonNull IconFontTextView mIvDown, @NonNull ImageView mIvSearch,
      @NonNull LinearLayout mLlVideo, @NonNull RadioButton mRbCustom,
      @NonNull RadioButton mRbHalfMonth, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbThreeDays,
      @NonNull RadioButton mRbWeek, @NonNull RadioButton mRbYesterday,
      @NonNull RadioGroup mRgTime, @NonNull TextView mTvChoose,
      @NonNull SaleNumberTextView mTvCommentNum, @NonNull IconFontTextView mTvIconChoose,
      @NonNull SaleNumberTextView mTvLikeNum, @NonNull TextView mTvProductNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvSearch,
      @NonNull SaleNumberTextView mTvVideoNum, @NonNull TextView mTvVideoTitle,
      @NonNull SaleNumberTextView mTvVideoTranspond, @NonNull View mViewChoose,
      @NonNull View mViewPadding, @NonNull View mViewRank, @NonNull View mViewSearch,
      @NonNull View mViewSlip) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mHSv = mHSv;
    this.mIvDown = mIvDown;
    this.mIvSearch = mIvSearch;
    this.mLlVideo = mLlVideo;
    this.mRbCustom = mRbCustom;
    this.mRbHalfMonth = mRbHalfMonth;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbThreeDays = mRbThreeDays;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvChoose = mTvChoose;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvProductNum = mTvProductNum;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mTvVideoNum = mTvVideoNum;
    this.mTvVideoTitle = mTvVideoTitle;
    this.mTvVideoTranspond = mTvVideoTranspond;
    this.mViewChoose = mViewChoose;
    this.mViewPadding = mViewPadding;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewSlip = mViewSlip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokHostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokHostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and, when requested, added to parent
    // afterwards. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_tiktok_host_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload is used, the new tree ends up in bind, so a missing child fails inflation
    // rather than surfacing later.
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokHostVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried. The return
    // inside the block runs only if no break fires.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHSv;
      // The generic result is checked against HorizontalScrollView when it is assigned. A view
      // with this id but another class raises ClassCastException instead of breaking out.
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlVideo;
      LinearLayout mLlVideo = ViewBindings.findChildViewById(rootView, id);
      if (mLlVideo == null) {
        break missingId;
      }

      id = R.id.mRbCustom;
      RadioButton mRbCustom = ViewBindings.findChildViewById(rootView, id);
      if (mRbCustom == null) {
        break missingId;
      }

      id = R.id.mRbHalfMonth;
      RadioButton mRbHalfMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbHalfMonth == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
        break missingId;
      }

      // Example: if mRbThreeDays and mTvRank are both absent, id is set to R.id.mRbThreeDays here
      // and the null result breaks out. Only that id is reported, and mTvRank is never searched.
      id = R.id.mRbThreeDays;
      RadioButton mRbThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (mRbThreeDays == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterday == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      // This id constant belongs to the com.talravel.filter_ease R class. Renaming it there
      // changes what this lookup searches for, while the field name here stays the same.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvCommentNum;
      SaleNumberTextView mTvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      SaleNumberTextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvProductNum;
      TextView mTvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvProductNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      SaleNumberTextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoTitle;
      TextView mTvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTitle == null) {
        break missingId;
      }

      id = R.id.mTvVideoTranspond;
      SaleNumberTextView mTvVideoTranspond = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTranspond == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      // Arguments bind to constructor parameters by position. Many share a type, such as the seven
      // RadioButtons, so reordering two of them still compiles but attaches each field to the
      // wrong view.
      return new HeaderTiktokHostVideoBinding((ConstraintLayout) rootView, mClTitle, mHSv, mIvDown,
          mIvSearch, mLlVideo, mRbCustom, mRbHalfMonth, mRbMonth, mRbQuarter, mRbThreeDays,
          mRbWeek, mRbYesterday, mRgTime, mTvChoose, mTvCommentNum, mTvIconChoose, mTvLikeNum,
          mTvProductNum, mTvRank, mTvSearch, mTvVideoNum, mTvVideoTitle, mTvVideoTranspond,
          mViewChoose, mViewPadding, mViewRank, mViewSearch, mViewSlip);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/entry form, such as com.talravel.aidata:id/mRbWeek.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate ever returns a binding with an absent view;
    // callers see the failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
