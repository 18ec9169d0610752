/*
 * Binds the adapter_zxh_comment_reply_for_user_to_user layout, which shows a reply between two
 * users: an avatar, two names with author labels, a reply label, content and a publish time. The
 * inflate overloads produce the root view and pass it to bind, which resolves seven required
 * children in declaration order and stops at the first one absent. mUserToUserView is not found by
 * a lookup; bind takes it from the root itself, so it and the holder's root are the same
 * ConstraintLayout object. Success yields a holder whose fields never change. Failure throws a
 * NullPointerException naming the missing id.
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

public final class AdapterZxhCommentReplyForUserToUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubAvatar;

  @NonNull
  public final ConstraintLayout mUserToUserView;

  @NonNull
  public final TextView tvReplierAuthorLabel;

  @NonNull
  public final TextView tvReplierName;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final TextView tvResponderAuthorLabel;

  @NonNull
  public final TextView tvResponderName;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubPublishTime;

  private AdapterZxhCommentReplyForUserToUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubAvatar, @NonNull ConstraintLayout mUserToUserView,
      @NonNull TextView tvReplierAuthorLabel, @NonNull TextView tvReplierName,
      @NonNull TextView tvReplyLabel, @NonNull TextView tvResponderAuthorLabel,
      @NonNull TextView tvResponderName, @NonNull TextView tvSubContent,
      @NonNull TextView tvSubPublishTime) {
    this.rootView = rootView;
    this.ivSubAvatar = ivSubAvatar;
    this.mUserToUserView = mUserToUserView;
    this.tvReplierAuthorLabel = tvReplierAuthorLabel;
    this.tvReplierName = tvReplierName;
    this.tvReplyLabel = tvReplyLabel;
    this.tvResponderAuthorLabel = tvResponderAuthorLabel;
    this.tvResponderName = tvResponderName;
    this.tvSubContent = tvSubContent;
    this.tvSubPublishTime = tvSubPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhCommentReplyForUserToUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhCommentReplyForUserToUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters suited to
    // parent. Adding happens in the next step only when asked, and it needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.adapter_zxh_comment_reply_for_user_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhCommentReplyForUserToUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sub_avatar;
      ImageView ivSubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSubAvatar == null) {
        break missingId;
      }

      // mUserToUserView is the root itself, cast rather than searched for. It therefore cannot be
      // missing and never changes which id the error reports.
      ConstraintLayout mUserToUserView = (ConstraintLayout) rootView;

      id = R.id.tvReplierAuthorLabel;
      TextView tvReplierAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplierAuthorLabel == null) {
        break missingId;
      }

      id = R.id.tvReplierName;
      TextView tvReplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplierName == null) {
        break missingId;
      }

      id = R.id.tvReplyLabel;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      id = R.id.tvResponderAuthorLabel;
      TextView tvResponderAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderAuthorLabel == null) {
        break missingId;
      }

      id = R.id.tvResponderName;
      TextView tvResponderName = ViewBindings.findChildViewById(rootView, id);
      if (tvResponderName == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvSubPublishTime;
      TextView tvSubPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPublishTime == null) {
        break missingId;
      }

      return new AdapterZxhCommentReplyForUserToUserBinding((ConstraintLayout) rootView, ivSubAvatar,
          mUserToUserView, tvReplierAuthorLabel, tvReplierName, tvReplyLabel,
          tvResponderAuthorLabel, tvResponderName, tvSubContent, tvSubPublishTime);
    }
    // Reaching this line means a break left id at the first absent child. For example, if
    // tvReplyLabel is missing after the lookups before it succeeded, id is tvReplyLabel.
    // getResourceName turns that id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
