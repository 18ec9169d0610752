/*
 * Binds the fragment_search_title layout, whose root is a NestedScrolledLinearLayout, to its
 * RecyclerView and ViewPager children. inflate builds the tree, optionally attaches it, and passes
 * it to bind. bind finds both ids and builds the binding, or throws NullPointerException naming
 * the missing one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentSearchTitleBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final RecyclerView mRvTitleList;

  @NonNull
  public final ViewPager mVpList;

  private FragmentSearchTitleBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull RecyclerView mRvTitleList, @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mRvTitleList = mRvTitleList;
    this.mVpList = mVpList;
  }

  /**
   * The return type is narrowed to NestedScrolledLinearLayout, so callers can use the root as that
   * widget without casting.
   */
  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // mRvTitleList is looked up first, so if both ids are absent, the message names mRvTitleList.
    missingId: {
      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // The root must be a NestedScrolledLinearLayout; any other class throws ClassCastException
      // once both children are found.
      return new FragmentSearchTitleBinding((NestedScrolledLinearLayout) rootView, mRvTitleList,
          mVpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
