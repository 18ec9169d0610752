/*
 * Gives typed access to the SlidingTabLayout in the fragment_mine_create layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind, which needs only the mStlMine
 * child to be present.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentMineCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mStlMine;

  private FragmentMineCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mStlMine) {
    this.rootView = rootView;
    this.mStlMine = mStlMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.mStlMine;
      // If a view with this id exists but is not a SlidingTabLayout, the implicit generic cast at
      // this assignment throws ClassCastException instead of taking the missing-id path.
      SlidingTabLayout mStlMine = ViewBindings.findChildViewById(rootView, id);
      if (mStlMine == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root of the wrong type shows up as
      // ClassCastException only once the tab layout has been found.
      return new FragmentMineCreateBinding((ConstraintLayout) rootView, mStlMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
