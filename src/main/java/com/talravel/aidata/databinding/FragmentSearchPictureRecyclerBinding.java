/*
 * Binds the fragment_search_picture_recycler layout, whose root is a FrameLayout and which needs a
 * NestedScrolledLinearLayout, an included header and a RecyclerView. bind finds these by id in
 * order. It wraps the header view in its own HeaderSearchBloggerBinding, so the header's views are
 * reached through a nested binding, not as fields here.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentSearchPictureRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrolledLinearLayout mCl;

  /**
   * Holds a nested binding rather than a View; mHeader.getRoot() gives the header's view.
   */
  @NonNull
  public final HeaderSearchBloggerBinding mHeader;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentSearchPictureRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrolledLinearLayout mCl, @NonNull HeaderSearchBloggerBinding mHeader,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mHeader = mHeader;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPictureRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPictureRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_picture_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPictureRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mCl;
      NestedScrolledLinearLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // Looked up as a plain View, because it is handed straight to the header's own bind rather
      // than stored.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header's bind runs before mRvList is looked up, so any exception it raises propagates
      // from here first.
      HeaderSearchBloggerBinding binding_mHeader = HeaderSearchBloggerBinding.bind(mHeader);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Receives the header binding, not the raw header view; the cast requires rootView to be a
      // FrameLayout.
      return new FragmentSearchPictureRecyclerBinding((FrameLayout) rootView, mCl,
          binding_mHeader, mRvList);
    }
    // Reached only when mCl, mHeader or mRvList is absent; id still names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
