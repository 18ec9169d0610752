/*
 * Binds a layout whose root is a YcCardView holding one RecyclerView. inflate creates the view
 * tree and hands it to bind, which finds the list by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutCommentContentBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RecyclerView mRvCommentList;

  private LayoutCommentContentBinding(@NonNull YcCardView rootView,
      @NonNull RecyclerView mRvCommentList) {
    this.rootView = rootView;
    this.mRvCommentList = mRvCommentList;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView mRvCommentList = ViewBindings.findChildViewById(rootView, R.id.mRvCommentList);
      if (mRvCommentList == null) {
        id = R.id.mRvCommentList;
        break missingId;
      }

      // Throws ClassCastException if the root view is not a YcCardView, even when the list was
      // found.
      return new LayoutCommentContentBinding((YcCardView) rootView, mRvCommentList);
    }
    // Converts the recorded id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
