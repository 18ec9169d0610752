/*
 * Binds the item_home_team layout, where the root is a ConstraintLayout that also serves as
 * mClTitle, with a title text and a sign view below it. inflate builds the tree and hands the root
 * to bind, which casts it, finds the two children by id and returns an immutable holder. A missing
 * child ends binding with an exception that names its id.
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

public final class ItemHomeTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mViewSign is typed as plain View, so any view class under that id binds.
   */
  @NonNull
  public final View mViewSign;

  private ItemHomeTeamBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below so bind gets the item root, and
    // it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeamBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if both children exist.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      return new ItemHomeTeamBinding((ConstraintLayout) rootView, mClTitle, mTvTitle, mViewSign);
    }
    // The name comes from the last id assigned before the break, for example R.id.mViewSign if the
    // title was found and the sign was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
