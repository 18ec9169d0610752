/*
 * Wraps the layout_video_progress layout, whose root is itself the ProgressBar. bind needs no id
 * lookup: it checks the root for null and casts it. Both getRoot and mVideoPlayerProgress
 * therefore refer to the same ProgressBar.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class LayoutVideoProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar mVideoPlayerProgress;

  private LayoutVideoProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar mVideoPlayerProgress) {
    this.rootView = rootView;
    this.mVideoPlayerProgress = mVideoPlayerProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoProgressBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root is the one missing-view case this method reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    ProgressBar mVideoPlayerProgress = (ProgressBar) rootView;

    // Both arguments are the same object, so the field and getRoot return one view.
    return new LayoutVideoProgressBinding((ProgressBar) rootView, mVideoPlayerProgress);
  }
}
