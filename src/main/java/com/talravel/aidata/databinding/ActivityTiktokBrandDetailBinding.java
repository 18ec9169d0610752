/*
 * Binds the views of the activity_tiktok_brand_detail layout to typed final fields, so callers
 * reach them without repeated id lookups. An instance comes from inflate, which inflates the
 * layout and passes the new tree to bind, or from calling bind directly on a tree that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws, naming the resource of the first id it could
 * not find. The root of the tree must be a ConstraintLayout, because bind casts it to that type.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HostSlidingTabLayout;

/**
 * Holds one reference per required view id; every field is set once in the constructor and never
 * reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityTiktokBrandDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout to match the cast that
   * bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final CollapsingToolbarLayout mCtlRoot;

  @NonNull
  public final Guideline mGuide;

  @NonNull
  public final ImageView mIvLiveLabel;

  @NonNull
  public final IconFontTextView mLiveIconMenu;

  @NonNull
  public final ConstraintLayout mLiveToolbar;

  @NonNull
  public final HostSlidingTabLayout mSlTlHost;

  @NonNull
  public final TextView mTvConversionRates;

  @NonNull
  public final TextView mTvConversionRatesLabel;

  @NonNull
  public final TextView mTvHostCount;

  @NonNull
  public final TextView mTvHostCountLabel;

  @NonNull
  public final IconFontTextView mTvLiveBack;

  @NonNull
  public final TextView mTvLiveNameTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final View space;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this constructor
   * only after every lookup returned a non-null view.
   */
  private ActivityTiktokBrandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClTop,
      @NonNull CollapsingToolbarLayout mCtlRoot, @NonNull Guideline mGuide,
      @NonNull ImageView mIvLiveLabel, @NonNull IconFontTextView mLiveIconMenu,
      @NonNull ConstraintLayout mLiveToolbar, @NonNull HostSlidingTabLayout mSlTlHost,
      @NonNull TextView mTvConversionRates, @NonNull TextView mTvConversionRatesLabel,
      @NonNull TextView mTvHostCount, @NonNull TextView mTvHostCountLabel,
      @NonNull IconFontTextView mTvLiveBack, @NonNull TextView mTvLiveNameTitle,
      @NonNull TextView mTvTitle, @NonNull ControlScrollViewPager mVp, @NonNull View space) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClTop = mClTop;
    this.mCtlRoot = mCtlRoot;
    this.mGuide = mGuide;
    this.mIvLiveLabel = mIvLiveLabel;
    this.mLiveIconMenu = mLiveIconMenu;
    this.mLiveToolbar = mLiveToolbar;
    this.mSlTlHost = mSlTlHost;
    this.mTvConversionRates = mTvConversionRates;
    this.mTvConversionRatesLabel = mTvConversionRatesLabel;
    this.mTvHostCount = mTvHostCount;
    this.mTvHostCountLabel = mTvHostCountLabel;
    this.mTvLiveBack = mTvLiveBack;
    this.mTvLiveNameTitle = mTvLiveNameTitle;
    this.mTvTitle = mTvTitle;
    this.mVp = mVp;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With inflate(inflater), this view has no parent yet, and the caller must attach it, for
    // example as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityTiktokBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so the
    // root keeps none from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so a non-null
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_tiktok_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokBrandDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id it was looking for,
    // and the return at the end runs only when all seventeen lookups succeed. Example: if mAbl and
    // mClTop are found but mCtlRoot is not, id equals R.id.mCtlRoot at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.mAbl;
      // Lookups run in field order, so when several views are absent, the error reports only the
      // earliest one in this sequence.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mCtlRoot;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mGuide;
      Guideline mGuide = ViewBindings.findChildViewById(rootView, id);
      if (mGuide == null) {
        break missingId;
      }

      id = R.id.mIvLiveLabel;
      ImageView mIvLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveLabel == null) {
        break missingId;
      }

      id = R.id.mLiveIconMenu;
      IconFontTextView mLiveIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mLiveIconMenu == null) {
        break missingId;
      }

      id = R.id.mLiveToolbar;
      ConstraintLayout mLiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mLiveToolbar == null) {
        break missingId;
      }

      id = R.id.mSlTlHost;
      HostSlidingTabLayout mSlTlHost = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlHost == null) {
        break missingId;
      }

      id = R.id.mTvConversionRates;
      TextView mTvConversionRates = ViewBindings.findChildViewById(rootView, id);
      if (mTvConversionRates == null) {
        break missingId;
      }

      id = R.id.mTvConversionRatesLabel;
      TextView mTvConversionRatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvConversionRatesLabel == null) {
        break missingId;
      }

      id = R.id.mTvHostCount;
      TextView mTvHostCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostCount == null) {
        break missingId;
      }

      id = R.id.mTvHostCountLabel;
      TextView mTvHostCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostCountLabel == null) {
        break missingId;
      }

      id = R.id.mTvLiveBack;
      IconFontTextView mTvLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveBack == null) {
        break missingId;
      }

      id = R.id.mTvLiveNameTitle;
      TextView mTvLiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNameTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.space;
      // Declared as a plain View, so a view of any type carrying this id satisfies the check.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast runs only after all children were found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityTiktokBrandDetailBinding((ConstraintLayout) rootView, mAbl, mClTop,
          mCtlRoot, mGuide, mIvLiveLabel, mLiveIconMenu, mLiveToolbar, mSlTlHost, mTvConversionRates,
          mTvConversionRatesLabel, mTvHostCount, mTvHostCountLabel, mTvLiveBack, mTvLiveNameTitle,
          mTvTitle, mVp, space);
    }
    // Converts the numeric id into its full resource name, so the message names the view as it is
    // written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the missing view, instead of leaving a null in a field marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
