/*
 * Binds the empty-publish-trend layout: two TextViews, mTvSubscribes and mTvTips, are found under
 * a LinearLayout root and held in final public fields. Both inflate overloads route through bind,
 * which throws if either view is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTrendPublishEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSubscribes;

  @NonNull
  public final TextView mTvTips;

  private LayoutTrendPublishEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvSubscribes, @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mTvSubscribes = mTvSubscribes;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendPublishEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not set from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendPublishEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView attaches it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_trend_publish_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendPublishEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // mTvSubscribes is looked up before mTvTips, so a layout missing both reports mTvSubscribes.
    missingId: {
      id = R.id.mTvSubscribes;
      TextView mTvSubscribes = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribes == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new LayoutTrendPublishEmptyBinding((LinearLayout) rootView, mTvSubscribes, mTvTips);
    }
    // id names whichever lookup broke out, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
