/*
 * Binds a linear-layout panel holding an ImageView and exposes the root again as mLl. bind looks
 * up only the image and reuses the root for mLl, so the image lookup is its only failure point.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutSearchTotalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLl;

  private LayoutSearchTotalEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBg,
      @NonNull LinearLayout mLl) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTotalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTotalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for the inflater, so the root returned is the LinearLayout bind
    // casts; addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_total_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTotalEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image id is an integer literal rather than an R field; it still drives the lookup and,
      // on failure, getResourceName, so it must exist in this layout.
      id = 2131363206;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      // mLl is the root cast rather than a looked-up child, so mLl and getRoot return the same
      // LinearLayout, and a different root type fails with ClassCastException.
      LinearLayout mLl = (LinearLayout) rootView;

      return new LayoutSearchTotalEmptyBinding((LinearLayout) rootView, mIvBg, mLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
