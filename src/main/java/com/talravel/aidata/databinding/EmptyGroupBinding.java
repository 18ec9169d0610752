/*
 * Inflates the empty_group layout and binds its LinearLayout root plus two TextViews, mTvSubscribe
 * and mTvTips. Both inflate overloads end in bind, which looks each id up under the root and
 * builds the binding only when both views are present.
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

public final class EmptyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTips;

  private EmptyGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so parent only lends its layout params.
   * Attaching is a separate addView call, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static EmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, if mTvSubscribe exists but mTvTips does not, the message names mTvTips.
    missingId: {
      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      return new EmptyGroupBinding((LinearLayout) rootView, mTvSubscribe, mTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
