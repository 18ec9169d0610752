/*
 * Binds the views of the fragment_tiktok_host_list_base layout to typed final fields. inflate
 * builds the layout and hands its root to bind, which finds each required child by id and passes
 * them to the private constructor. The root FrameLayout is exposed both as the root and as mCl.
 * The first absent child stops binding with a NullPointerException naming its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokHostListBaseBinding implements ViewBinding {
  /**
   * The same object as mCl, since bind derives both from the one root reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned by casting the root rather than by an id lookup, so it needs no null check.
   */
  @NonNull
  public final FrameLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final DropDownView mDpDate;

  @NonNull
  public final DropDownView mDpGoodsType;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final RectShadowView mViewShadow;

  /**
   * Only bind calls this, after every lookup has succeeded. mCl and rootView receive the same
   * instance.
   */
  private FragmentTiktokHostListBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mCl, @NonNull ConstraintLayout mClTitle, @NonNull DropDownView mDpDate,
      @NonNull DropDownView mDpGoodsType, @NonNull HorizontalScrollView mHsv,
      @NonNull IconFontTextView mIconRank, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvRank, @NonNull TextView mTvSearch,
      @NonNull View mViewRank, @NonNull View mViewSearch, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mDpDate = mDpDate;
    this.mDpGoodsType = mDpGoodsType;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. Inflating against
    // parent with attachToRoot false still gives the root layout params from parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostListBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is searched.
      FrameLayout mCl = (FrameLayout) rootView;

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mDpDate;
      DropDownView mDpDate = ViewBindings.findChildViewById(rootView, id);
      if (mDpDate == null) {
        break missingId;
      }

      id = R.id.mDpGoodsType;
      DropDownView mDpGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (mDpGoodsType == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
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

      // This id comes from com.talravel.filter_ease.R, not this module's R, and the view found
      // under it must be a RectShadowView.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // rootView is cast again here and passed beside mCl, so getRoot() and mCl return the same
      // view.
      return new FragmentTiktokHostListBaseBinding((FrameLayout) rootView, mCl, mClTitle, mDpDate,
          mDpGoodsType, mHsv, mIconRank, mIvSearch, mRvList, mTvRank, mTvSearch, mViewRank,
          mViewSearch, mViewShadow);
    }
    // Reached only through a break. For example, with mIvSearch absent, id equals R.id.mIvSearch,
    // and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
