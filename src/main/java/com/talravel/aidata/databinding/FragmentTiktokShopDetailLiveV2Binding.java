/*
 * Binds the views of the fragment_tiktok_shop_detail_live_v2 layout to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind; callers can also call bind directly on a tree they already hold. bind
 * looks up each required child by id and calls the private constructor only when every one is
 * found. After that the object holds only the references fixed at construction and keeps no other
 * state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentTiktokShopDetailLiveV2Binding implements ViewBinding {
  /**
   * This is the same FrameLayout object as mCl. It is kept in its own field so that getRoot can
   * return it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so mCl and
   * getRoot() refer to one object.
   */
  @NonNull
  public final FrameLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitles;

  @NonNull
  public final DropDownView mDpDate;

  @NonNull
  public final ImageView mIvSearchs;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvIconDowns;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTypes;

  @NonNull
  public final View mViewSearchs;

  @NonNull
  public final View mViewTypeClicks;

  /**
   * The constructor is private, so every instance comes from bind, and bind only reaches this
   * point after each argument was found non-null.
   */
  private FragmentTiktokShopDetailLiveV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mCl, @NonNull ConstraintLayout mClTitles, @NonNull DropDownView mDpDate,
      @NonNull ImageView mIvSearchs, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvIconDowns, @NonNull TextView mTvSearch,
      @NonNull TextView mTvTypes, @NonNull View mViewSearchs, @NonNull View mViewTypeClicks) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitles = mClTitles;
    this.mDpDate = mDpDate;
    this.mIvSearchs = mIvSearchs;
    this.mRvList = mRvList;
    this.mTvIconDowns = mTvIconDowns;
    this.mTvSearch = mTvSearch;
    this.mTvTypes = mTvTypes;
    this.mViewSearchs = mViewSearchs;
    this.mViewTypeClicks = mViewTypeClicks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_shop_detail_live_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokShopDetailLiveV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout mCl = (FrameLayout) rootView;

      id = R.id.mClTitles;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view with this id but another class fails with
      // ClassCastException.
      ConstraintLayout mClTitles = ViewBindings.findChildViewById(rootView, R.id.mClTitles);
      if (mClTitles == null) {
        break missingId;
      }

      id = R.id.mDpDate;
      DropDownView mDpDate = ViewBindings.findChildViewById(rootView, R.id.mDpDate);
      if (mDpDate == null) {
        break missingId;
      }

      id = R.id.mIvSearchs;
      ImageView mIvSearchs = ViewBindings.findChildViewById(rootView, R.id.mIvSearchs);
      if (mIvSearchs == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvIconDowns;
      IconFontTextView mTvIconDowns = ViewBindings.findChildViewById(rootView, R.id.mTvIconDowns);
      if (mTvIconDowns == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, R.id.mTvSearch);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTypes;
      TextView mTvTypes = ViewBindings.findChildViewById(rootView, R.id.mTvTypes);
      if (mTvTypes == null) {
        break missingId;
      }

      id = R.id.mViewSearchs;
      View mViewSearchs = ViewBindings.findChildViewById(rootView, R.id.mViewSearchs);
      if (mViewSearchs == null) {
        break missingId;
      }

      id = R.id.mViewTypeClicks;
      View mViewTypeClicks = ViewBindings.findChildViewById(rootView, R.id.mViewTypeClicks);
      if (mViewTypeClicks == null) {
        break missingId;
      }

      return new FragmentTiktokShopDetailLiveV2Binding((FrameLayout) rootView, mCl, mClTitles,
          mDpDate, mIvSearchs, mRvList, mTvIconDowns, mTvSearch, mTvTypes, mViewSearchs,
          mViewTypeClicks);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/entry name; for example, a missing mDpDate is reported with a name ending in
    // :id/mDpDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
