/*
 * Binds the fragment_tiktok_video_search_base layout, whose root is a FrameLayout, to twenty-six
 * typed child references. These are a NestedScrolledLinearLayout, a HorizontalScrollView, twenty
 * RadioButtons, three RadioGroups and a RecyclerView. Callers get an instance only through bind,
 * either directly or through the inflate overloads. bind looks up every child in a fixed order and
 * stops at the first one that is absent. A returned instance therefore has all fields set, and the
 * fields are final and never reassigned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentTiktokVideoSearchBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrolledLinearLayout mCl;

  @NonNull
  public final HorizontalScrollView mHSv;

  @NonNull
  public final RadioButton mRbAll;

  @NonNull
  public final RadioButton mRbCustom;

  @NonNull
  public final RadioButton mRbHalfMonth;

  @NonNull
  public final RadioButton mRbLikeNumDown;

  @NonNull
  public final RadioButton mRbLiveEarliest;

  @NonNull
  public final RadioButton mRbLiveNewest;

  @NonNull
  public final RadioButton mRbLiveSaleAmountDown;

  @NonNull
  public final RadioButton mRbLiveSaleAmountUp;

  @NonNull
  public final RadioButton mRbLiveSaleDown;

  @NonNull
  public final RadioButton mRbLiveSaleUp;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbSaleDown;

  @NonNull
  public final RadioButton mRbThreeDays;

  @NonNull
  public final RadioButton mRbWatcherNumDown;

  @NonNull
  public final RadioButton mRbWatcherNumUp;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioButton mRbYesterdayLikeNumDown;

  @NonNull
  public final RadioGroup mRgLiveRank;

  @NonNull
  public final RadioGroup mRgTime;

  @NonNull
  public final RadioGroup mRgVideoRank;

  @NonNull
  public final RecyclerView mRvList;

  /**
   * Private, so bind is the only way in, and it stores each argument as given. Adding a view means
   * changing the field list, this parameter list, the lookups in bind and the argument list at its
   * return, all in the same order.
   */
  private FragmentTiktokVideoSearchBaseBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrolledLinearLayout mCl, @NonNull HorizontalScrollView mHSv,
      @NonNull RadioButton mRbAll, @NonNull RadioButton mRbCustom,
      @NonNull RadioButton mRbHalfMonth, @NonNull RadioButton mRbLikeNumDown,
      @NonNull RadioButton mRbLiveEarliest, @NonNull RadioButton mRbLiveNewest,
      @NonNull RadioButton mRbLiveSaleAmountDown, @NonNull RadioButton mRbLiveSaleAmountUp,
      @NonNull RadioButton mRbLiveSaleDown, @NonNull RadioButton mRbLiveSaleUp,
      @NonNull RadioButton mRbMonth, @NonNull RadioButton mRbNewest,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbSaleDown,
      @NonNull RadioButton mRbThreeDays, @NonNull RadioButton mRbWatcherNumDown,
      @NonNull RadioButton mRbWatcherNumUp, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioButton mRbYesterdayLikeNumDown,
      @NonNull RadioGroup mRgLiveRank, @NonNull RadioGroup mRgTime,
      @NonNull RadioGroup mRgVideoRank, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mHSv = mHSv;
    this.mRbAll = mRbAll;
    this.mRbCustom = mRbCustom;
    this.mRbHalfMonth = mRbHalfMonth;
    this.mRbLikeNumDown = mRbLikeNumDown;
    this.mRbLiveEarliest = mRbLiveEarliest;
    this.mRbLiveNewest = mRbLiveNewest;
    this.mRbLiveSaleAmountDown = mRbLiveSaleAmountDown;
    this.mRbLiveSaleAmountUp = mRbLiveSaleAmountUp;
    this.mRbLiveSaleDown = mRbLiveSaleDown;
    this.mRbLiveSaleUp = mRbLiveSaleUp;
    this.mRbMonth = mRbMonth;
    this.mRbNewest = mRbNewest;
    this.mRbQuarter = mRbQuarter;
    this.mRbSaleDown = mRbSaleDown;
    this.mRbThreeDays = mRbThreeDays;
    this.mRbWatcherNumDown = mRbWatcherNumDown;
    this.mRbWatcherNumUp = mRbWatcherNumUp;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRbYesterdayLikeNumDown = mRbYesterdayLikeNumDown;
    this.mRgLiveRank = mRgLiveRank;
    this.mRgTime = mRgTime;
    this.mRgVideoRank = mRgVideoRank;
    this.mRvList = mRvList;
  }

  /**
   * Returns the same FrameLayout that bind received. Callers usually hand it to the fragment as
   * its content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout params come only from the
   * layout file itself.
   */
  @NonNull
  public static FragmentTiktokVideoSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokVideoSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false inside inflate, so the parent only supplies layout params.
    // When the caller asks to attach, addView does it afterwards, and a null parent with
    // attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_tiktok_video_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokVideoSearchBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Only a run where all twenty-six lookups succeed reaches
    // the return inside the block.
    missingId: {
      // Lookups follow this fixed order, so if both mCl and mRvList were absent the message would
      // name mCl and never mRvList.
      id = R.id.mCl;
      // findChildViewById returns a generic type, so a view that has this id but a different class
      // fails here with ClassCastException rather than producing null.
      NestedScrolledLinearLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mHSv;
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
        break missingId;
      }

      // Each RadioButton is checked only for existence below the root under its own id. Whether it
      // sits inside a particular RadioGroup is not checked here.
      id = R.id.mRbAll;
      RadioButton mRbAll = ViewBindings.findChildViewById(rootView, id);
      if (mRbAll == null) {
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

      id = R.id.mRbLikeNumDown;
      RadioButton mRbLikeNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeNumDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveEarliest;
      RadioButton mRbLiveEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveEarliest == null) {
        break missingId;
      }

      id = R.id.mRbLiveNewest;
      RadioButton mRbLiveNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveNewest == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleAmountDown;
      RadioButton mRbLiveSaleAmountDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleAmountDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleAmountUp;
      RadioButton mRbLiveSaleAmountUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleAmountUp == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleDown;
      RadioButton mRbLiveSaleDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleUp;
      RadioButton mRbLiveSaleUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleUp == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
        break missingId;
      }

      id = R.id.mRbSaleDown;
      RadioButton mRbSaleDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleDown == null) {
        break missingId;
      }

      id = R.id.mRbThreeDays;
      RadioButton mRbThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (mRbThreeDays == null) {
        break missingId;
      }

      id = R.id.mRbWatcherNumDown;
      RadioButton mRbWatcherNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatcherNumDown == null) {
        break missingId;
      }

      id = R.id.mRbWatcherNumUp;
      RadioButton mRbWatcherNumUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatcherNumUp == null) {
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

      id = R.id.mRbYesterdayLikeNumDown;
      RadioButton mRbYesterdayLikeNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdayLikeNumDown == null) {
        break missingId;
      }

      // The three RadioGroups are found after their buttons. This order matters only for which id
      // the error reports, not for a successful bind.
      id = R.id.mRgLiveRank;
      RadioGroup mRgLiveRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgLiveRank == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mRgVideoRank;
      RadioGroup mRgVideoRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgVideoRank == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means every required view was found.
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a FrameLayout fails with
      // ClassCastException even when every child exists.
      return new FragmentTiktokVideoSearchBaseBinding((FrameLayout) rootView, mCl, mHSv, mRbAll,
          mRbCustom, mRbHalfMonth, mRbLikeNumDown, mRbLiveEarliest, mRbLiveNewest,
          mRbLiveSaleAmountDown, mRbLiveSaleAmountUp, mRbLiveSaleDown, mRbLiveSaleUp, mRbMonth,
          mRbNewest, mRbQuarter, mRbSaleDown, mRbThreeDays, mRbWatcherNumDown, mRbWatcherNumUp,
          mRbWeek, mRbYesterday, mRbYesterdayLikeNumDown, mRgLiveRank, mRgTime, mRgVideoRank,
          mRvList);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding. Every field can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
