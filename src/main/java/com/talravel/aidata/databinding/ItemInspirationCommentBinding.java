/*
 * Gives typed access to the item_inspiration_comment layout: a ConstraintLayout root holding a
 * comment list, an add-comment text view and a list title. inflate builds the tree from the
 * resource and passes the root to bind, which can also be used on a root inflated elsewhere. bind
 * finds the three children in order and throws with the id of the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemInspirationCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvCommentList;

  @NonNull
  public final TextView mTvAddNewComment;

  @NonNull
  public final TextView mTvCommentListTitle;

  private ItemInspirationCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvCommentList, @NonNull TextView mTvAddNewComment,
      @NonNull TextView mTvCommentListTitle) {
    this.rootView = rootView;
    this.mRvCommentList = mRvCommentList;
    this.mTvAddNewComment = mTvAddNewComment;
    this.mTvCommentListTitle = mTvCommentListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inspiration_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRvCommentList;
      // The RecyclerView is returned exactly as found; no layout manager or adapter is set here,
      // so the caller must supply both before the list shows anything.
      RecyclerView mRvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (mRvCommentList == null) {
        break missingId;
      }

      id = R.id.mTvAddNewComment;
      TextView mTvAddNewComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddNewComment == null) {
        break missingId;
      }

      id = R.id.mTvCommentListTitle;
      TextView mTvCommentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentListTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemInspirationCommentBinding((ConstraintLayout) rootView, mRvCommentList,
          mTvAddNewComment, mTvCommentListTitle);
    }
    // Lookups run list, add-comment, title, so a layout missing both text views reports
    // mTvAddNewComment only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
