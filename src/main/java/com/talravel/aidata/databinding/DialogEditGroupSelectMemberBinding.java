/*
 * Binds the six views of the dialog_edit_group_select_member layout, among them a RecyclerView and
 * a loading view, to final fields. Either inflate overload inflates the layout and calls bind,
 * which checks each id in order and fails on the first view it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogEditGroupSelectMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvMemberList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvSelectNumber;

  /**
   * Declared as plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View viewLoading;

  private DialogEditGroupSelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvMemberList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvSelectNumber, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvMemberList = mRvMemberList;
    this.mTvBack = mTvBack;
    this.mTvConfirm = mTvConfirm;
    this.mTvSelectNumber = mTvSelectNumber;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGroupSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation, because inflate is told not to attach and
   * so returns the layout root. With attachToParent true, parent must be non-null for the addView
   * below.
   */
  @NonNull
  public static DialogEditGroupSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_group_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditGroupSelectMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block to the throw, with id still set to the failed lookup.
    // Example: with mTvConfirm missing, mCl, mRvMemberList and mTvBack are found, id is
    // R.id.mTvConfirm at the break, and the message names it. mTvSelectNumber and viewLoading are
    // not checked.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mRvMemberList;
      RecyclerView mRvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMemberList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvSelectNumber;
      TextView mTvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectNumber == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast further requires the layout root to be
      // a ConstraintLayout.
      return new DialogEditGroupSelectMemberBinding((ConstraintLayout) rootView, mCl, mRvMemberList,
          mTvBack, mTvConfirm, mTvSelectNumber, viewLoading);
    }
    // Converts the id to its resource name so the message reads as an id name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
