/*
 * Binds a layout whose root is itself a single TextView, so there is no child lookup and the one
 * field simply aliases the root.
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

public final class AdapterZhiyiBigEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root. Setting text through either tvName or getRoot affects the same view.
   */
  @NonNull
  public final TextView tvName;

  private AdapterZhiyiBigEventBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZhiyiBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZhiyiBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only if asked. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_zhiyi_big_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZhiyiBigEventBinding bind(@NonNull View rootView) {
    // Explicit null check, because no id lookup exists here that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new AdapterZhiyiBigEventBinding((TextView) rootView, tvName);
  }
}
