/*
 * Binds fragment_design_detail_list, a ConstraintLayout root holding an included header and a
 * RecyclerView. bind finds the header's root view by id, wraps it in its own
 * HeaderDesignListViewBinding, and then finds mRvList. A missing view under either id ends in an
 * exception that names that id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentDesignDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the header's own views are reached through it.
   */
  @NonNull
  public final HeaderDesignListViewBinding mHeaderDesign;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentDesignDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderDesignListViewBinding mHeaderDesign, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mHeaderDesign = mHeaderDesign;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_design_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mHeaderDesign;
      // Looked up as a plain View because only its presence is checked here; its type and children
      // are left to the nested binding.
      View mHeaderDesign = ViewBindings.findChildViewById(rootView, R.id.mHeaderDesign);
      if (mHeaderDesign == null) {
        break missingId;
      }
      // The nested binding is built before mRvList is searched, so it is created even when mRvList
      // turns out to be missing and this method throws.
      HeaderDesignListViewBinding binding_mHeaderDesign = HeaderDesignListViewBinding.bind(mHeaderDesign);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDesignDetailListBinding((ConstraintLayout) rootView, binding_mHeaderDesign,
          mRvList);
    }
    // For example, a missing mRvList leaves id at R.id.mRvList, giving a message ending in a name
    // of the form package:id/mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
