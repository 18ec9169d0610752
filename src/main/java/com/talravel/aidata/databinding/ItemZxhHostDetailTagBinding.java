/*
 * Binds item_zxh_host_detail_tag, whose root is a single TextView, so the root and tvHostTag are
 * the same object. bind does no child lookups; it only checks the root for null and casts it.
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

public final class ItemZxhHostDetailTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text or style set through this field changes the item root.
   */
  @NonNull
  public final TextView tvHostTag;

  private ItemZxhHostDetailTagBinding(@NonNull TextView rootView, @NonNull TextView tvHostTag) {
    this.rootView = rootView;
    this.tvHostTag = tvHostTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the TextView itself; a true attachToParent
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_zxh_host_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostDetailTagBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a TextView.
    TextView tvHostTag = (TextView) rootView;

    return new ItemZxhHostDetailTagBinding((TextView) rootView, tvHostTag);
  }
}
