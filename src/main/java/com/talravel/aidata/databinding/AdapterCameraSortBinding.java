/*
 * Binds adapter_camera_sort: a LinearLayout root holding an ImageView, ivUpAndDown, and a
 * TextView, tvName. bind finds them by id in that order and throws naming the first absent one.
 * The inflate overloads inflate the layout and delegate to bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterCameraSortBinding implements ViewBinding {
  /**
   * The LinearLayout root, which getRoot returns with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpAndDown;

  @NonNull
  public final TextView tvName;

  private AdapterCameraSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpAndDown, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivUpAndDown = ivUpAndDown;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind runs on the view first. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_camera_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivUpAndDown;
      ImageView ivUpAndDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpAndDown == null) {
        break missingId;
      }

      // Reached only when ivUpAndDown exists. If both are missing, the message names ivUpAndDown.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new AdapterCameraSortBinding((LinearLayout) rootView, ivUpAndDown, tvName);
    }
    // Converts the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
