/*
 * Binds the layout_tiktok_host_detail_host_info layout, which has a ConstraintLayout root, to
 * thirty typed child references covering images, text views, groups, a barrier, a list and plain
 * views. The inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * child in a fixed order and stops at the first one that is missing, throwing with that id's
 * resource name. If every lookup succeeds, the thirty views and the root go positionally into the
 * private constructor, which stores them in final fields. No view is created or configured here
 * beyond that lookup.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class LayoutTiktokHostDetailHostInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier mBarrier;

  /**
   * IconFontTextView is a project widget, as are FolderTextView and SaleNumberTextView below. bind
   * assigns the found view to that type, so a view of another class under this id throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final IconFontTextView mIconBrandNext;

  @NonNull
  public final IconFontTextView mIconShopNext;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvRelateBrand;

  @NonNull
  public final ImageView mIvRelateShop;

  @NonNull
  public final ImageView mIvSex;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final LinearLayout mLlDetail;

  @NonNull
  public final Group mRelateBrandGroup;

  @NonNull
  public final Group mRelateShopGroup;

  @NonNull
  public final RecyclerView mRvTagList;

  @NonNull
  public final FolderTextView mTvDes;

  @NonNull
  public final SaleNumberTextView mTvFansNum;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvLookMore;

  @NonNull
  public final TextView mTvRelateBrand;

  @NonNull
  public final TextView mTvRelateBrandTitle;

  @NonNull
  public final TextView mTvRelateShop;

  @NonNull
  public final TextView mTvRelateShopTitle;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTiktokInfo;

  @NonNull
  public final SaleNumberTextView mTvVideoNum;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewRelateBrand;

  @NonNull
  public final View mViewRelateShop;

  @NonNull
  public final View mViewRightTopBg;

  @NonNull
  public final View mViewTopBg;

  /**
   * Parameters are positional and many share a type, for example the eight TextView ones.
   * Reordering the arguments in bind would therefore compile but silently store views in the wrong
   * fields.
   */
  private LayoutTiktokHostDetailHostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier mBarrier, @NonNull IconFontTextView mIconBrandNext,
      @NonNull IconFontTextView mIconShopNext, @NonNull ImageView mIvBg, @NonNull ImageView mIvHost,
      @NonNull ImageView mIvRelateBrand, @NonNull ImageView mIvRelateShop,
      @NonNull ImageView mIvSex, @NonNull ImageView mIvSign, @NonNull LinearLayout mLlDetail,
      @NonNull Group mRelateBrandGroup, @NonNull Group mRelateShopGroup,
      @NonNull RecyclerView mRvTagList, @NonNull FolderTextView mTvDes,
      @NonNull SaleNumberTextView mTvFansNum, @NonNull TextView mTvHostName,
      @NonNull SaleNumberTextView mTvLikeNum, @NonNull TextView mTvLookMore,
      @NonNull TextView mTvRelateBrand, @NonNull TextView mTvRelateBrandTitle,
      @NonNull TextView mTvRelateShop, @NonNull TextView mTvRelateShopTitle,
      @NonNull TextView mTvSubscribe, @NonNull TextView mTvTiktokInfo,
      @NonNull SaleNumberTextView mTvVideoNum, @NonNull View mViewBg,
      @NonNull View mViewRelateBrand, @NonNull View mViewRelateShop, @NonNull View mViewRightTopBg,
      @NonNull View mViewTopBg) {
    // Assignments are one-to-one with no checks here, because bind has already rejected every null
    // before calling this constructor.
    this.rootView = rootView;
    this.mBarrier = mBarrier;
    this.mIconBrandNext = mIconBrandNext;
    this.mIconShopNext = mIconShopNext;
    this.mIvBg = mIvBg;
    this.mIvHost = mIvHost;
    this.mIvRelateBrand = mIvRelateBrand;
    this.mIvRelateShop = mIvRelateShop;
    this.mIvSex = mIvSex;
    this.mIvSign = mIvSign;
    this.mLlDetail = mLlDetail;
    this.mRelateBrandGroup = mRelateBrandGroup;
    this.mRelateShopGroup = mRelateShopGroup;
    this.mRvTagList = mRvTagList;
    this.mTvDes = mTvDes;
    this.mTvFansNum = mTvFansNum;
    this.mTvHostName = mTvHostName;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvLookMore = mTvLookMore;
    this.mTvRelateBrand = mTvRelateBrand;
    this.mTvRelateBrandTitle = mTvRelateBrandTitle;
    this.mTvRelateShop = mTvRelateShop;
    this.mTvRelateShopTitle = mTvRelateShopTitle;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTiktokInfo = mTvTiktokInfo;
    this.mTvVideoNum = mTvVideoNum;
    this.mViewBg = mViewBg;
    this.mViewRelateBrand = mViewRelateBrand;
    this.mViewRelateShop = mViewRelateShop;
    this.mViewRightTopBg = mViewRightTopBg;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokHostDetailHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokHostDetailHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. attachToParent set to true therefore
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tiktok_host_detail_host_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokHostDetailHostInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the id names in alphabetical order, and id is updated before each search.
    // After a break, id holds the first missing view in that order, and every later id goes
    // unchecked.
    missingId: {
      id = R.id.mBarrier;
      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // count as missing.
      Barrier mBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mBarrier == null) {
        break missingId;
      }

      id = R.id.mIconBrandNext;
      IconFontTextView mIconBrandNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconBrandNext == null) {
        break missingId;
      }

      id = R.id.mIconShopNext;
      IconFontTextView mIconShopNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconShopNext == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvRelateBrand;
      ImageView mIvRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mIvRelateBrand == null) {
        break missingId;
      }

      id = R.id.mIvRelateShop;
      ImageView mIvRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvRelateShop == null) {
        break missingId;
      }

      id = R.id.mIvSex;
      ImageView mIvSex = ViewBindings.findChildViewById(rootView, id);
      if (mIvSex == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      id = R.id.mLlDetail;
      LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, id);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mRelateBrandGroup;
      Group mRelateBrandGroup = ViewBindings.findChildViewById(rootView, id);
      if (mRelateBrandGroup == null) {
        break missingId;
      }

      id = R.id.mRelateShopGroup;
      Group mRelateShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (mRelateShopGroup == null) {
        break missingId;
      }

      id = R.id.mRvTagList;
      RecyclerView mRvTagList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagList == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      FolderTextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvFansNum;
      SaleNumberTextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      SaleNumberTextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvLookMore;
      TextView mTvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvLookMore == null) {
        break missingId;
      }

      id = R.id.mTvRelateBrand;
      TextView mTvRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateBrand == null) {
        break missingId;
      }

      id = R.id.mTvRelateBrandTitle;
      TextView mTvRelateBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateBrandTitle == null) {
        break missingId;
      }

      id = R.id.mTvRelateShop;
      TextView mTvRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateShop == null) {
        break missingId;
      }

      id = R.id.mTvRelateShopTitle;
      TextView mTvRelateShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateShopTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTiktokInfo;
      TextView mTvTiktokInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktokInfo == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      SaleNumberTextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewRelateBrand;
      View mViewRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mViewRelateBrand == null) {
        break missingId;
      }

      id = R.id.mViewRelateShop;
      View mViewRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mViewRelateShop == null) {
        break missingId;
      }

      id = R.id.mViewRightTopBg;
      View mViewRightTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightTopBg == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. This is the only exit
      // from the block, and it is reached after all thirty lookups succeed.
      return new LayoutTiktokHostDetailHostInfoBinding((ConstraintLayout) rootView, mBarrier,
          mIconBrandNext, mIconShopNext, mIvBg, mIvHost, mIvRelateBrand, mIvRelateShop, mIvSex,
          mIvSign, mLlDetail, mRelateBrandGroup, mRelateShopGroup, mRvTagList, mTvDes, mTvFansNum,
          mTvHostName, mTvLikeNum, mTvLookMore, mTvRelateBrand, mTvRelateBrandTitle, mTvRelateShop,
          mTvRelateShopTitle, mTvSubscribe, mTvTiktokInfo, mTvVideoNum, mViewBg, mViewRelateBrand,
          mViewRelateShop, mViewRightTopBg, mViewTopBg);
    }
    // Example: with every earlier view present but mTvSubscribe absent, id is R.id.mTvSubscribe
    // here, so the message ends with id/mTvSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
