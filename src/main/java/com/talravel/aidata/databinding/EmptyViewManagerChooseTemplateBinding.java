/*
 * Inflates empty_view_manager_choose_template and binds its LinearLayout root, the ImageView
 * ivTopImg and the TextView mTvConfirm. Both inflate overloads end in bind. bind checks ivTopImg
 * and then mTvConfirm, and builds the binding only when both are found.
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

public final class EmptyViewManagerChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.ivTopImg beneath the root; non-null once the binding exists.
   */
  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView mTvConfirm;

  private EmptyViewManagerChooseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopImg, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewManagerChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation, while attaching is left to addView.
   * That addView call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static EmptyViewManagerChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_manager_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewManagerChooseTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the lookup in progress. For example, if ivTopImg is found but mTvConfirm is not,
    // id is R.id.mTvConfirm when the break reaches the throw.
    missingId: {
      id = R.id.ivTopImg;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the supplied view is not a LinearLayout.
      return new EmptyViewManagerChooseTemplateBinding((LinearLayout) rootView, ivTopImg,
          mTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
