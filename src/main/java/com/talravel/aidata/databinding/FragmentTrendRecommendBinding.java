/*
 * Holds typed references to the fragment_trend_recommend layout: a ConstraintLayout root, two
 * radio buttons, their group, a RecyclerView and one plain view. inflate creates the tree and
 * hands its root to bind. bind checks all five children by id and either builds the binding or
 * throws for the first one it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentTrendRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton mRbIns;

  @NonNull
  public final RadioButton mRbXhs;

  @NonNull
  public final RadioGroup mRgType;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final View mViewSlipXhs;

  private FragmentTrendRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton mRbIns, @NonNull RadioButton mRbXhs, @NonNull RadioGroup mRgType,
      @NonNull RecyclerView mRvList, @NonNull View mViewSlipXhs) {
    this.rootView = rootView;
    this.mRbIns = mRbIns;
    this.mRbXhs = mRbXhs;
    this.mRgType = mRgType;
    this.mRvList = mRvList;
    this.mViewSlipXhs = mViewSlipXhs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is the layout root even when parent
    // is given. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendRecommendBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block with its id.
    int id;
    // Success returns inside the block, so the lines after it run only after a break. id holds
    // whichever id was being looked up at that moment.
    missingId: {
      id = R.id.mRbIns;
      RadioButton mRbIns = ViewBindings.findChildViewById(rootView, id);
      if (mRbIns == null) {
        break missingId;
      }

      id = R.id.mRbXhs;
      RadioButton mRbXhs = ViewBindings.findChildViewById(rootView, id);
      if (mRbXhs == null) {
        break missingId;
      }

      id = R.id.mRgType;
      RadioGroup mRgType = ViewBindings.findChildViewById(rootView, id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mViewSlipXhs;
      View mViewSlipXhs = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipXhs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // all five lookups pass.
      return new FragmentTrendRecommendBinding((ConstraintLayout) rootView, mRbIns, mRbXhs, mRgType,
          mRvList, mViewSlipXhs);
    }
    // Only the first missing id in field order is reported, for example
    // com.talravel.aidata:id/mRgType.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind and inflate from returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
