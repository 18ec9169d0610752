/*
 * Binds the fragment_dialog_zxh_subcribe layout, a ConstraintLayout root with a single required
 * FrameLayout. inflate builds the tree and hands it to bind. bind either returns the binding or
 * throws an error naming the missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentDialogZxhSubcribeBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout, so bind's cast fails with a ClassCastException if the layout's
   * root is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private FragmentDialogZxhSubcribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogZxhSubcribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogZxhSubcribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params, then attaches by hand. This way bind
    // always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_zxh_subcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogZxhSubcribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The only success path: fl_content was found, so every field is non-null.
      return new FragmentDialogZxhSubcribeBinding((ConstraintLayout) rootView, flContent);
    }
    // For example, a missing fl_content produces a message ending in the resource name of that id,
    // in package:id/fl_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
