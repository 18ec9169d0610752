/*
 * Binds the dialog_home_selected_function_sort layout: a title, a function RecyclerView, cancel
 * and confirm TextViews, and a bottom Space. bind finds all five as children of the root and
 * returns a binding only when each exists; the first missing one ends the search and is named in
 * the thrown NullPointerException. inflate builds the tree and passes it to bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogHomeSelectedFunctionSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space from androidx.legacy.widget, so the layout's view with this id must be of that class,
   * not android.widget.Space.
   */
  @NonNull
  public final Space mBottomSpace;

  @NonNull
  public final RecyclerView mRvFunction;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvTitle;

  private DialogHomeSelectedFunctionSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space mBottomSpace, @NonNull RecyclerView mRvFunction, @NonNull TextView mTvCancel,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mBottomSpace = mBottomSpace;
    this.mRvFunction = mRvFunction;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSelectedFunctionSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSelectedFunctionSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true means addView below runs on parent, so
    // parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_home_selected_function_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSelectedFunctionSortBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checks start with mBottomSpace; if both it and mRvFunction were absent, only
      // R.id.mBottomSpace would be reported.
      id = R.id.mBottomSpace;
      Space mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      id = R.id.mRvFunction;
      RecyclerView mRvFunction = ViewBindings.findChildViewById(rootView, id);
      if (mRvFunction == null) {
        break missingId;
      }

      // This id is read from com.talravel.filter_ease.R, unlike the other four, which come from
      // this package's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast here; every child reference passed in is non-null at this point.
      return new DialogHomeSelectedFunctionSortBinding((ConstraintLayout) rootView, mBottomSpace,
          mRvFunction, mTvCancel, mTvConfirm, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
