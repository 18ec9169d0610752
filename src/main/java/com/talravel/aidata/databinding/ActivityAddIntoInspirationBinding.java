/*
 * Holds typed references to the twenty-three child views of the activity_add_into_inspiration
 * layout, under a ConstraintLayout root. It gets them either by inflating that layout or from a
 * view that already holds it. Both inflate overloads hand the root to bind. bind finds each child
 * by id in the order the fields are declared and builds the binding only when all of them exist.
 * If any one is missing, it throws a NullPointerException naming that id. The binding keeps no
 * state beyond these references.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;

/**
 * Built only through bind, so any instance a caller holds has all twenty-three fields non-null.
 */
public final class ActivityAddIntoInspirationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with this id but another class makes the assignment in bind throw ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public final ConstraintLayout mClCategory;

  /**
   * Just the EditText found in the layout; the binding sets no listener, filter or input type on
   * it.
   */
  @NonNull
  public final EditText mEtNum;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlSkuBuyNum;

  @NonNull
  public final LinearLayout mLlSkuColor;

  @NonNull
  public final LinearLayout mLlSkuMeasurement;

  @NonNull
  public final LinearLayout mLlSkuSeason;

  @NonNull
  public final LinearLayout mLlSkuUseType;

  /**
   * The four RecyclerView fields come straight from the layout; the binding sets no adapter or
   * layout manager on any of them.
   */
  @NonNull
  public final RecyclerView mRvSkuColor;

  @NonNull
  public final RecyclerView mRvSkuMeasurement;

  @NonNull
  public final RecyclerView mRvSkuSeason;

  @NonNull
  public final RecyclerView mRvSkuUseType;

  @NonNull
  public final TextView mTvAdd;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvDec;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvInspiration;

  /**
   * Typed as the app's PriceTextView, so the view with this id in the layout must be of that
   * class.
   */
  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTopTitle;

  /**
   * Typed as plain View; a caller needing a subclass must cast it.
   */
  @NonNull
  public final View mViewInspiration;

  /**
   * Assigns each argument to its field in order; callers pass views bind has already checked for
   * null.
   */
  private ActivityAddIntoInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClCategory, @NonNull EditText mEtNum, @NonNull ImageView mIvCover,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlSkuBuyNum,
      @NonNull LinearLayout mLlSkuColor, @NonNull LinearLayout mLlSkuMeasurement,
      @NonNull LinearLayout mLlSkuSeason, @NonNull LinearLayout mLlSkuUseType,
      @NonNull RecyclerView mRvSkuColor, @NonNull RecyclerView mRvSkuMeasurement,
      @NonNull RecyclerView mRvSkuSeason, @NonNull RecyclerView mRvSkuUseType,
      @NonNull TextView mTvAdd, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCategory,
      @NonNull TextView mTvDec, @NonNull TextView mTvFinish, @NonNull TextView mTvInspiration,
      @NonNull PriceTextView mTvPrice, @NonNull TextView mTvTitle, @NonNull TextView mTvTopTitle,
      @NonNull View mViewInspiration) {
    this.rootView = rootView;
    this.mClCategory = mClCategory;
    this.mEtNum = mEtNum;
    this.mIvCover = mIvCover;
    this.mLlContent = mLlContent;
    this.mLlSkuBuyNum = mLlSkuBuyNum;
    this.mLlSkuColor = mLlSkuColor;
    this.mLlSkuMeasurement = mLlSkuMeasurement;
    this.mLlSkuSeason = mLlSkuSeason;
    this.mLlSkuUseType = mLlSkuUseType;
    this.mRvSkuColor = mRvSkuColor;
    this.mRvSkuMeasurement = mRvSkuMeasurement;
    this.mRvSkuSeason = mRvSkuSeason;
    this.mRvSkuUseType = mRvSkuUseType;
    this.mTvAdd = mTvAdd;
    this.mTvBack = mTvBack;
    this.mTvCategory = mTvCategory;
    this.mTvDec = mTvDec;
    this.mTvFinish = mTvFinish;
    this.mTvInspiration = mTvInspiration;
    this.mTvPrice = mTvPrice;
    this.mTvTitle = mTvTitle;
    this.mTvTopTitle = mTvTopTitle;
    this.mViewInspiration = mViewInspiration;
  }

  /**
   * Returns the ConstraintLayout that bind cast the root view to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAddIntoInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or the addView call below fails.
   */
  @NonNull
  public static ActivityAddIntoInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params that suit parent
    // and the add below stays optional.
    View root = inflater.inflate(R.layout.activity_add_into_inspiration, parent, false);
    // The add comes before bind, so if bind throws, the root has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it holds every id below; each search looks
   * below rootView, not at rootView itself.
   */
  @NonNull
  public static ActivityAddIntoInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed search breaks out of the block with id still holding that view's id, and no later
    // lookup runs.
    missingId: {
      // Searches run in field order, so with mClCategory and mEtNum both absent only mClCategory
      // is reported.
      id = R.id.mClCategory;
      ConstraintLayout mClCategory = ViewBindings.findChildViewById(rootView, id);
      if (mClCategory == null) {
        break missingId;
      }

      id = R.id.mEtNum;
      EditText mEtNum = ViewBindings.findChildViewById(rootView, id);
      if (mEtNum == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlSkuBuyNum;
      LinearLayout mLlSkuBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuBuyNum == null) {
        break missingId;
      }

      id = R.id.mLlSkuColor;
      LinearLayout mLlSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuColor == null) {
        break missingId;
      }

      id = R.id.mLlSkuMeasurement;
      LinearLayout mLlSkuMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuMeasurement == null) {
        break missingId;
      }

      id = R.id.mLlSkuSeason;
      LinearLayout mLlSkuSeason = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuSeason == null) {
        break missingId;
      }

      id = R.id.mLlSkuUseType;
      LinearLayout mLlSkuUseType = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuUseType == null) {
        break missingId;
      }

      id = R.id.mRvSkuColor;
      RecyclerView mRvSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuColor == null) {
        break missingId;
      }

      id = R.id.mRvSkuMeasurement;
      RecyclerView mRvSkuMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuMeasurement == null) {
        break missingId;
      }

      id = R.id.mRvSkuSeason;
      RecyclerView mRvSkuSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuSeason == null) {
        break missingId;
      }

      id = R.id.mRvSkuUseType;
      RecyclerView mRvSkuUseType = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuUseType == null) {
        break missingId;
      }

      id = R.id.mTvAdd;
      TextView mTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdd == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvDec;
      TextView mTvDec = ViewBindings.findChildViewById(rootView, id);
      if (mTvDec == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvInspiration;
      TextView mTvInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mTvInspiration == null) {
        break missingId;
      }

      // The generic lookup result is cast to PriceTextView on assignment, which is where a wrong
      // view class would fail.
      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all twenty-three children were found.
      id = R.id.mViewInspiration;
      View mViewInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mViewInspiration == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root other than a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ActivityAddIntoInspirationBinding((ConstraintLayout) rootView, mClCategory, mEtNum,
          mIvCover, mLlContent, mLlSkuBuyNum, mLlSkuColor, mLlSkuMeasurement, mLlSkuSeason,
          mLlSkuUseType, mRvSkuColor, mRvSkuMeasurement, mRvSkuSeason, mRvSkuUseType, mTvAdd,
          mTvBack, mTvCategory, mTvDec, mTvFinish, mTvInspiration, mTvPrice, mTvTitle, mTvTopTitle,
          mViewInspiration);
    }
    // Turns the failing id into its full resource name, in the form package:id/mTvDec for a
    // missing mTvDec.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
