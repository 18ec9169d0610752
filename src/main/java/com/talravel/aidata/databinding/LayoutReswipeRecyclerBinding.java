/*
 * Binds a list screen whose root is a SwipeRefreshLayout wrapping a RecyclerView, exposing both as
 * fields. Inflation hands the root to bind, which looks up only the RecyclerView and reuses the
 * root itself as the refresh layout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutReswipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  private LayoutReswipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReswipeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReswipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root that bind
    // casts; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_reswipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReswipeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // mRvList is the only lookup, so it is the only path to the throw; on that path id always
    // holds R.id.mRvList.
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // mSwList is the root cast, not a child lookup, so mSwList and getRoot return the same
      // object, and the cast fails with ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout mSwList = (SwipeRefreshLayout) rootView;

      return new LayoutReswipeRecyclerBinding((SwipeRefreshLayout) rootView, mRvList, mSwList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
