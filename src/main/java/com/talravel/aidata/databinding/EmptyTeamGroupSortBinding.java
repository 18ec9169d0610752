/*
 * Inflates empty_team_group_sort and binds its ConstraintLayout root and a single ImageView,
 * mIvEmpty. Both inflate overloads end in bind, which returns a binding only when that one child
 * is present.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class EmptyTeamGroupSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind found R.id.mIvEmpty under the root, so it is never null.
   */
  @NonNull
  public final ImageView mIvEmpty;

  private EmptyTeamGroupSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvEmpty) {
    this.rootView = rootView;
    this.mIvEmpty = mIvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTeamGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the view to parent only if requested. A
   * non-null parent is therefore needed when attachToParent is true.
   */
  @NonNull
  public static EmptyTeamGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_team_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTeamGroupSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With only one lookup, a break here always means mIvEmpty was not found.
    missingId: {
      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      return new EmptyTeamGroupSortBinding((ConstraintLayout) rootView, mIvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
