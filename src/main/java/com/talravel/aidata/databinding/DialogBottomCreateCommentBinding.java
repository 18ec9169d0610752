/*
 * Gives typed access to the dialog_bottom_create_comment layout: a ConstraintLayout root, an edit
 * area of type SoftKeyBoardControllerConstrainLayout, a mask view, an EditText and two TextViews.
 * The inflate overloads build the tree and hand it to bind. bind looks up each child once and
 * either returns a binding with all fields set or throws naming the first missing id. mClBottom
 * and the root are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.zhikuan.picture.view.widget.SoftKeyBoardControllerConstrainLayout;

public final class DialogBottomCreateCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final SoftKeyBoardControllerConstrainLayout mClEdit;

  @NonNull
  public final View mDisableMask;

  @NonNull
  public final EditText mEt;

  @NonNull
  public final TextView mTvCancelEdit;

  @NonNull
  public final TextView mTvCommit;

  private DialogBottomCreateCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBottom, @NonNull SoftKeyBoardControllerConstrainLayout mClEdit,
      @NonNull View mDisableMask, @NonNull EditText mEt, @NonNull TextView mTvCancelEdit,
      @NonNull TextView mTvCommit) {
    this.rootView = rootView;
    this.mClBottom = mClBottom;
    this.mClEdit = mClEdit;
    this.mDisableMask = mDisableMask;
    this.mEt = mEt;
    this.mTvCancelEdit = mTvCancelEdit;
    this.mTvCommit = mTvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCreateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCreateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent, while
    // the call still returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_create_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCreateCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // The lookups run in the order mClEdit, mDisableMask, mEt, mTvCancelEdit, mTvCommit.
    missingId: {
      // No search is needed because the bottom container is the root itself. If the root is some
      // other type, this cast throws ClassCastException before any child is checked.
      ConstraintLayout mClBottom = (ConstraintLayout) rootView;

      id = R.id.mClEdit;
      SoftKeyBoardControllerConstrainLayout mClEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClEdit == null) {
        break missingId;
      }

      id = R.id.mDisableMask;
      View mDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (mDisableMask == null) {
        break missingId;
      }

      id = R.id.mEt;
      EditText mEt = ViewBindings.findChildViewById(rootView, id);
      if (mEt == null) {
        break missingId;
      }

      id = R.id.mTvCancelEdit;
      TextView mTvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelEdit == null) {
        break missingId;
      }

      id = R.id.mTvCommit;
      TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommit == null) {
        break missingId;
      }

      return new DialogBottomCreateCommentBinding((ConstraintLayout) rootView, mClBottom, mClEdit,
          mDisableMask, mEt, mTvCancelEdit, mTvCommit);
    }
    // For example, if only mEt is absent, id is R.id.mEt here and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
