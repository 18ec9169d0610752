/*
 * Binds the dialog_manage_pic layout, a LinearLayout root, to the final text view fields
 * mTvCancel, mTvReCall and mTvReStart. inflate loads the layout and calls bind. bind looks up the
 * three views in that order and either builds the instance or throws NullPointerException naming
 * the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogManagePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvReCall;

  @NonNull
  public final TextView mTvReStart;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private DialogManagePicBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvReCall, @NonNull TextView mTvReStart) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvReCall = mTvReCall;
    this.mTvReStart = mTvReStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is never left to the inflater.
    View root = inflater.inflate(R.layout.dialog_manage_pic, parent, false);
    if (attachToParent) {
      // True with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagePicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resolved through com.talravel.filter_ease.R, so the layout's view must carry that id
      // value.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // Uses this module's R; checked only after mTvCancel was found.
      id = R.id.mTvReCall;
      TextView mTvReCall = ViewBindings.findChildViewById(rootView, id);
      if (mTvReCall == null) {
        break missingId;
      }

      id = R.id.mTvReStart;
      TextView mTvReStart = ViewBindings.findChildViewById(rootView, id);
      if (mTvReStart == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new DialogManagePicBinding((LinearLayout) rootView, mTvCancel, mTvReCall, mTvReStart);
    }
    // Runs only after a break; id holds the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
