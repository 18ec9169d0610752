/*
 * Gives typed, non-null references to the views of the layout that inflate loads, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves every child by ID and passes the results to the private
 * constructor. An instance therefore exists only when all twelve child views were found, and it
 * does not change afterwards because every field is final. The root view is kept private and
 * reached through getRoot.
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

public final class HeaderTiktokShopDetailHostLiveBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewTypeClick;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private HeaderTiktokShopDetailHostLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSearch, @NonNull RadioButton mRbMonth, @NonNull RadioButton mRbQuarter,
      @NonNull RadioButton mRbWeek, @NonNull RadioButton mRbYesterday,
      @NonNull RadioGroup mRgTime, @NonNull IconFontTextView mTvIconDown,
      @NonNull TextView mTvSearch, @NonNull TextView mTvType, @NonNull View mViewPadding,
      @NonNull View mViewSearch, @NonNull View mViewTypeClick) {
    this.rootView = rootView;
    this.mIvSearch = mIvSearch;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvIconDown = mTvIconDown;
    this.mTvSearch = mTvSearch;
    this.mTvType = mTvType;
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
  public static HeaderTiktokShopDetailHostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes that need a parent's LayoutParams
    // are not applied, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokShopDetailHostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for root from
    // parent without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.header_tiktok_shop_detail_host_live, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokShopDetailHostLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out to the throw after the
    // block, and id still holds the ID that failed. Lookups run in alphabetical order of ID name,
    // so when several views are missing only the first in that order is reported.
    missingId: {
      // Example: if mIvSearch is found but mRbMonth is not, id ends as R.id.mRbMonth and the
      // message names mRbMonth.
      id = R.id.mIvSearch;
      // findChildViewById searches only below rootView, so an ID placed on the root itself would
      // not be found here.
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

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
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

      // Reached only after all twelve lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new HeaderTiktokShopDetailHostLiveBinding((ConstraintLayout) rootView, mIvSearch,
          mRbMonth, mRbQuarter, mRbWeek, mRbYesterday, mRgTime, mTvIconDown, mTvSearch, mTvType,
          mViewPadding, mViewSearch, mViewTypeClick);
    }
    // getResourceName returns the full package:type/entry name, so the message shows a readable
    // name, such as one ending in id/mRbMonth, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
