/*
 * Binds the item_type_search_first layout: a ConstraintLayout root exposed through both getRoot
 * and mCLBg, plus a name TextView and a plain View. inflate inflates the layout, using the parent
 * only for layout params, optionally attaches it, then calls bind. bind resolves the two children
 * in order and throws, naming the first one that is absent.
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

public final class ItemTypeSearchFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLBg;

  @NonNull
  public final TextView mTvName;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID without a cast failure
   * in bind.
   */
  @NonNull
  public final View mTvSign;

  private ItemTypeSearchFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLBg, @NonNull TextView mTvName, @NonNull View mTvSign) {
    this.rootView = rootView;
    this.mCLBg = mCLBg;
    this.mTvName = mTvName;
    this.mTvSign = mTvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSearchFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSearchFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the returned View is this layout's root and
    // not the parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_type_search_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSearchFirstBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // mCLBg is the root itself and needs no lookup. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException before any child is checked.
      ConstraintLayout mCLBg = (ConstraintLayout) rootView;

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, R.id.mTvName);
      if (mTvName == null) {
        break missingId;
      }

      // Reached only after mTvName was found; if both children are missing, only mTvName appears
      // in the exception.
      id = R.id.mTvSign;
      View mTvSign = ViewBindings.findChildViewById(rootView, R.id.mTvSign);
      if (mTvSign == null) {
        break missingId;
      }

      return new ItemTypeSearchFirstBinding((ConstraintLayout) rootView, mCLBg, mTvName, mTvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
