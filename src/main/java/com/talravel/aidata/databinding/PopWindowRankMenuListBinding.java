/*
 * Binds the pop_window_rank_menu_list layout, giving typed access to a DropdownPanelLayout, one
 * list view and the ConstraintLayout root, which is also exposed as mRankCl. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks both child ids and throws an exception
 * naming the missing one, or returns a binding whose fields are all non-null.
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

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopWindowRankMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownPanelLayout mDropdownPanel;

  /**
   * Same instance as the private rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mRankCl;

  @NonNull
  public final MaxHeightRecyclerView mRvRank;

  private PopWindowRankMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownPanelLayout mDropdownPanel, @NonNull ConstraintLayout mRankCl,
      @NonNull MaxHeightRecyclerView mRvRank) {
    this.rootView = rootView;
    this.mDropdownPanel = mDropdownPanel;
    this.mRankCl = mRankCl;
    this.mRvRank = mRvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRankMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRankMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params; attaching is a separate step that
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.pop_window_rank_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRankMenuListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in the order mDropdownPanel, root cast, then mRvRank, so a missing panel is
    // reported before the root's type is ever checked.
    missingId: {
      id = R.id.mDropdownPanel;
      DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which looks only below it, so it is
      // cast here and throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout mRankCl = (ConstraintLayout) rootView;

      id = R.id.mRvRank;
      MaxHeightRecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      return new PopWindowRankMenuListBinding((ConstraintLayout) rootView, mDropdownPanel, mRankCl,
          mRvRank);
    }
    // Exits only on a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
