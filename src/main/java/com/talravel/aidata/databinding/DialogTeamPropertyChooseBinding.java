/*
 * Gives typed access to the dialog_team_property_choose layout: back and close icons, commit and
 * title TextViews, and a ControlScrollViewPager, plus the root under two names. Views are resolved
 * once in bind, and inflate supplies a new tree to it. The constructor is private, so instances
 * cannot be built any other way.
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
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogTeamPropertyChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconBack;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed as the common module's ControlScrollViewPager. The view under R.id.mVpTeamProperty must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ControlScrollViewPager mVpTeamProperty;

  private DialogTeamPropertyChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconBack,
      @NonNull IconFontTextView mIconClose, @NonNull TextView mTvCommit,
      @NonNull TextView mTvTitle, @NonNull ControlScrollViewPager mVpTeamProperty) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconBack = mIconBack;
    this.mIconClose = mIconClose;
    this.mTvCommit = mTvCommit;
    this.mTvTitle = mTvTitle;
    this.mVpTeamProperty = mVpTeamProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamPropertyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamPropertyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when parent is given. parent must
    // be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_team_property_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamPropertyChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root becomes mCl by a cast, not a lookup, because findChildViewById only searches
      // below rootView. This cast runs first, before any missing-child check.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Lookups proceed in the order back icon, close icon, commit, title, pager, and id tracks
      // the current one. A break therefore reports the first missing view, for example
      // R.id.mIconClose if only it and the pager are absent.
      id = R.id.mIconBack;
      IconFontTextView mIconBack = ViewBindings.findChildViewById(rootView, id);
      if (mIconBack == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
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

      id = R.id.mVpTeamProperty;
      ControlScrollViewPager mVpTeamProperty = ViewBindings.findChildViewById(rootView, id);
      if (mVpTeamProperty == null) {
        break missingId;
      }

      return new DialogTeamPropertyChooseBinding((ConstraintLayout) rootView, mCl, mIconBack,
          mIconClose, mTvCommit, mTvTitle, mVpTeamProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
