/*
 * Binds the dialog_give_inspiration_to_member layout: a title bar with back, title and confirm
 * views above a member RecyclerView. bind casts the root for mCl, then finds the other five views
 * one by one; the first absent view ends the search and becomes the reported id. inflate only
 * creates the tree, optionally adds it to a parent, and delegates to bind.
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

public final class DialogGiveInspirationToMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, so it is the same object as getRoot(), not a child.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvMemberList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null.
   */
  private DialogGiveInspirationToMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull RecyclerView mRvMemberList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mRvMemberList = mRvMemberList;
    this.mTvBack = mTvBack;
    this.mTvConfirm = mTvConfirm;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveInspirationToMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveInspirationToMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_give_inspiration_to_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveInspirationToMemberBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // id is not set before this cast and needs no value, because the cast either succeeds or
      // throws ClassCastException, and no break can occur before id is assigned below.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvMemberList;
      RecyclerView mRvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMemberList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // mTvBack is an IconFontTextView, so the layout's view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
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

      // Both rootView and mCl receive the root, so the binding holds it twice.
      return new DialogGiveInspirationToMemberBinding((ConstraintLayout) rootView, mCl, mClTitle,
          mRvMemberList, mTvBack, mTvConfirm, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
