/*
 * Wraps the custom_layout_select_sliding_tab layout. The inflate methods build the view tree from
 * that layout and pass it to bind, which looks up four child views by ID and stores them, with the
 * root, in final fields. Callers reach the animation, image, sign and title views through the
 * public fields without further lookups, and use getRoot to attach or display the tree. If any of
 * the four IDs is absent, bind throws instead of returning a partial object.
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

public final class CustomLayoutSelectSlidingTabBinding implements ViewBinding {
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

  private CustomLayoutSelectSlidingTabBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomLayoutSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view, so adding is done by hand only when asked. With
    // attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.custom_layout_select_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutSelectSlidingTabBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new CustomLayoutSelectSlidingTabBinding((ConstraintLayout) rootView, animationView,
          mIvNew, mViewSign, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
