/*
 * Wraps the pattern type tag item, whose layout root is a single TextView, so rootView and tvTag
 * are the same view. The inflate methods produce that view and hand it to bind, which casts the
 * root instead of looking up any child id.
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

public final class ItemPatternTypeTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemPatternTypeTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatternTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatternTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pattern_type_tag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatternTypeTagBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check rejects it first with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag text is the root itself; a root of any other view class throws ClassCastException
    // here.
    TextView tvTag = (TextView) rootView;

    return new ItemPatternTypeTagBinding((TextView) rootView, tvTag);
  }
}
