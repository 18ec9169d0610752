/*
 * Binds the dialog_category_select_top layout: a dropdown panel, a height-capped list and a
 * background view, under a ConstraintLayout root that is also exposed as mCl. Both inflate
 * overloads end in bind, which resolves the three child IDs in order. bind builds the binding only
 * if all three are found; otherwise it throws NullPointerException naming the first missing ID.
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

public final class DialogCategorySelectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, since bind assigns the cast root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final DropdownPanelLayout mDropdownPanel;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final View viewBg;

  private DialogCategorySelectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull DropdownPanelLayout mDropdownPanel,
      @NonNull MaxHeightRecyclerView mRvList, @NonNull View viewBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mDropdownPanel = mDropdownPanel;
    this.mRvList = mRvList;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params during inflation. Adding the view to
    // it is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySelectTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root first means a wrong root type fails before any child ID is checked.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Order is panel, list, background. If panel and background were both missing, the panel ID
      // is the one reported.
      id = R.id.mDropdownPanel;
      DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogCategorySelectTopBinding((ConstraintLayout) rootView, mCl, mDropdownPanel,
          mRvList, viewBg);
    }
    // getResourceName resolves the failing ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
