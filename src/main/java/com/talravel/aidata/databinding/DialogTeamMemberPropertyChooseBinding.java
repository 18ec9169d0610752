/*
 * Binds the dialog_team_member_property_choose layout: its root, a RecyclerView, a close icon, and
 * commit and title TextViews. inflate forwards a fresh tree to bind. bind resolves each child by
 * id and throws a NullPointerException naming the first one that is absent.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogTeamMemberPropertyChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvTitle;

  private DialogTeamMemberPropertyChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvClose, @NonNull TextView mTvCommit,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvList = mRvList;
    this.mTvClose = mTvClose;
    this.mTvCommit = mTvCommit;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamMemberPropertyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamMemberPropertyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_team_member_property_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamMemberPropertyChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // mCl is the root itself, cast rather than searched, because findChildViewById looks only
      // below the view it is given. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // From here each id is assigned before its search, so a break leaves id on the missing view.
      // If mRvList is absent, the others are never looked up.
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvCommit;
      TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogTeamMemberPropertyChooseBinding((ConstraintLayout) rootView, mCl, mRvList,
          mTvClose, mTvCommit, mTvTitle);
    }
    // getResourceName gives the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
