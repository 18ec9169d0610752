/*
 * Holds the three TextViews of the dialog_exit_team layout together with its ConstraintLayout
 * root. Instances come from bind, directly or through inflate, and exist only when all three views
 * were found.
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

public final class DialogExitTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvExit;

  @NonNull
  public final TextView mTvExitTitle;

  /**
   * Called only from bind, with arguments in the same order as the fields.
   */
  private DialogExitTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvExit, @NonNull TextView mTvExitTitle) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvExit = mTvExit;
    this.mTvExitTitle = mTvExitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation, and attaching happens through addView
   * afterwards. A null parent with attachToParent true therefore throws NullPointerException.
   */
  @NonNull
  public static DialogExitTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run mTvCancel, mTvExit, mTvExitTitle, and the first null breaks out with id left on
    // that view's id. Example: a missing mTvExit gives a message naming mTvExit, and mTvExitTitle
    // is never checked.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvExit;
      TextView mTvExit = ViewBindings.findChildViewById(rootView, id);
      if (mTvExit == null) {
        break missingId;
      }

      id = R.id.mTvExitTitle;
      TextView mTvExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvExitTitle == null) {
        break missingId;
      }

      return new DialogExitTeamBinding((ConstraintLayout) rootView, mTvCancel, mTvExit,
          mTvExitTitle);
    }
    // Turns the id into a readable resource name; throws Resources.NotFoundException if the id has
    // none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
