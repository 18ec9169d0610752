/*
 * Binds the dialog_context_popup layout to a list and a card view. Unlike a pure ID lookup, mCl is
 * the root itself, and only the list and the card are searched for by ID. bind fails with an
 * exception if either is absent, so a returned binding always holds both.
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
import com.zyp.cardview.YcCardView;

public final class DialogContextPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final YcCardView ycCard;

  private DialogContextPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull MaxHeightRecyclerView mRvList,
      @NonNull YcCardView ycCard) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvList = mRvList;
    this.ycCard = ycCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind requires. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_context_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContextPopupBinding bind(@NonNull View rootView) {
    // Stays unassigned until the first lookup; the root cast sets no ID, so a break can only occur
    // after id holds the failing lookup's ID.
    int id;
    missingId: {
      // The root view itself is the mCl layout
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.ycCard;
      // YcCardView comes from an external card view library; the found view must be of that type
      // or the assignment throws ClassCastException.
      YcCardView ycCard = ViewBindings.findChildViewById(rootView, id);
      if (ycCard == null) {
        break missingId;
      }

      return new DialogContextPopupBinding((ConstraintLayout) rootView, mCl, mRvList, ycCard);
    }
    // Reached only through a break; turns the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
