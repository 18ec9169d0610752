/*
 * Binds the inspiration_type_menu_list layout, whose ConstraintLayout root is exposed twice: as
 * the private root and as the public mCl field, alongside three required children. bind takes mCl
 * straight from the view it is given instead of searching for it. It then looks up mLlContent,
 * mRvList and sv_up, throwing with the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class InspirationTypeMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SquareView svUp;

  private InspirationTypeMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull LinearLayout mLlContent,
      @NonNull RecyclerView mRvList, @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mLlContent = mLlContent;
    this.mRvList = mRvList;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationTypeMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationTypeMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspiration_type_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationTypeMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the mCl view.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root of another type throws
      // ClassCastException even if every child exists. mCl itself is never searched for or
      // reported missing.
      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // svUp is a SquareView; whatever view carries sv_up must be of that type, or the assignment
      // throws ClassCastException.
      id = R.id.sv_up;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed as both rootView and mCl, so getRoot() and mCl return
      // one object.
      return new InspirationTypeMenuListBinding(mCl, mCl, mLlContent, mRvList, svUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
