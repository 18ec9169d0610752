/*
 * Binds the fragment_search_brand_tiktok layout, a FrameLayout root holding a list, a horizontal
 * scroller, a RadioGroup and twelve RadioButtons in Up/Down pairs, to typed, final fields. The
 * inflate overloads inflate the layout and delegate to bind, which searches the root for each id
 * in turn and either builds the binding or throws on the first id it cannot find. The binding
 * keeps only these references and adds no state or listeners of its own.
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

@SuppressWarnings("all")
public final class FragmentSearchBrandTiktokBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the view passed in must be the layout's FrameLayout
   * root, or the cast throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrolledLinearLayout mCl;

  @NonNull
  public final HorizontalScrollView mHSv;

  /**
   * Each of the twelve RadioButton fields is found by its own id rather than through mRgRank. Any
   * descendant of the root with that id satisfies the lookup, wherever it sits in the hierarchy.
   */
  @NonNull
  public final RadioButton mRbHostNumDown;

  @NonNull
  public final RadioButton mRbHostNumUp;

  @NonNull
  public final RadioButton mRbLiveNumDown;

  @NonNull
  public final RadioButton mRbLiveNumUp;

  @NonNull
  public final RadioButton mRbVideoNumDown;

  @NonNull
  public final RadioButton mRbVideoNumUp;

  @NonNull
  public final RadioButton mRbYesterdaySaleAmountDown;

  @NonNull
  public final RadioButton mRbYesterdaySaleAmountUp;

  @NonNull
  public final RadioButton mRbYesterdaySaleDown;

  @NonNull
  public final RadioButton mRbYesterdaySaleUp;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  /**
   * Only bind calls this, after checking that every one of the fourteen child views is non-null.
   */
  private FragmentSearchBrandTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrolledLinearLayout mCl, @NonNull HorizontalScrollView mHSv,
      @NonNull RadioButton mRbHostNumDown, @NonNull RadioButton mRbHostNumUp,
      @NonNull RadioButton mRbLiveNumDown, @NonNull RadioButton mRbLiveNumUp,
      @NonNull RadioButton mRbVideoNumDown, @NonNull RadioButton mRbVideoNumUp,
      @NonNull RadioButton mRbYesterdaySaleAmountDown,
      @NonNull RadioButton mRbYesterdaySaleAmountUp, @NonNull RadioButton mRbYesterdaySaleDown,
      @NonNull RadioButton mRbYesterdaySaleUp, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mHSv = mHSv;
    this.mRbHostNumDown = mRbHostNumDown;
    this.mRbHostNumUp = mRbHostNumUp;
    this.mRbLiveNumDown = mRbLiveNumDown;
    this.mRbLiveNumUp = mRbLiveNumUp;
    this.mRbVideoNumDown = mRbVideoNumDown;
    this.mRbVideoNumUp = mRbVideoNumUp;
    this.mRbYesterdaySaleAmountDown = mRbYesterdaySaleAmountDown;
    this.mRbYesterdaySaleAmountUp = mRbYesterdaySaleAmountUp;
    this.mRbYesterdaySaleDown = mRbYesterdaySaleDown;
    this.mRbYesterdaySaleUp = mRbYesterdaySaleUp;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBrandTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBrandTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs. Attaching, if requested, happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_search_brand_tiktok, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBrandTiktokBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and each one overwrites id before searching. A break
    // therefore leaves id naming exactly the view that was not found, and the code after the block
    // reads it.
    missingId: {
      // The root itself is never a candidate here: findChildViewById searches the root's children
      // and their descendants for the id.
      id = R.id.mCl;
      NestedScrolledLinearLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mHSv;
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
        break missingId;
      }

      id = R.id.mRbHostNumDown;
      RadioButton mRbHostNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbHostNumDown == null) {
        break missingId;
      }

      id = R.id.mRbHostNumUp;
      RadioButton mRbHostNumUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbHostNumUp == null) {
        break missingId;
      }

      id = R.id.mRbLiveNumDown;
      RadioButton mRbLiveNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveNumDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveNumUp;
      RadioButton mRbLiveNumUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveNumUp == null) {
        break missingId;
      }

      id = R.id.mRbVideoNumDown;
      RadioButton mRbVideoNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoNumDown == null) {
        break missingId;
      }

      id = R.id.mRbVideoNumUp;
      RadioButton mRbVideoNumUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoNumUp == null) {
        break missingId;
      }

      id = R.id.mRbYesterdaySaleAmountDown;
      RadioButton mRbYesterdaySaleAmountDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdaySaleAmountDown == null) {
        break missingId;
      }

      id = R.id.mRbYesterdaySaleAmountUp;
      RadioButton mRbYesterdaySaleAmountUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdaySaleAmountUp == null) {
        break missingId;
      }

      id = R.id.mRbYesterdaySaleDown;
      RadioButton mRbYesterdaySaleDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdaySaleDown == null) {
        break missingId;
      }

      id = R.id.mRbYesterdaySaleUp;
      RadioButton mRbYesterdaySaleUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdaySaleUp == null) {
        break missingId;
      }

      // mRgRank is looked up after all twelve buttons, so a layout missing both a button and the
      // group reports the button.
      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The argument order must match the
      // constructor's parameter order, since several adjacent parameters share the RadioButton
      // type and a swap would still compile.
      return new FragmentSearchBrandTiktokBinding((FrameLayout) rootView, mCl, mHSv,
          mRbHostNumDown, mRbHostNumUp, mRbLiveNumDown, mRbLiveNumUp, mRbVideoNumDown, mRbVideoNumUp,
          mRbYesterdaySaleAmountDown, mRbYesterdaySaleAmountUp, mRbYesterdaySaleDown,
          mRbYesterdaySaleUp, mRgRank, mRvList);
    }
    // For example, if mRbLiveNumUp is absent while mCl, mHSv, mRbHostNumDown, mRbHostNumUp and
    // mRbLiveNumDown are found, id holds R.id.mRbLiveNumUp, and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
