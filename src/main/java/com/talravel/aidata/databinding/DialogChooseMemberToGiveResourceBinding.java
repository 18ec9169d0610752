/*
 * Binds the dialog_choose_member_to_give_resource layout: a ConstraintLayout root, also exposed as
 * mCl, with a title bar, a RecyclerView list, and back, confirm and title views. The inflate
 * overloads produce the root and hand it to bind. bind casts the root, then finds the other
 * children in order, and either returns a complete binding or throws a NullPointerException naming
 * the first missing id.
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

public final class DialogChooseMemberToGiveResourceBinding implements ViewBinding {
  /**
   * Shares its object with mCl; getRoot and mCl return the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvSure;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Invoked only from bind after every lookup succeeds, with rootView passed for both rootView and
   * mCl.
   */
  private DialogChooseMemberToGiveResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvSure,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvSure = mTvSure;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMemberToGiveResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMemberToGiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null for the
    // addView below to work.
    View root = inflater.inflate(R.layout.dialog_choose_member_to_give_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMemberToGiveResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root is mCl and is taken by cast before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before id is ever set.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // First searched child: if mClTitle is missing, the error names it regardless of which later
      // views are absent.
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // An existing view with this id that is not an IconFontTextView causes ClassCastException at
      // this assignment.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSure;
      TextView mTvSure = ViewBindings.findChildViewById(rootView, id);
      if (mTvSure == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogChooseMemberToGiveResourceBinding((ConstraintLayout) rootView, mCl, mClTitle,
          mRvList, mTvBack, mTvSure, mTvTitle);
    }
    // Every break follows an id assignment, so id here is always the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
