/*
 * Maps the dialog_super_manager_exit_team_tips layout onto three TextView fields and its
 * ConstraintLayout root. Construction goes through bind, reached directly or via inflate, so no
 * instance exists with any view unset.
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

public final class DialogSuperManagerExitTeamTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id R.id.mTvComfirm used in bind.
   */
  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvDeleteDetail;

  @NonNull
  public final TextView mTvDeleteTitle;

  private DialogSuperManagerExitTeamTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvComfirm, @NonNull TextView mTvDeleteDetail,
      @NonNull TextView mTvDeleteTitle) {
    this.rootView = rootView;
    this.mTvComfirm = mTvComfirm;
    this.mTvDeleteDetail = mTvDeleteDetail;
    this.mTvDeleteTitle = mTvDeleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperManagerExitTeamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are left to whoever
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperManagerExitTeamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. The manual addView below then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_super_manager_exit_team_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperManagerExitTeamTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each search so that, on a break, the message names the view that
    // failed. If only mTvDeleteTitle is missing, id is R.id.mTvDeleteTitle when control leaves the
    // block.
    missingId: {
      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvDeleteDetail;
      TextView mTvDeleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeleteDetail == null) {
        break missingId;
      }

      id = R.id.mTvDeleteTitle;
      TextView mTvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeleteTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here, after all lookups succeed.
      return new DialogSuperManagerExitTeamTipsBinding((ConstraintLayout) rootView, mTvComfirm,
          mTvDeleteDetail, mTvDeleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
