/*
 * Binds the home function screen's top background image, its ZhiYiTitleBar and a
 * FragmentContainerView for content. Both inflate overloads go through bind, which requires all
 * three children and a ConstraintLayout root. Callers use getRoot for the content view and the
 * public fields for direct access.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.titlebar.ZhiYiTitleBar;

public final class ActHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Content area, located by its mFlContent id.
   */
  @NonNull
  public final FragmentContainerView mFlContent;

  @NonNull
  public final ImageView mIvTopBg;

  @NonNull
  public final ZhiYiTitleBar mTitleBar;

  private ActHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mFlContent, @NonNull ImageView mIvTopBg,
      @NonNull ZhiYiTitleBar mTitleBar) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mIvTopBg = mIvTopBg;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns this layout's root, which bind needs; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.act_home_function, parent, false);
    // True with a null parent throws at addView, so pass a parent whenever requesting attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    missingId: {
      // Order is content, background, title bar; only the first failure is reported.
      id = R.id.mFlContent;
      FragmentContainerView mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIvTopBg;
      ImageView mIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvTopBg == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      ZhiYiTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // lookups succeed.
      return new ActHomeFunctionBinding((ConstraintLayout) rootView, mFlContent, mIvTopBg,
          mTitleBar);
    }
    // The resource name, for example "<package>:id/mTitleBar", is used so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
