/*
 * Wraps the dialog_bottom_comment_list layout, whose only bound view is its ConstraintLayout root.
 * bind checks that root and casts it, and both inflate overloads end in bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class DialogBottomCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogBottomCommentListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root. addView below attaches it only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentListBinding bind(@NonNull View rootView) {
    // A cast would let null through, so null input is rejected here by name. A non-null root that
    // is not a ConstraintLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBottomCommentListBinding((ConstraintLayout) rootView);
  }
}
