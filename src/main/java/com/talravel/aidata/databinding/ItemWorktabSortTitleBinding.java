/*
 * Binds item_worktab_sort_title to a holder for a Lottie animation view, a text view and the root.
 * Either inflate overload inflates the layout and delegates to bind. bind checks animation_view
 * and then mTvCategoryName, and throws naming the first one absent. The root must be a
 * ConstraintLayout and is reachable both from getRoot and as mCl.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;

public final class ItemWorktabSortTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not found by id: this is the root itself, cast in bind, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final TextView mTvCategoryName;

  private ItemWorktabSortTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout mCl,
      @NonNull TextView mTvCategoryName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mCl = mCl;
    this.mTvCategoryName = mTvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorktabSortTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorktabSortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view. Attachment, when asked for, happens
    // only in the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_worktab_sort_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorktabSortTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is animationView but the layout id is animation_view, so the two names differ
      // and each must be kept in step with the layout separately.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // mTvCategoryName is looked up.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mTvCategoryName;
      TextView mTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryName == null) {
        break missingId;
      }

      return new ItemWorktabSortTitleBinding((ConstraintLayout) rootView, animationView, mCl,
          mTvCategoryName);
    }
    // Reached only through a break, so id is whichever of the two lookups returned null. If both
    // are absent, animation_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
