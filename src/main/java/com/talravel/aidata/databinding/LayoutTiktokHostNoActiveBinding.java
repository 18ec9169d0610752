/*
 * Wraps the layout_tiktok_host_no_active layout, which has no child ids to look up, so the binding
 * holds only its ConstraintLayout root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class LayoutTiktokHostNoActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTiktokHostNoActiveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokHostNoActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokHostNoActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tiktok_host_no_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokHostNoActiveBinding bind(@NonNull View rootView) {
    // The only check is for a null root, thrown with the message rootView. Nothing about the
    // tree's children is verified.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout fails this cast.
    return new LayoutTiktokHostNoActiveBinding((ConstraintLayout) rootView);
  }
}
