/*
 * Binds a comment row with an avatar, author name, author label, content and publish time. inflate
 * creates the tree and passes the root to bind. bind resolves each child in order and throws at
 * the first one absent. mCommentView is not looked up at all: it is the root itself, so it and
 * getRoot refer to the same ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterZxhCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout mCommentView;

  @NonNull
  public final TextView tvAuthorLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishTime;

  private AdapterZxhCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ConstraintLayout mCommentView,
      @NonNull TextView tvAuthorLabel, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mCommentView = mCommentView;
    this.tvAuthorLabel = tvAuthorLabel;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually when attachToParent is true. That case requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_zxh_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child, in the order
    // avatar, author label, content, name, publish time.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This cast runs after only the avatar check. A non-ConstraintLayout root therefore throws
      // ClassCastException before any later missing child is reported.
      ConstraintLayout mCommentView = (ConstraintLayout) rootView;

      id = R.id.tvAuthorLabel;
      TextView tvAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLabel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // Reached once all five lookups succeed. The root is passed twice, as root and as
      // mCommentView.
      return new AdapterZxhCommentItemBinding((ConstraintLayout) rootView, ivAvatar, mCommentView,
          tvAuthorLabel, tvContent, tvName, tvPublishTime);
    }
    // Builds the exception text from the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
