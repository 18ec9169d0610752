/*
 * Binds a layout made of a single Space view with no children. inflate loads it, optionally adds
 * it to parent, and calls bind, which checks for null and casts the view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FilterItemPaddingBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  /**
   * Holds the root itself, so space and getRoot return the same Space.
   */
  @NonNull
  public final Space space;

  private FilterItemPaddingBinding(@NonNull Space rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemPaddingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check, and it names the null argument before
    // the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Space space = (Space) rootView;

    return new FilterItemPaddingBinding((Space) rootView, space);
  }
}
