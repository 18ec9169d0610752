/*
 * Binds the views of the layout_select_sliding_tab layout to typed fields. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up four required descendants by id, in
 * order, and either constructs the binding or throws naming the first one that is absent.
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

public final class LayoutSelectSlidingTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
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

  private LayoutSelectSlidingTabBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the result is the layout root itself, and then
    // attaches it by hand. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_select_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSlidingTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the missing view. For example, with
    // animation_view present but mIvNew absent, the message reports mIvNew.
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

      return new LayoutSelectSlidingTabBinding((ConstraintLayout) rootView, animationView, mIvNew,
          mViewSign, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
