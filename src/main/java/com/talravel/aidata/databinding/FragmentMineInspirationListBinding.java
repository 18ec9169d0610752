/*
 * Binds fragment_mine_inspiration_list: a RecyclerView plus a RadioGroup with three RadioButtons.
 * Callers inflate, or bind an existing tree, and then read the final fields. bind checks the five
 * children in the order RvList, mRbEarliest, mRbNewest, mRbUpdate, mRgRank and builds the instance
 * only after all five resolve, so a partly matching layout never yields a binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentMineInspirationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RvList;

  @NonNull
  public final RadioButton mRbEarliest;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioButton mRbUpdate;

  /**
   * The group and its buttons are separate fields; bind only checks that each id exists below the
   * root, not that the buttons sit inside mRgRank.
   */
  @NonNull
  public final RadioGroup mRgRank;

  private FragmentMineInspirationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RvList, @NonNull RadioButton mRbEarliest,
      @NonNull RadioButton mRbNewest, @NonNull RadioButton mRbUpdate, @NonNull RadioGroup mRgRank) {
    this.rootView = rootView;
    this.RvList = RvList;
    this.mRbEarliest = mRbEarliest;
    this.mRbNewest = mRbNewest;
    this.mRbUpdate = mRbUpdate;
    this.mRgRank = mRgRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineInspirationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineInspirationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_inspiration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineInspirationListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.RvList;
      RecyclerView RvList = ViewBindings.findChildViewById(rootView, id);
      if (RvList == null) {
        break missingId;
      }

      // For example, if the layout lacks mRbNewest, RvList and mRbEarliest resolve, id is set to
      // R.id.mRbNewest, the block breaks, and the exception names mRbNewest; mRbUpdate and mRgRank
      // are never looked up.
      id = R.id.mRbEarliest;
      RadioButton mRbEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbEarliest == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRbUpdate;
      RadioButton mRbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mRbUpdate == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a non-ConstraintLayout root fails
      // with ClassCastException rather than a missing-id error.
      return new FragmentMineInspirationListBinding((ConstraintLayout) rootView, RvList, mRbEarliest,
          mRbNewest, mRbUpdate, mRgRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
