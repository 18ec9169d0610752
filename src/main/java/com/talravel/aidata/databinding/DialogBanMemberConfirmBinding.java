/*
 * Binds the four TextViews of the dialog_ban_member_confirm layout to final fields under a
 * ConstraintLayout root. Callers can inflate the layout through either inflate method, which ends
 * in bind, or pass an existing view to bind directly. bind checks the ids in the order mTvBan,
 * mTvBanDetail, mTvBanTitle, mTvCancel and throws naming the first one that is missing.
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

public final class DialogBanMemberConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvBan;

  @NonNull
  public final TextView mTvBanDetail;

  @NonNull
  public final TextView mTvBanTitle;

  @NonNull
  public final TextView mTvCancel;

  /**
   * Private; instances come only from bind, after every child has been found.
   */
  private DialogBanMemberConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvBan,
      @NonNull TextView mTvBanDetail, @NonNull TextView mTvBanTitle, @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.mTvBan = mTvBan;
    this.mTvBanDetail = mTvBanDetail;
    this.mTvBanTitle = mTvBanTitle;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanMemberConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanMemberConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout parameters without
    // adding the view yet.
    View root = inflater.inflate(R.layout.dialog_ban_member_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only once all four children are found, so a wrong root
   * type surfaces as ClassCastException only in a layout that has every required child.
   */
  @NonNull
  public static DialogBanMemberConfirmBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mTvBan;
      TextView mTvBan = ViewBindings.findChildViewById(rootView, id);
      if (mTvBan == null) {
        break missingId;
      }

      id = R.id.mTvBanDetail;
      TextView mTvBanDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvBanDetail == null) {
        break missingId;
      }

      id = R.id.mTvBanTitle;
      TextView mTvBanTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBanTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      return new DialogBanMemberConfirmBinding((ConstraintLayout) rootView, mTvBan, mTvBanDetail,
          mTvBanTitle, mTvCancel);
    }
    // id holds the id of the lookup that failed, and it is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
