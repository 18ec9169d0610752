/*
 * Gives typed access to the views of the layout_select_sliding_tab_without_animation layout,
 * including a LottieAnimationView that bind requires like the others. The one-argument inflate
 * delegates to the three-argument one, which inflates the tree and calls bind. bind collects four
 * descendants by id and returns a binding only when all are found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;

public final class LayoutSelectSlidingTabWithoutAnimationBinding implements ViewBinding {
  /**
   * Exposed via getRoot and also used as the root that bind searched, so every public field is a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView mIvNew;

  @NonNull
  public final View mViewSign;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutSelectSlidingTabWithoutAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView mIvNew,
      @NonNull View mViewSign, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mIvNew = mIvNew;
    this.mViewSign = mViewSign;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSlidingTabWithoutAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach set to false, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSlidingTabWithoutAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root. Attaching
    // is left to the explicit addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_select_sliding_tab_without_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSlidingTabWithoutAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup updates id first, so a break from any check leaves the failing id in place for
      // the message below.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mIvNew;
      ImageView mIvNew = ViewBindings.findChildViewById(rootView, id);
      if (mIvNew == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new LayoutSelectSlidingTabWithoutAnimationBinding((ConstraintLayout) rootView,
          animationView, mIvNew, mViewSign, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException carrying its full resource name, rather
    // than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
