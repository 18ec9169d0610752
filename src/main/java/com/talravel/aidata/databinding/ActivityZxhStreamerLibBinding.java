/*
 * Binds the activity_zxh_streamer_lib layout to typed view references. Both inflate overloads
 * inflate the layout and pass the new root to bind. bind looks up each required child by id in a
 * fixed order and builds the instance through the private constructor. If any child is missing, it
 * stops with an exception that names that child's id. The root is a LinearLayout that also serves
 * as mLlBg, so the binding holds seven distinct views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityZxhStreamerLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconSearch;

  @NonNull
  public final LinearLayout mLlBg;

  @NonNull
  public final ConstraintLayout mLlTitle;

  @NonNull
  public final TextView mTvBack;

  @NonNull
  public final View mViewBack;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked non-null by the time it gets here.
   */
  private ActivityZxhStreamerLibBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFlContent, @NonNull IconFontTextView mIconMenu,
      @NonNull IconFontTextView mIconSearch, @NonNull LinearLayout mLlBg,
      @NonNull ConstraintLayout mLlTitle, @NonNull TextView mTvBack, @NonNull View mViewBack) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mIconMenu = mIconMenu;
    this.mIconSearch = mIconSearch;
    this.mLlBg = mLlBg;
    this.mLlTitle = mLlTitle;
    this.mTvBack = mTvBack;
    this.mViewBack = mViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhStreamerLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhStreamerLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is never attached during inflation,
    // so bind works on it before addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zxh_streamer_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhStreamerLibBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    // Lookups run in field order, and id keeps the last id tried. For example, if mFlContent and
    // mIconMenu are found but mIconSearch is not, id holds R.id.mIconSearch when the block is
    // left.
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIconSearch;
      IconFontTextView mIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIconSearch == null) {
        break missingId;
      }

      // mLlBg is not looked up: it is the root itself, cast to LinearLayout. A root of any other
      // type throws ClassCastException here rather than the missing-view exception.
      LinearLayout mLlBg = (LinearLayout) rootView;

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mViewBack;
      View mViewBack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBack == null) {
        break missingId;
      }

      // The same root cast is repeated here for the rootView field, so rootView and mLlBg refer to
      // one object.
      return new ActivityZxhStreamerLibBinding((LinearLayout) rootView, mFlContent, mIconMenu,
          mIconSearch, mLlBg, mLlTitle, mTvBack, mViewBack);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as one
    // ending in id/mViewBack. The message then points at the layout entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
