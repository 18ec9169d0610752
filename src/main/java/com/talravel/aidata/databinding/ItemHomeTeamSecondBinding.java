/*
 * Binds the item_home_team_second layout, which has the same shape as the team item: a
 * ConstraintLayout root exposed also as mClTitle, plus a title text and a sign view found by id.
 * inflate builds the tree and passes its root to bind, which returns an immutable holder or throws
 * on the first missing child. Keeping its fields and ids in step with the team binding lets both
 * items use the same view names.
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

public final class ItemHomeTeamSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewSign;

  private ItemHomeTeamSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull TextView mTvTitle, @NonNull View mViewSign) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mTvTitle = mTvTitle;
    this.mViewSign = mViewSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeamSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeamSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the item is attached by addView below, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_team_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeamSecondBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // mClTitle is the root itself, cast before any lookup, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // A view of any class under mViewSign is accepted, since the field is typed as View.
      id = R.id.mViewSign;
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      return new ItemHomeTeamSecondBinding((ConstraintLayout) rootView, mClTitle, mTvTitle,
          mViewSign);
    }
    // Only the first missing id is reported, because a break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
