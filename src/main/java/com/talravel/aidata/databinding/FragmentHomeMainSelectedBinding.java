/*
 * Holds typed references to the views of the fragment_home_main_selected layout so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind, which finds each required child by id and either returns a fully populated
 * binding or throws naming the first id it could not find. Every public field is final and set
 * once in the private constructor, so a binding never changes which views it points at. The root
 * is typed as NestedScrolledConstantLayout, and the same object is also exposed as mClParent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;
import com.talravel.aidata.widget.PictureDetailScrollView;
import com.zyp.cardview.YcCardView;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private; a returned instance always has every view present.
 */
public final class FragmentHomeMainSelectedBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final NestedScrollView mBannerContainer;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup, so it carries
   * no separate id check in bind.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClSort;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final YcCardView mCvGuessInterest;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final LinearLayout mLlSlip;

  @NonNull
  public final LinearLayout mLlTop;

  @NonNull
  public final RadioButton mRbDy;

  @NonNull
  public final RadioButton mRbHot;

  @NonNull
  public final RadioButton mRbIns;

  @NonNull
  public final RadioButton mRbNew;

  @NonNull
  public final RadioButton mRbRecent;

  @NonNull
  public final RadioButton mRbTaobao;

  @NonNull
  public final RadioButton mRbXhs;

  @NonNull
  public final RadioGroup mRgPlatform;

  @NonNull
  public final RadioGroup mRgType;

  @NonNull
  public final RecyclerView mRvCategoryTags;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final RecyclerView mRvType;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipTwo;

  /**
   * Stores each view as given without checks; bind has already rejected any null before calling
   * this.
   */
  private FragmentHomeMainSelectedBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrollView mBannerContainer,
      @NonNull NestedScrolledConstantLayout mCl, @NonNull NestedScrolledConstantLayout mClParent,
      @NonNull ConstraintLayout mClSort, @NonNull ConstraintLayout mClTop,
      @NonNull YcCardView mCvGuessInterest, @NonNull PictureDetailScrollView mHslPoint,
      @NonNull LinearLayout mLlSlip, @NonNull LinearLayout mLlTop, @NonNull RadioButton mRbDy,
      @NonNull RadioButton mRbHot, @NonNull RadioButton mRbIns, @NonNull RadioButton mRbNew,
      @NonNull RadioButton mRbRecent, @NonNull RadioButton mRbTaobao, @NonNull RadioButton mRbXhs,
      @NonNull RadioGroup mRgPlatform, @NonNull RadioGroup mRgType,
      @NonNull RecyclerView mRvCategoryTags, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvQuickEntry, @NonNull RecyclerView mRvType,
      @NonNull CustomSwipeRefreshLayout mSwList, @NonNull View mViewSlipOne,
      @NonNull View mViewSlipTwo) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mBannerContainer = mBannerContainer;
    this.mCl = mCl;
    this.mClParent = mClParent;
    this.mClSort = mClSort;
    this.mClTop = mClTop;
    this.mCvGuessInterest = mCvGuessInterest;
    this.mHslPoint = mHslPoint;
    this.mLlSlip = mLlSlip;
    this.mLlTop = mLlTop;
    this.mRbDy = mRbDy;
    this.mRbHot = mRbHot;
    this.mRbIns = mRbIns;
    this.mRbNew = mRbNew;
    this.mRbRecent = mRbRecent;
    this.mRbTaobao = mRbTaobao;
    this.mRbXhs = mRbXhs;
    this.mRgPlatform = mRgPlatform;
    this.mRgType = mRgType;
    this.mRvCategoryTags = mRvCategoryTags;
    this.mRvList = mRvList;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mRvType = mRvType;
    this.mSwList = mSwList;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipTwo = mViewSlipTwo;
  }

  /**
   * Narrows the ViewBinding return type to the layout's actual root class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentHomeMainSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new layout root rather than the
    // parent, which is what bind needs. Layout params are still generated from parent when it is
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home_main_selected, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, such as one handed to a fragment, and checks it
   * against the layout's required ids. Lookups run in a fixed order and stop at the first miss, so
   * only that id is reported even if later ones are also absent.
   */
  @NonNull
  public static FragmentHomeMainSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mBannerContainer;
      NestedScrollView mBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mBannerContainer == null) {
        break missingId;
      }

      id = R.id.mCl;
      NestedScrolledConstantLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is obtained by
      // cast. A root of any other class throws ClassCastException here, but only after the first
      // three lookups have passed.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mCvGuessInterest;
      YcCardView mCvGuessInterest = ViewBindings.findChildViewById(rootView, id);
      if (mCvGuessInterest == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      id = R.id.mLlSlip;
      LinearLayout mLlSlip = ViewBindings.findChildViewById(rootView, id);
      if (mLlSlip == null) {
        break missingId;
      }

      id = R.id.mLlTop;
      LinearLayout mLlTop = ViewBindings.findChildViewById(rootView, id);
      if (mLlTop == null) {
        break missingId;
      }

      id = R.id.mRbDy;
      RadioButton mRbDy = ViewBindings.findChildViewById(rootView, id);
      if (mRbDy == null) {
        break missingId;
      }

      id = R.id.mRbHot;
      RadioButton mRbHot = ViewBindings.findChildViewById(rootView, id);
      if (mRbHot == null) {
        break missingId;
      }

      id = R.id.mRbIns;
      RadioButton mRbIns = ViewBindings.findChildViewById(rootView, id);
      if (mRbIns == null) {
        break missingId;
      }

      id = R.id.mRbNew;
      RadioButton mRbNew = ViewBindings.findChildViewById(rootView, id);
      if (mRbNew == null) {
        break missingId;
      }

      id = R.id.mRbRecent;
      RadioButton mRbRecent = ViewBindings.findChildViewById(rootView, id);
      if (mRbRecent == null) {
        break missingId;
      }

      id = R.id.mRbTaobao;
      RadioButton mRbTaobao = ViewBindings.findChildViewById(rootView, id);
      if (mRbTaobao == null) {
        break missingId;
      }

      id = R.id.mRbXhs;
      RadioButton mRbXhs = ViewBindings.findChildViewById(rootView, id);
      if (mRbXhs == null) {
        break missingId;
      }

      id = R.id.mRgPlatform;
      RadioGroup mRgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (mRgPlatform == null) {
        break missingId;
      }

      id = R.id.mRgType;
      RadioGroup mRgType = ViewBindings.findChildViewById(rootView, id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mRvCategoryTags;
      RecyclerView mRvCategoryTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategoryTags == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvQuickEntry;
      RecyclerView mRvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mRvType;
      RecyclerView mRvType = ViewBindings.findChildViewById(rootView, id);
      if (mRvType == null) {
        break missingId;
      }

      id = R.id.mSwList;
      CustomSwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mViewSlipOne;
      View mViewSlipOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOne == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwo;
      View mViewSlipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new FragmentHomeMainSelectedBinding((NestedScrolledConstantLayout) rootView, mBanner,
          mBannerContainer, mCl, mClParent, mClSort, mClTop, mCvGuessInterest, mHslPoint, mLlSlip,
          mLlTop, mRbDy, mRbHot, mRbIns, mRbNew, mRbRecent, mRbTaobao, mRbXhs, mRgPlatform, mRgType,
          mRvCategoryTags, mRvList, mRvQuickEntry, mRvType, mSwList, mViewSlipOne, mViewSlipTwo);
    }
    // id is the last value assigned before the break. If, for example, mBanner and mCl were both
    // present but mRbHot missing, id equals R.id.mRbHot, and getResourceName yields a name such as
    // package:id/mRbHot.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resolved id name, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
