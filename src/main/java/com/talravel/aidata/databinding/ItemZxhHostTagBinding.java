/*
 * Binds item_zxh_host_tag, a layout that is just one TextView, so tvHostTag and getRoot() return
 * one and the same view. bind never searches for children; it rejects a null root and casts the
 * root.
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

public final class ItemZxhHostTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root view itself, so changes made through either field show up on the same tag.
   */
  @NonNull
  public final TextView tvHostTag;

  private ItemZxhHostTagBinding(@NonNull TextView rootView, @NonNull TextView tvHostTag) {
    this.rootView = rootView;
    this.tvHostTag = tvHostTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unused and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the TextView itself comes back; when attaching is requested, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_zxh_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostTagBinding bind(@NonNull View rootView) {
    // The annotation alone does not reject null at runtime; this check raises a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvHostTag = (TextView) rootView;

    return new ItemZxhHostTagBinding((TextView) rootView, tvHostTag);
  }
}
