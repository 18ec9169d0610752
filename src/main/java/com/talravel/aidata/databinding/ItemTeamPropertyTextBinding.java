/*
 * Binds the selectable property row, which has a title, a value and a down icon, into typed
 * fields. inflate creates the tree and delegates to bind. bind casts the root to ConstraintLayout,
 * then finds three children in order and throws a NullPointerException naming the first one that
 * is absent. mClProperty and the private root are the same view.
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

public final class ItemTeamPropertyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClProperty;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final TextView mTvPropertyTitle;

  @NonNull
  public final TextView mTvPropertyValue;

  private ItemTeamPropertyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClProperty, @NonNull IconFontTextView mIconDown,
      @NonNull TextView mTvPropertyTitle, @NonNull TextView mTvPropertyValue) {
    this.rootView = rootView;
    this.mClProperty = mClProperty;
    this.mIconDown = mIconDown;
    this.mTvPropertyTitle = mTvPropertyTitle;
    this.mTvPropertyValue = mTvPropertyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPropertyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPropertyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the row root. A
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_property_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPropertyTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast happens before the lookups, so a wrong root type fails with ClassCastException
      // rather than the missing-view message. The cast reference becomes mClProperty.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mTvPropertyTitle;
      TextView mTvPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPropertyTitle == null) {
        break missingId;
      }

      // This is the last lookup. If mTvPropertyValue is missing, mIconDown and mTvPropertyTitle
      // were already found, id ends as R.id.mTvPropertyValue, and the message names it.
      id = R.id.mTvPropertyValue;
      TextView mTvPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvPropertyValue == null) {
        break missingId;
      }

      // rootView and rootView_ are one object cast twice, so getRoot and mClProperty return the
      // same view.
      return new ItemTeamPropertyTextBinding((ConstraintLayout) rootView, rootView_, mIconDown,
          mTvPropertyTitle, mTvPropertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
