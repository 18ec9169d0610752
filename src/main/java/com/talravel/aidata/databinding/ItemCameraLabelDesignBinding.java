/*
 * Binds the item_camera_label_design layout: a ConstraintLayout root holding a TagFlowLayout and a
 * TextView. inflate builds the tree and passes its root to bind. bind resolves the two ids in
 * order and throws with the name of the first one missing. Its fields match
 * ItemCameraListLabelDesignBinding, but it inflates its own layout resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ItemCameraLabelDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout mTflTag;

  @NonNull
  public final TextView mTvLabelTitle;

  private ItemCameraLabelDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout mTflTag, @NonNull TextView mTvLabelTitle) {
    this.rootView = rootView;
    this.mTflTag = mTflTag;
    this.mTvLabelTitle = mTvLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraLabelDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraLabelDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView attaches it afterwards if asked, so bind works on the
    // item root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_label_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraLabelDesignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The tag flow is checked first. If it is absent, the loop breaks with its id, and the title
      // lookup never runs.
      id = R.id.mTflTag;
      // The view with this id must be a TagFlowLayout or a subclass, or the generic lookup throws
      // ClassCastException on assignment.
      TagFlowLayout mTflTag = ViewBindings.findChildViewById(rootView, id);
      if (mTflTag == null) {
        break missingId;
      }

      id = R.id.mTvLabelTitle;
      TextView mTvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLabelTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemCameraLabelDesignBinding((ConstraintLayout) rootView, mTflTag, mTvLabelTitle);
    }
    // The exception names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
