/*
 * Binds a linear-layout panel with two text views, tvDes and tvTitle, and exposes the root again
 * as mLlEmpty. bind casts the root first, then looks up the two children in order, and throws a
 * NullPointerException naming the first id that returns null.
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

public final class LayoutSearchSubInspirationEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlEmpty;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchSubInspirationEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlEmpty, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mLlEmpty = mLlEmpty;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSubInspirationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSubInspirationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the LinearLayout cast in bind;
    // attaching is done afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_sub_inspiration_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSubInspirationEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mLlEmpty is the root itself, so it needs no id and cannot reach the throw; it and getRoot
      // return the same object, and the cast fails with ClassCastException on a non-LinearLayout
      // root.
      LinearLayout mLlEmpty = (LinearLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // tvTitle's id comes from the common module's R class while tvDes uses this package's R, so
      // each must match the id used in the layout.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSearchSubInspirationEmptyBinding((LinearLayout) rootView, mLlEmpty, tvDes,
          tvTitle);
    }
    // Only the tvDes and tvTitle lookups break out, and each sets id first, so id is always
    // assigned and names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
