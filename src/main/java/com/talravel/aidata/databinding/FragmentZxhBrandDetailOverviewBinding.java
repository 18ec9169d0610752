/*
 * Binds the fragment_zxh_brand_detail_overview layout: a ConstraintLayout root holding a
 * NestedScrollView, a RecyclerView and a plain background view. bind resolves the three children
 * in the order they are declared. It either returns a fully populated binding or throws with the
 * name of the first missing id. inflate only creates the root and passes it to bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZxhBrandDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView mNsvContent;

  @NonNull
  public final RecyclerView mRvTab;

  /**
   * Typed as a plain View, so the layout may use any view class for it as long as the id matches.
   */
  @NonNull
  public final View mViewBg;

  private FragmentZxhBrandDetailOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView mNsvContent, @NonNull RecyclerView mRvTab,
      @NonNull View mViewBg) {
    this.rootView = rootView;
    this.mNsvContent = mNsvContent;
    this.mRvTab = mRvTab;
    this.mViewBg = mViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhBrandDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhBrandDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the right layout params, while false keeps the returned view
    // as the layout's root. addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_brand_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhBrandDetailOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // For example, with mRvTab absent, id holds R.id.mRvTab when the block exits, and mViewBg is
    // never searched.
    missingId: {
      id = R.id.mNsvContent;
      NestedScrollView mNsvContent = ViewBindings.findChildViewById(rootView, id);
      if (mNsvContent == null) {
        break missingId;
      }

      id = R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws a
      // ClassCastException.
      return new FragmentZxhBrandDetailOverviewBinding((ConstraintLayout) rootView, mNsvContent,
          mRvTab, mViewBg);
    }
    // getResourceName expands the failing id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
