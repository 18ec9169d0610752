/*
 * Gives typed access to the views of the dialog_remove_team_member layout, whose root is a
 * ConstraintLayout. It covers the title, detail, cancel and remove texts, plus a text, icon and
 * view named for giving auth. Inflation goes through inflate, and inflate hands the root to bind.
 * bind resolves seven ids in a fixed order and throws on the first one it cannot find. No child
 * fields are filled in until every lookup has succeeded.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogRemoveTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconToGiveAuth;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvRemove;

  @NonNull
  public final TextView mTvRemoveDetail;

  @NonNull
  public final TextView mTvRemoveTitle;

  @NonNull
  public final TextView mTvToGiveAuth;

  @NonNull
  public final View mViewToGiveAuth;

  private DialogRemoveTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconToGiveAuth, @NonNull TextView mTvCancel,
      @NonNull TextView mTvRemove, @NonNull TextView mTvRemoveDetail,
      @NonNull TextView mTvRemoveTitle, @NonNull TextView mTvToGiveAuth,
      @NonNull View mViewToGiveAuth) {
    this.rootView = rootView;
    this.mIconToGiveAuth = mIconToGiveAuth;
    this.mTvCancel = mTvCancel;
    this.mTvRemove = mTvRemove;
    this.mTvRemoveDetail = mTvRemoveDetail;
    this.mTvRemoveTitle = mTvRemoveTitle;
    this.mTvToGiveAuth = mTvToGiveAuth;
    this.mViewToGiveAuth = mViewToGiveAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false regardless of the argument; attaching happens in the
    // next step. Calling with attachToParent true and a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_remove_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early means a view was not found. At that point id names the
    // failed lookup, so the code after the block can report it.
    missingId: {
      id = R.id.mIconToGiveAuth;
      IconFontTextView mIconToGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIconToGiveAuth == null) {
        break missingId;
      }

      // This id is read from com.talravel.filter_ease.R instead of this package's R. It is still
      // searched under rootView like the others, and reported by name if absent.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvRemove;
      TextView mTvRemove = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemove == null) {
        break missingId;
      }

      id = R.id.mTvRemoveDetail;
      TextView mTvRemoveDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemoveDetail == null) {
        break missingId;
      }

      id = R.id.mTvRemoveTitle;
      TextView mTvRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemoveTitle == null) {
        break missingId;
      }

      id = R.id.mTvToGiveAuth;
      TextView mTvToGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvToGiveAuth == null) {
        break missingId;
      }

      id = R.id.mViewToGiveAuth;
      View mViewToGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mViewToGiveAuth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. All seven
      // children are non-null when they reach the constructor.
      return new DialogRemoveTeamMemberBinding((ConstraintLayout) rootView, mIconToGiveAuth,
          mTvCancel, mTvRemove, mTvRemoveDetail, mTvRemoveTitle, mTvToGiveAuth, mViewToGiveAuth);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
