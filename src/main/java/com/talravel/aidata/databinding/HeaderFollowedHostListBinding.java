/*
 * Wraps the header_followed_host_list layout, whose whole tree is one TextView. bind needs no id
 * lookups, so it cannot fail with a missing view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class HeaderFollowedHostListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvFollowedTitle;

  private HeaderFollowedHostListBinding(@NonNull TextView rootView,
      @NonNull TextView mTvFollowedTitle) {
    this.rootView = rootView;
    this.mTvFollowedTitle = mTvFollowedTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFollowedHostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFollowedHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the add below is done on it
    // directly.
    View root = inflater.inflate(R.layout.header_followed_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFollowedHostListBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException("rootView") despite the non-null annotation
    // on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself, so mTvFollowedTitle and getRoot return the same object. A
    // root that is not a TextView throws ClassCastException.
    TextView mTvFollowedTitle = (TextView) rootView;

    return new HeaderFollowedHostListBinding((TextView) rootView, mTvFollowedTitle);
  }
}
