/*
 * Binds layout_loading_sub_text_view, a layout whose root is itself its single TextView, so bind
 * does no child lookups and cannot fail on a missing id.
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

public final class LayoutLoadingSubTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvSubscribe;

  private LayoutLoadingSubTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView mTvSubscribe) {
    this.rootView = rootView;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingSubTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the TextView gets no LayoutParams from its layout_ attributes and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingSubTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_sub_text_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingSubTextViewBinding bind(@NonNull View rootView) {
    // Without any lookup, this check is the only guard against a null rootView; it throws a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mTvSubscribe and the root are the same TextView, so getRoot() and mTvSubscribe refer to one
    // object; a root of another view class throws ClassCastException here.
    TextView mTvSubscribe = (TextView) rootView;

    return new LayoutLoadingSubTextViewBinding((TextView) rootView, mTvSubscribe);
  }
}
