/*
 * Binds the dialog_inspiration_delete_member layout, a ConstraintLayout root with three text
 * views: mTvCancel, mTvTitle and tvConfirm. Every creation path goes through bind, which finds the
 * three views in that order and throws on the first missing one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogInspirationDeleteMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvConfirm;

  private DialogInspirationDeleteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvTitle, @NonNull TextView tvConfirm) {
    // Fields are assigned once here and are final, so the references stay fixed for the binding's
    // lifetime.
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvTitle = mTvTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspirationDeleteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspirationDeleteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inspiration_delete_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspirationDeleteMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from com.talravel.filter_ease.R; if no child carries it, id keeps this value and the
      // message names it.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new DialogInspirationDeleteMemberBinding((ConstraintLayout) rootView, mTvCancel,
          mTvTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
