/*
 * Binds the team member row layout, including an invitation section with accept and refuse
 * actions, to typed fields. inflate builds the view tree and hands it to bind, which looks up
 * seven children in order and throws on the first absent one; the private constructor then stores
 * them unchanged. The title view's id is taken from the common module's R class rather than this
 * module's, so the layout must carry that shared id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own. Setting its visibility changes the
   * visibility of every view it references, which lets callers show or hide a set of views in one
   * call.
   */
  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemTeamMemberBinding(@NonNull ConstraintLayout rootView, @NonNull Group inviteGroup,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAccept, @NonNull TextView tvRefuse,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.inviteGroup = inviteGroup;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvRefuse = tvRefuse;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value equal to the inflated root. Attaching is then done by hand when requested, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // returned null. For example, if tvAccept is missing, inviteGroup and ivAvatar resolve first
    // and id equals R.id.tvAccept when the block exits.
    missingId: {
      id = R.id.inviteGroup;
      Group inviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // This one lookup uses the common module's R class, so the layout's title view must carry
      // the id defined there. Every other id in this method comes from this module's R.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of the wrong type therefore
      // surfaces as ClassCastException, not as the missing-view message.
      return new ItemTeamMemberBinding((ConstraintLayout) rootView, inviteGroup, ivAvatar, tvAccept,
          tvRefuse, tvSubTitle, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
