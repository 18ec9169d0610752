/*
 * Binds the dialog_logout layout to typed fields: a plain View named line and the text views
 * mTvCancel, tvConfirm and tvMessage under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind checks line, mTvCancel, tvConfirm and tvMessage in that order and throws
 * NullPointerException naming the first absent one. Otherwise it returns an instance wrapping the
 * root.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id is accepted and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView mTvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.line = line;
    this.mTvCancel = mTvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false for the inflater and done by hand below; true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First check: if line is absent, the message names line even when later views are absent
      // too.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from com.talravel.filter_ease.R while the other ids use this module's R. The layout
      // must use the same id value.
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new DialogLogoutBinding((ConstraintLayout) rootView, line, mTvCancel, tvConfirm,
          tvMessage);
    }
    // Runs only after a break, using the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
