/*
 * Gives typed access to a layout with a ConstraintLayout root and one required FrameLayout,
 * mFlRootVideo. Callers get an instance from inflate, which inflates and optionally attaches the
 * root, or from bind on an existing root; both paths fail fast if the child id is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentTiktokMonitorVideoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlRootVideo;

  /**
   * Takes views already checked by bind; nothing here validates them.
   */
  private FragmentTiktokMonitorVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlRootVideo) {
    this.rootView = rootView;
    this.mFlRootVideo = mFlRootVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorVideoTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      FrameLayout mFlRootVideo = ViewBindings.findChildViewById(rootView, R.id.mFlRootVideo);
      if (mFlRootVideo == null) {
        id = R.id.mFlRootVideo;
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentTiktokMonitorVideoTitleBinding((ConstraintLayout) rootView, mFlRootVideo);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
