/*
 * Binds the item_progess layout, whose root is a single TextView, so the root and tvStepName are
 * the same object. Instances come only from the static inflate and bind methods, because the
 * constructor is private.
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

import java.util.Objects;

public final class ItemProgessBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStepName;

  private ItemProgessBinding(@NonNull TextView rootView, @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that parent only supplies layout params. The addView call below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_progess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgessBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    TextView tvStepName = (TextView) rootView;

    return new ItemProgessBinding((TextView) rootView, tvStepName);
  }
}
