/*
 * Binds a linear-layout panel with two text views, mTvEmptyTip and mTvRecord, and exposes the root
 * again as mLl. bind casts the root, then looks up the two children in order. A
 * NullPointerException carrying the resource name of the first id not found is thrown otherwise.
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

public final class LayoutSearchZkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvEmptyTip;

  @NonNull
  public final TextView mTvRecord;

  private LayoutSearchZkEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvEmptyTip, @NonNull TextView mTvRecord) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvEmptyTip = mTvEmptyTip;
    this.mTvRecord = mTvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchZkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchZkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own root for bind; when attachToParent is
    // true, addView joins it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_search_zk_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchZkEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mLl is the root itself, taken before any lookup, so it never triggers the throw; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mLl = (LinearLayout) rootView;

      // With mTvEmptyTip found and mTvRecord not, the break leaves id as R.id.mTvRecord, so the
      // message names that view.
      id = R.id.mTvEmptyTip;
      TextView mTvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmptyTip == null) {
        break missingId;
      }

      id = R.id.mTvRecord;
      TextView mTvRecord = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecord == null) {
        break missingId;
      }

      return new LayoutSearchZkEmptyBinding((LinearLayout) rootView, mLl, mTvEmptyTip, mTvRecord);
    }
    // Every break follows an assignment to id, so the resource name always matches the first text
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
