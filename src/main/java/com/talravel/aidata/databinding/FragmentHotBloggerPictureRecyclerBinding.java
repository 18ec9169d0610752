/*
 * Binds the fragment_hot_blogger_picture_recycler layout, a ConstraintLayout root holding an
 * included header and a RecyclerView, to typed fields. Both inflate methods end in bind, which
 * looks up the two children, wraps the header in its own binding, and throws a
 * NullPointerException naming the first missing ID.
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

public final class FragmentHotBloggerPictureRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included header's root, not a raw view.
   */
  @NonNull
  public final HeaderHotBloggerRecyclerBinding mHeader;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentHotBloggerPictureRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderHotBloggerRecyclerBinding mHeader, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mHeader = mHeader;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBloggerPictureRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBloggerPictureRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_blogger_picture_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBloggerPictureRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // Built before mRvList is checked, so an error from the header's own bind surfaces even when
      // mRvList is also missing.
      HeaderHotBloggerRecyclerBinding binding_mHeader = HeaderHotBloggerRecyclerBinding.bind(mHeader);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // here, after both lookups succeed.
      return new FragmentHotBloggerPictureRecyclerBinding((ConstraintLayout) rootView,
          binding_mHeader, mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
