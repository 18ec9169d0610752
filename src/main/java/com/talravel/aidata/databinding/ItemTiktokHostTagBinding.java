/*
 * Wraps a layout whose root is a single TextView: inflate delegates to bind, and bind stores that
 * same view as both the root and mTvTags.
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

public final class ItemTiktokHostTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTags;

  private ItemTiktokHostTagBinding(@NonNull TextView rootView, @NonNull TextView mTvTags) {
    this.rootView = rootView;
    this.mTvTags = mTvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiktok_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokHostTagBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check for a missing view. A null root gives a
    // NullPointerException naming rootView, and no missing-id message is possible.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException on this cast.
    TextView mTvTags = (TextView) rootView;

    return new ItemTiktokHostTagBinding((TextView) rootView, mTvTags);
  }
}
