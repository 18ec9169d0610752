/*
 * Binds a filter row under a ConstraintLayout root that pairs a title row with two text inputs, a
 * RecyclerView and a center line view. inflate hands the inflated root to bind, which resolves the
 * title first and wraps it in FilterItemTitleBinding. bind then looks up the mEtMax input, the
 * mEtMin input, the list and the line, throwing on the first absent ID.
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

public final class FilterItemTitleInput3ColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final EditText mEtMax;

  @NonNull
  public final EditText mEtMin;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final View viewCenterLine;

  private FilterItemTitleInput3ColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterItemTitleBinding mClTitle, @NonNull EditText mEtMax, @NonNull EditText mEtMin,
      @NonNull RecyclerView mRv, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mEtMax = mEtMax;
    this.mEtMin = mEtMin;
    this.mRv = mRv;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitleInput3ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitleInput3ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only provides layout params; it is attached below
    // on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.filter_item_title_input_3_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitleInput3ColumnsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, mEtMax, mEtMin, mRv, viewCenterLine. For example, a layout
    // without mEtMin throws naming mEtMin after the title row and mEtMax pass.
    missingId: {
      id = R.id.mClTitle;
      View mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }
      // Throws from inside the title binding if the title row lacks one of its own children.
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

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

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a ConstraintLayout.
      return new FilterItemTitleInput3ColumnsBinding((ConstraintLayout) rootView, binding_mClTitle,
          mEtMax, mEtMin, mRv, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
