/*
 * Binds the min/max count filter layout: two text inputs, a list and a plain view under a
 * ConstraintLayout root. Inflate expands the resource and passes the root to bind. Bind looks the
 * four children up by id in a fixed order and fails on the first one it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutBaseMinMaxCountFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both inputs are plain EditText fields. The holder only references them and neither reads nor
   * checks their text.
   */
  @NonNull
  public final EditText mEtMax;

  @NonNull
  public final EditText mEtMin;

  @NonNull
  public final RecyclerView mRvCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutBaseMinMaxCountFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtMax, @NonNull EditText mEtMin, @NonNull RecyclerView mRvCount,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.mEtMax = mEtMax;
    this.mEtMin = mEtMin;
    this.mRvCount = mRvCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseMinMaxCountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseMinMaxCountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because attaching is done by hand
    // after a detached inflate.
    View root = inflater.inflate(R.layout.layout_base_min_max_count_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseMinMaxCountFilterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the id last looked up.
    int id;
    missingId: {
      // The order of lookups sets which id an error names. With both inputs absent, the break
      // happens here and mEtMax is reported, not mEtMin.
      id = R.id.mEtMax;
      EditText mEtMax = ViewBindings.findChildViewById(rootView, id);
      if (mEtMax == null) {
        break missingId;
      }

      id = R.id.mEtMin;
      EditText mEtMin = ViewBindings.findChildViewById(rootView, id);
      if (mEtMin == null) {
        break missingId;
      }

      id = R.id.mRvCount;
      RecyclerView mRvCount = ViewBindings.findChildViewById(rootView, id);
      if (mRvCount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // All four children were found by this point, so the only failure left is the cast of a root
      // that is not a ConstraintLayout.
      return new LayoutBaseMinMaxCountFilterBinding((ConstraintLayout) rootView, mEtMax, mEtMin,
          mRvCount, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
