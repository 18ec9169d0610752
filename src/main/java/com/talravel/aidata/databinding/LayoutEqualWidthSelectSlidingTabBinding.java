/*
 * Binds the equal-width sliding tab layout: a ConstraintLayout root holding a Lottie animation
 * view, a marker view and a title TextView. inflate builds the tree from the layout resource and
 * bind resolves the three children by id, returning the typed binding only when all exist; the
 * root itself is not looked up but cast at construction.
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

public final class LayoutEqualWidthSelectSlidingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View mViewSign;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutEqualWidthSelectSlidingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View mViewSign,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mViewSign = mViewSign;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqualWidthSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqualWidthSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equal_width_select_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqualWidthSelectSlidingTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The resource id animation_view maps to the camel-case field animationView, as tv_tab_title
      // maps to tvTabTitle below.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      // mViewSign is typed as plain View, so any widget kind under that id is accepted.
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is some other
      // type.
      return new LayoutEqualWidthSelectSlidingTabBinding((ConstraintLayout) rootView, animationView,
          mViewSign, tvTabTitle);
    }
    // Reached only by a break; id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
