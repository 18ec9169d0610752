/*
 * Binds the dialog_history layout to its cancel and confirm TextViews. bind requires both children
 * and throws NullPointerException naming the first missing id; inflate creates the tree and
 * forwards it to bind.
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

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true, addView below
    // adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // mTvCancel's id comes from com.talravel.filter_ease.R; tvConfirm below uses this package's
      // R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached with both views found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root class.
      return new DialogHistoryBinding((ConstraintLayout) rootView, mTvCancel, tvConfirm);
    }
    // For example, if mTvCancel is absent, id still holds com.talravel.filter_ease.R.id.mTvCancel
    // here and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
