/*
 * Binds the dialog_stop_upload layout to four TextView fields plus its root. inflate creates the
 * tree and delegates to bind. bind resolves the children in the order cancel, tips, title, confirm
 * and fails on the first one that is missing.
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

public final class DialogStopUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvTips;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only through bind, so every instance has all four views resolved.
   */
  private DialogStopUploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvTips, @NonNull TextView mTvTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvTips = mTvTips;
    this.mTvTitle = mTvTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to it. addView then
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stop_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cancel id is taken from the filter_ease module's R class. findChildViewById searches
      // only the descendants of rootView, not rootView itself.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogStopUploadBinding((ConstraintLayout) rootView, mTvCancel, mTvTips, mTvTitle,
          tvConfirm);
    }
    // Reached only by a break, with id still holding the view that was not found. getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
