/*
 * Binds the views of the header_tiktok_goods_detail_video layout to typed fields so callers can
 * work with its children directly. Either inflate overload inflates the layout resource and passes
 * the root to bind; bind can also be called on an already inflated view. bind looks up each
 * required child in a fixed order, throws on the first one that is missing, and otherwise passes
 * them all to the private constructor. Every field of a returned binding is therefore non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class HeaderTiktokGoodsDetailVideoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same instance that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from the root: bind finds it by ID among the root's
   * children, so it refers to a nested layout rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  /**
   * The count fields are typed as the app's SaleNumberTextView, so the layout must use that class,
   * or a subclass, under each of these IDs or bind throws ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView mTvCommentNum;

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final SaleNumberTextView mTvVideoNum;

  @NonNull
  public final SaleNumberTextView mTvVideoTranspond;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewTypeClick;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the views exactly as bind
   * found them.
   */
  private HeaderTiktokGoodsDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull ImageView mIvSearch,
      @NonNull RadioButton mRbMonth, @NonNull RadioButton mRbQuarter,
      @NonNull RadioButton mRbWeek, @NonNull RadioButton mRbYesterday,
      @NonNull RadioGroup mRgTime, @NonNull SaleNumberTextView mTvCommentNum,
      @NonNull IconFontTextView mTvIconDown, @NonNull SaleNumberTextView mTvLikeNum,
      @NonNull TextView mTvSearch, @NonNull TextView mTvType,
      @NonNull SaleNumberTextView mTvVideoNum, @NonNull SaleNumberTextView mTvVideoTranspond,
      @NonNull View mViewPadding, @NonNull View mViewSearch, @NonNull View mViewTypeClick) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvSearch = mIvSearch;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvIconDown = mTvIconDown;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvSearch = mTvSearch;
    this.mTvType = mTvType;
    this.mTvVideoNum = mTvVideoNum;
    this.mTvVideoTranspond = mTvVideoTranspond;
    this.mViewPadding = mViewPadding;
    this.mViewSearch = mViewSearch;
    this.mViewTypeClick = mViewTypeClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokGoodsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are only set once
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the view is added below only when attachToParent is true;
    // that path needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.header_tiktok_goods_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labelled block and skips the return; id is reassigned
    // before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.mClTitle;
      // mClTitle is looked up first, so a root with no children already fails here and the thrown
      // message names mClTitle.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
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

      id = R.id.mTvCommentNum;
      SaleNumberTextView mTvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      SaleNumberTextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      SaleNumberTextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoTranspond;
      SaleNumberTextView mTvVideoTranspond = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTranspond == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewTypeClick;
      View mViewTypeClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewTypeClick == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast also requires rootView itself to be a
      // ConstraintLayout, which the ID checks do not verify.
      return new HeaderTiktokGoodsDetailVideoBinding((ConstraintLayout) rootView, mClTitle,
          mIvSearch, mRbMonth, mRbQuarter, mRbWeek, mRbYesterday, mRgTime, mTvCommentNum,
          mTvIconDown, mTvLikeNum, mTvSearch, mTvType, mTvVideoNum, mTvVideoTranspond, mViewPadding,
          mViewSearch, mViewTypeClick);
    }
    // Example: if mTvLikeNum is absent, id was last set to R.id.mTvLikeNum, so getResourceName
    // gives a name of the form package:id/mTvLikeNum and the message ends with it. Lookups after
    // that point are skipped, so any other missing view goes unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
