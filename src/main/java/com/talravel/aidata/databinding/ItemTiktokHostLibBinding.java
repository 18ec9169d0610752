/*
 * Inflates the item_tiktok_host_lib layout, or wraps a view already inflated from it, and keeps
 * final references to its YcCardView root and twenty-three child views, including
 * IconFontTextView, SaleNumberTextView and LoadingButton widgets. Calls flow from either inflate
 * overload into bind, which resolves the children one by one in a fixed order and only then calls
 * the private constructor, so a binding is never built with a view left unset. The fields are
 * public and final: callers read views from them directly and cannot reassign them.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;
import com.zyp.cardview.YcCardView;

public final class ItemTiktokHostLibBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvSign;

  /**
   * Not a child: bind assigns the root view itself here, so mLl and getRoot() return the same
   * YcCardView.
   */
  @NonNull
  public final YcCardView mLl;

  @NonNull
  public final LinearLayout mLlHostBaseInfo;

  @NonNull
  public final LinearLayout mLlTag;

  @NonNull
  public final TextView mTvFansNum;

  @NonNull
  public final TextView mTvFansNumChange;

  @NonNull
  public final TextView mTvFirst;

  @NonNull
  public final TextView mTvFourth;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvLikeNum;

  @NonNull
  public final TextView mTvLiveNum;

  @NonNull
  public final SaleNumberTextView mTvLivesSaleAmount;

  @NonNull
  public final SaleNumberTextView mTvLivesSaleVolume;

  @NonNull
  public final TextView mTvSaleType;

  @NonNull
  public final TextView mTvSecond;

  @NonNull
  public final TextView mTvStyle;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final TextView mTvThird;

  @NonNull
  public final TextView mTvVideoNum;

  @NonNull
  public final SaleNumberTextView mTvVideoSaleAmount;

  @NonNull
  public final SaleNumberTextView mTvVideosSaleVolume;

  /**
   * Takes the root plus the twenty-four fields in declaration order. Many parameters share
   * TextView or SaleNumberTextView as their type, so the compiler cannot catch two of them swapped
   * at the call in bind, and that call must keep this exact order.
   */
  private ItemTiktokHostLibBinding(@NonNull YcCardView rootView, @NonNull ConstraintLayout mCl,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHost, @NonNull ImageView mIvSign,
      @NonNull YcCardView mLl, @NonNull LinearLayout mLlHostBaseInfo, @NonNull LinearLayout mLlTag,
      @NonNull TextView mTvFansNum, @NonNull TextView mTvFansNumChange, @NonNull TextView mTvFirst,
      @NonNull TextView mTvFourth, @NonNull TextView mTvHostName, @NonNull TextView mTvLikeNum,
      @NonNull TextView mTvLiveNum, @NonNull SaleNumberTextView mTvLivesSaleAmount,
      @NonNull SaleNumberTextView mTvLivesSaleVolume, @NonNull TextView mTvSaleType,
      @NonNull TextView mTvSecond, @NonNull TextView mTvStyle, @NonNull LoadingButton mTvSubscribe,
      @NonNull TextView mTvThird, @NonNull TextView mTvVideoNum,
      @NonNull SaleNumberTextView mTvVideoSaleAmount,
      @NonNull SaleNumberTextView mTvVideosSaleVolume) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconDown = mIconDown;
    this.mIvHost = mIvHost;
    this.mIvSign = mIvSign;
    this.mLl = mLl;
    this.mLlHostBaseInfo = mLlHostBaseInfo;
    this.mLlTag = mLlTag;
    this.mTvFansNum = mTvFansNum;
    this.mTvFansNumChange = mTvFansNumChange;
    this.mTvFirst = mTvFirst;
    this.mTvFourth = mTvFourth;
    this.mTvHostName = mTvHostName;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvLiveNum = mTvLiveNum;
    this.mTvLivesSaleAmount = mTvLivesSaleAmount;
    this.mTvLivesSaleVolume = mTvLivesSaleVolume;
    this.mTvSaleType = mTvSaleType;
    this.mTvSecond = mTvSecond;
    this.mTvStyle = mTvStyle;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvThird = mTvThird;
    this.mTvVideoNum = mTvVideoNum;
    this.mTvVideoSaleAmount = mTvVideoSaleAmount;
    this.mTvVideosSaleVolume = mTvVideosSaleVolume;
  }

  /**
   * Returns the YcCardView type rather than View, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokHostLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, so the root's layout_
    // attributes from the XML are not applied. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokHostLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated YcCardView rather than the parent, which
    // the casts in bind rely on. Parent still supplies layout parameters, and it must be non-null
    // when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.item_tiktok_host_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokHostLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run from mCl to mTvVideosSaleVolume, and each stores its id before searching. If,
    // say, mTvSaleType and mTvStyle were both absent, the break comes at mTvSaleType and only that
    // name reaches the exception.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      // The root is used as mLl with no lookup, so id is left untouched. No break can occur
      // between here and the next assignment to id, so the missing-id report still names the right
      // view.
      YcCardView mLl = (YcCardView) rootView;

      id = R.id.mLlHostBaseInfo;
      LinearLayout mLlHostBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlHostBaseInfo == null) {
        break missingId;
      }

      id = R.id.mLlTag;
      LinearLayout mLlTag = ViewBindings.findChildViewById(rootView, id);
      if (mLlTag == null) {
        break missingId;
      }

      id = R.id.mTvFansNum;
      TextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvFansNumChange;
      TextView mTvFansNumChange = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNumChange == null) {
        break missingId;
      }

      id = R.id.mTvFirst;
      TextView mTvFirst = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirst == null) {
        break missingId;
      }

      id = R.id.mTvFourth;
      TextView mTvFourth = ViewBindings.findChildViewById(rootView, id);
      if (mTvFourth == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      TextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveNum;
      TextView mTvLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNum == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type. A view with this id but of
      // another class therefore throws ClassCastException here rather than returning null and
      // reaching the break.
      id = R.id.mTvLivesSaleAmount;
      SaleNumberTextView mTvLivesSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivesSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvLivesSaleVolume;
      SaleNumberTextView mTvLivesSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivesSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvSaleType;
      TextView mTvSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleType == null) {
        break missingId;
      }

      id = R.id.mTvSecond;
      TextView mTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (mTvSecond == null) {
        break missingId;
      }

      id = R.id.mTvStyle;
      TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyle == null) {
        break missingId;
      }

      // The view under this id must be a LoadingButton or a subclass of it; any other class here
      // throws ClassCastException rather than producing the missing-view message.
      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvThird;
      TextView mTvThird = ViewBindings.findChildViewById(rootView, id);
      if (mTvThird == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      TextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoSaleAmount;
      SaleNumberTextView mTvVideoSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvVideosSaleVolume;
      SaleNumberTextView mTvVideosSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideosSaleVolume == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mLl, matching the constructor's
      // first and fifth parameters.
      return new ItemTiktokHostLibBinding((YcCardView) rootView, mCl, mIconDown, mIvHost, mIvSign,
              mLl, mLlHostBaseInfo, mLlTag, mTvFansNum, mTvFansNumChange, mTvFirst, mTvFourth,
              mTvHostName, mTvLikeNum, mTvLiveNum, mTvLivesSaleAmount, mTvLivesSaleVolume,
              mTvSaleType, mTvSecond, mTvStyle, mTvSubscribe, mTvThird, mTvVideoNum,
              mTvVideoSaleAmount, mTvVideosSaleVolume);
    }
    // Reached only through a break. id holds the last value stored before it, which is the id of
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
