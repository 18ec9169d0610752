/*
 * Binds the fragment_about layout to six typed child views under a ConstraintLayout root. Either
 * inflate overload creates the layout and passes its root to bind. bind checks the children in a
 * fixed order and throws, naming the id, at the first one it cannot find. Otherwise it builds one
 * object whose fields never change afterwards.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talravel.aidata.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this name has no m prefix, yet it is found by id and checked like
   * them.
   */
  @NonNull
  public final FrameLayout aboutZhiyi;

  @NonNull
  public final ImageView mIvBottom1;

  @NonNull
  public final ImageView mIvBottomLogo;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewCloseArea;

  /**
   * RealtimeBlurView comes from an external library. The view with this id must be that class or a
   * subclass, or the lookup below fails with ClassCastException.
   */
  @NonNull
  public final RealtimeBlurView mViewTopBg;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout aboutZhiyi,
      @NonNull ImageView mIvBottom1, @NonNull ImageView mIvBottomLogo, @NonNull View mViewBg,
      @NonNull View mViewCloseArea, @NonNull RealtimeBlurView mViewTopBg) {
    this.rootView = rootView;
    this.aboutZhiyi = aboutZhiyi;
    this.mIvBottom1 = mIvBottom1;
    this.mIvBottomLogo = mIvBottomLogo;
    this.mViewBg = mViewBg;
    this.mViewCloseArea = mViewCloseArea;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the view that was not
    // found. Example: if aboutZhiyi and mIvBottom1 exist but mIvBottomLogo does not, the message
    // names mIvBottomLogo.
    missingId: {
      id = R.id.aboutZhiyi;
      FrameLayout aboutZhiyi = ViewBindings.findChildViewById(rootView, id);
      if (aboutZhiyi == null) {
        break missingId;
      }

      id = R.id.mIvBottom1;
      ImageView mIvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvBottom1 == null) {
        break missingId;
      }

      id = R.id.mIvBottomLogo;
      ImageView mIvBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvBottomLogo == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      // mViewBg and mViewCloseArea are typed as plain View, so any view class carrying those ids
      // passes.
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewCloseArea;
      View mViewCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (mViewCloseArea == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      RealtimeBlurView mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutZhiyi, mIvBottom1,
          mIvBottomLogo, mViewBg, mViewCloseArea, mViewTopBg);
    }
    // getResourceName turns the failing numeric id into a readable "package:type/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
