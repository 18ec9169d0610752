/*
 * Wraps the item_search_sub_title layout, whose root view is itself the one TextView exposed as
 * tvName.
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

public final class ItemSearchSubTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemSearchSubTitleBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params and attached on the next lines only if
    // asked.
    View root = inflater.inflate(R.layout.item_search_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSubTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so null is rejected here
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast and not searched for; a root that is not a TextView
    // throws ClassCastException, and tvName and the root are the same object.
    TextView tvName = (TextView) rootView;

    return new ItemSearchSubTitleBinding((TextView) rootView, tvName);
  }
}
