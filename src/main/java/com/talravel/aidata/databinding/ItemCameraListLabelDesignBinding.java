/*
 * Binds the item_camera_list_label_design layout: a ConstraintLayout root with a TagFlowLayout and
 * a title TextView. The fields and bind logic match ItemCameraLabelDesignBinding, but this class
 * inflates a different layout resource. inflate creates the tree and hands the root to bind. bind
 * resolves both ids or throws naming the first one missing.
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

public final class ItemCameraListLabelDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout mTflTag;

  @NonNull
  public final TextView mTvLabelTitle;

  private ItemCameraListLabelDesignBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCameraListLabelDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraListLabelDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_camera_list_label_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraListLabelDesignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Checked before the title, so when both views are absent the exception names mTflTag.
      id = R.id.mTflTag;
      TagFlowLayout mTflTag = ViewBindings.findChildViewById(rootView, id);
      if (mTflTag == null) {
        break missingId;
      }

      // Reached only after the tag flow was found. If the title is missing, id holds the
      // mTvLabelTitle id at the break.
      id = R.id.mTvLabelTitle;
      TextView mTvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLabelTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemCameraListLabelDesignBinding((ConstraintLayout) rootView, mTflTag,
          mTvLabelTitle);
    }
    // Converts the stored id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
