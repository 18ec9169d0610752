/*
 * Binds the dialog_download_pic layout, whose root is a FrameLayout, to its three required
 * TextViews. Both inflate overloads end in bind, which finds the children in declaration order and
 * throws, naming the first missing ID, if any is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogDownloadPicBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mTvAll;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSingle;

  private DialogDownloadPicBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvAll,
      @NonNull TextView mTvCancel, @NonNull TextView mTvSingle) {
    this.rootView = rootView;
    this.mTvAll = mTvAll;
    this.mTvCancel = mTvCancel;
    this.mTvSingle = mTvSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The root is attached by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadPicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break reports the first child not found. For
    // example, if mTvAll is missing, neither mTvCancel nor mTvSingle is searched for.
    missingId: {
      id = R.id.mTvAll;
      TextView mTvAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvAll == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSingle;
      TextView mTvSingle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSingle == null) {
        break missingId;
      }

      // Reached only after all three children were found.
      return new DialogDownloadPicBinding((FrameLayout) rootView, mTvAll, mTvCancel, mTvSingle);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
