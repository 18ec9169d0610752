/*
 * Binds the image search design element layout, a ConstraintLayout holding a RecyclerView and two
 * TextViews, to typed fields. Both inflate overloads lead to bind, which finds mRvList, tvLookAll
 * and the title in that order and either builds the binding or throws naming the first id not
 * found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterImageSearchDesignElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView tvLookAll;

  /**
   * Bound to the view whose id is tv_title in the com.talravel.aidata.common R class, not to an id
   * named tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterImageSearchDesignElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull TextView tvLookAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.tvLookAll = tvLookAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageSearchDesignElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageSearchDesignElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false and the addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.adapter_image_search_design_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageSearchDesignElementBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    missingId: {
      id = R.id.mRvList;
      // findChildViewById returns the first match under the root's children, so a nested
      // RecyclerView with this id also satisfies the check.
      RecyclerView mRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }
      id = R.id.tvLookAll;
      TextView tvLookAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }
      // If this lookup fails, id holds the common package's tv_title, and the thrown message names
      // that resource.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new AdapterImageSearchDesignElementBinding((ConstraintLayout) rootView, mRvList, tvLookAll,
          tvTitle);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
