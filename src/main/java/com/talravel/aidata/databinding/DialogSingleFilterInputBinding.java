/*
 * Gives typed references to the views of the dialog_single_filter_input layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up six required children by id
 * and stores them in final fields. bind also accepts a tree inflated elsewhere. If any child is
 * absent, binding ends in a NullPointerException naming that view's resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogSingleFilterInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxNum;

  @NonNull
  public final EditText etMinNum;

  @NonNull
  public final RecyclerView mRvFilter;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenterLine;

  private DialogSingleFilterInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxNum, @NonNull EditText etMinNum, @NonNull RecyclerView mRvFilter,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxNum = etMaxNum;
    this.etMinNum = etMinNum;
    this.mRvFilter = mRvFilter;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleFilterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleFilterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while false keeps the
    // returned view as the layout root. Attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_single_filter_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleFilterInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, with etMaxNum found but etMinNum absent, id is R.id.etMinNum and the remaining
    // views are never searched.
    missingId: {
      id = R.id.etMaxNum;
      EditText etMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (etMaxNum == null) {
        break missingId;
      }

      id = R.id.etMinNum;
      EditText etMinNum = ViewBindings.findChildViewById(rootView, id);
      if (etMinNum == null) {
        break missingId;
      }

      id = R.id.mRvFilter;
      RecyclerView mRvFilter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFilter == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // This id is read from the common module's R class rather than this app's.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // surfaces here as a ClassCastException rather than as a missing-view error.
      return new DialogSingleFilterInputBinding((ConstraintLayout) rootView, etMaxNum, etMinNum,
          mRvFilter, tvFinish, tvTitle, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
