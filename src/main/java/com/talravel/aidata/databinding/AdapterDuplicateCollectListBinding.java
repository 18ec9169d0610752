/*
 * Binds the duplicate collect list item layout, a ConstraintLayout holding a RoundImageView and
 * three TextViews, to typed final fields. Both inflate overloads lead into bind, which looks up
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class AdapterDuplicateCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvCollectUserName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private AdapterDuplicateCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull TextView tvCollectUserName,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCollectUserName = tvCollectUserName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDuplicateCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDuplicateCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_duplicate_collect_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDuplicateCollectListBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared throw below. For example,
    // if ivCover and tv_collect_user_name are found but tv_message is not, id is R.id.tv_message
    // at the break and the message names that resource.
    missingId: {
      id = R.id.ivCover;
      // findChildViewById searches only below the root, so the root's own id never matches here.
      RoundImageView ivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_collect_user_name;
      TextView tvCollectUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUserName == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; another root type fails with a
      // ClassCastException even though all four children were found.
      return new AdapterDuplicateCollectListBinding((ConstraintLayout) rootView, ivCover,
          tvCollectUserName, tvMessage, tvName);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
