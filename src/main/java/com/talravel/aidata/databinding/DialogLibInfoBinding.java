/*
 * Binds the dialog_lib_info layout, whose root is a LinearLayout, to typed fields for the root and
 * two text views. inflate loads the layout and calls bind. bind takes the root directly, then
 * looks up mTvDetail and mTvTitle in that order. If either is absent, it throws
 * NullPointerException with the first absent id.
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

public final class DialogLibInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvTitle;

  private DialogLibInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvDetail, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvDetail = mTvDetail;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLibInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; attaching happens below and throws
    // NullPointerException when asked for with a null parent.
    View root = inflater.inflate(R.layout.dialog_lib_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // mLl is the root itself, so it is cast rather than searched for among the children; a root
      // of another type fails here with ClassCastException before any id is read.
      LinearLayout mLl = (LinearLayout) rootView;

      // Resolved through com.talravel.filter_ease.R, so the layout's view must carry that exact
      // id value.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      // Reached only when the detail view was found; otherwise the thrown message names mTvDetail.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogLibInfoBinding((LinearLayout) rootView, mLl, mTvDetail, mTvTitle);
    }
    // Runs only after a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
