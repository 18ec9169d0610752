/*
 * Holds typed references to the six text views of the activity_invite_member layout, along with
 * its ConstraintLayout root. inflate builds the view tree from that layout and passes the root to
 * bind. bind looks up each view by id in field order and calls the private constructor only after
 * all of them are found, so an existing instance never has a null field.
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

public final class ActivityInviteMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvInviteLink;

  @NonNull
  public final TextView tvInviteTips;

  @NonNull
  public final TextView tvOpenLinkInvite;

  @NonNull
  public final TextView tvRebuildLink;

  @NonNull
  public final TextView tvTitle;

  private ActivityInviteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyLink, @NonNull TextView tvInviteLink, @NonNull TextView tvInviteTips,
      @NonNull TextView tvOpenLinkInvite, @NonNull TextView tvRebuildLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCopyLink = tvCopyLink;
    this.tvInviteLink = tvInviteLink;
    this.tvInviteTips = tvInviteTips;
    this.tvOpenLinkInvite = tvOpenLinkInvite;
    this.tvRebuildLink = tvRebuildLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root rather than the parent, then attaches
    // it by hand; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the view that was not found. For example, if
    // tvInviteTips is absent, id equals R.id.tvInviteTips and tvOpenLinkInvite is never looked up.
    missingId: {
      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvInviteLink;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tvInviteTips;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      id = R.id.tvOpenLinkInvite;
      TextView tvOpenLinkInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLinkInvite == null) {
        break missingId;
      }

      id = R.id.tvRebuildLink;
      TextView tvRebuildLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuildLink == null) {
        break missingId;
      }

      // Unlike the lookups above, this id comes from the common module's R class.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInviteMemberBinding((ConstraintLayout) rootView, tvCopyLink, tvInviteLink,
          tvInviteTips, tvOpenLinkInvite, tvRebuildLink, tvTitle);
    }
    // getResourceName converts the remembered id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
