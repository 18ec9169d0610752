/*
 * Binds the dialog_exit_team_code_comfirm layout's EditText and four TextViews to final fields
 * under its ConstraintLayout root. inflate routes into bind, which builds the object only after
 * finding all five views and otherwise throws for the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogExitTeamCodeComfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result to EditText, so a widget of another type with this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final EditText mEtCode;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvExitDetail;

  @NonNull
  public final TextView mTvGetCode;

  private DialogExitTeamCodeComfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtCode, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvExitDetail, @NonNull TextView mTvGetCode) {
    this.rootView = rootView;
    this.mEtCode = mEtCode;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvExitDetail = mTvExitDetail;
    this.mTvGetCode = mTvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTeamCodeComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so it returns the layout root for bind. parent, when given,
   * only shapes LayoutParams, and attaching needs it to be non-null.
   */
  @NonNull
  public static DialogExitTeamCodeComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_team_code_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTeamCodeComfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks to the throw with id holding the failed lookup. Example: if
    // mTvGetCode, the fifth and last lookup, is missing, the first four succeed and the message
    // names mTvGetCode. If mEtCode is missing, nothing else is looked up.
    missingId: {
      id = R.id.mEtCode;
      EditText mEtCode = ViewBindings.findChildViewById(rootView, id);
      if (mEtCode == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvExitDetail;
      TextView mTvExitDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvExitDetail == null) {
        break missingId;
      }

      id = R.id.mTvGetCode;
      TextView mTvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvGetCode == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogExitTeamCodeComfirmBinding((ConstraintLayout) rootView, mEtCode, mTvCancel,
          mTvConfirm, mTvExitDetail, mTvGetCode);
    }
    // The id's resource name makes the message name the view rather than print a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
