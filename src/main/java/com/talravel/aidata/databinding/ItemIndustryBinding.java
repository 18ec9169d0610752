/*
 * Holds typed references to the item_industry layout: a ConstraintLayout root with a Lottie
 * animation view and a name text view. Both inflate overloads build the tree and hand the root to
 * bind, which can also bind a root created elsewhere. bind looks up the animation view and then
 * the name, throwing at the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;

public final class ItemIndustryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView tvName;

  private ItemIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.animView = animView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; addView
    // attaches it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animView;
      // The animation view is only looked up and stored; the binding neither configures nor starts
      // it, so that is left to the caller.
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemIndustryBinding((ConstraintLayout) rootView, animView, tvName);
    }
    // If animView is absent, tvName is never looked up, so the message names animView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
