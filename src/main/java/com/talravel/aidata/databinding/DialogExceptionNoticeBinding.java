/*
 * Exposes the two TextViews of the dialog_exception_notice layout, mTvInfo and tvConfirm, together
 * with the ConstraintLayout root. inflate passes the inflated root to bind, which finds both by id
 * or throws.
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

public final class DialogExceptionNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView tvConfirm;

  private DialogExceptionNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvInfo, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mTvInfo = mTvInfo;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceptionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, is what bind receives. A true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static DialogExceptionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exception_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceptionNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If mTvInfo is missing, the break happens with id equal to R.id.mTvInfo and tvConfirm is
    // never looked up. If only tvConfirm is missing, id is R.id.tvConfirm when the throw below
    // reports it.
    missingId: {
      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogExceptionNoticeBinding((ConstraintLayout) rootView, mTvInfo, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
