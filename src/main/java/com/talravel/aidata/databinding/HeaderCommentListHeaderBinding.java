/*
 * Wraps the header_comment_list_header layout and keeps typed references to its ConstraintLayout
 * root, two DropDownView children and a title TextView. inflate builds the tree, optionally adds
 * it to a parent, and hands it to bind. bind finds the three children in order and either builds
 * the binding or throws, naming the first id it could not find.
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
import com.talravel.aidata.widget.DropDownView;

public final class HeaderCommentListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dvCommentDim and dvCommentDim2 share a type but are separate views, looked up by separate ids.
   */
  @NonNull
  public final DropDownView dvCommentDim;

  @NonNull
  public final DropDownView dvCommentDim2;

  @NonNull
  public final TextView mCommentTvTitle;

  private HeaderCommentListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownView dvCommentDim, @NonNull DropDownView dvCommentDim2,
      @NonNull TextView mCommentTvTitle) {
    this.rootView = rootView;
    this.dvCommentDim = dvCommentDim;
    this.dvCommentDim2 = dvCommentDim2;
    this.mCommentTvTitle = mCommentTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching, when asked for, is done by addView below. A null
    // parent with attachToParent true therefore fails there.
    View root = inflater.inflate(R.layout.header_comment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommentListHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // The break target is this label, so a missing view skips the constructor and falls through to
    // the throw with id set to that view.
    missingId: {
      id = R.id.dvCommentDim;
      DropDownView dvCommentDim = ViewBindings.findChildViewById(rootView, id);
      if (dvCommentDim == null) {
        break missingId;
      }

      id = R.id.dvCommentDim2;
      DropDownView dvCommentDim2 = ViewBindings.findChildViewById(rootView, id);
      if (dvCommentDim2 == null) {
        break missingId;
      }

      id = R.id.mCommentTvTitle;
      TextView mCommentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCommentTvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, and it fails if the root is
      // not a ConstraintLayout.
      return new HeaderCommentListHeaderBinding((ConstraintLayout) rootView, dvCommentDim,
          dvCommentDim2, mCommentTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
