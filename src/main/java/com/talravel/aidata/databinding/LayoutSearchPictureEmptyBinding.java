/*
 * Binds a linear-layout panel whose single child is the text view mTvEmptyTips. inflate builds the
 * tree from layout_search_picture_empty and passes its root to bind, which returns the binding or
 * throws if that child is absent.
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

public final class LayoutSearchPictureEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvEmptyTips;

  private LayoutSearchPictureEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvEmptyTips) {
    this.rootView = rootView;
    this.mTvEmptyTips = mTvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPictureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPictureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; a true flag then
    // adds it by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_picture_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPictureEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the throw below can only ever report R.id.mTvEmptyTips.
      id = R.id.mTvEmptyTips;
      TextView mTvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmptyTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type raises
      // ClassCastException here.
      return new LayoutSearchPictureEmptyBinding((LinearLayout) rootView, mTvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
