/*
 * Wraps the header_create_choose_template_tip layout, whose root is a single TextView. bind
 * performs no child lookups, so it never reports a missing view.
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

public final class HeaderCreateChooseTemplateTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTitleTip;

  private HeaderCreateChooseTemplateTipBinding(@NonNull TextView rootView,
      @NonNull TextView mTvTitleTip) {
    this.rootView = rootView;
    this.mTvTitleTip = mTvTitleTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCreateChooseTemplateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCreateChooseTemplateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_create_choose_template_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCreateChooseTemplateTipBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message "rootView" even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the title view, so mTvTitleTip and getRoot return the same object. A root
    // that is not a TextView throws ClassCastException here.
    TextView mTvTitleTip = (TextView) rootView;

    return new HeaderCreateChooseTemplateTipBinding((TextView) rootView, mTvTitleTip);
  }
}
