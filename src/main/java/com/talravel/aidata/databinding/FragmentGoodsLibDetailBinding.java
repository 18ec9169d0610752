/*
 * Binds the fragment_goods_lib_detail layout to typed references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and wraps the
 * included rank section in its own binding. Only then does it build the object through the private
 * constructor. A missing child makes bind throw instead of returning a partly filled binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentGoodsLibDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: bind passes the found child to
   * LayoutHomeLibGoodsRankBinding.bind, so the included layout's own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutHomeLibGoodsRankBinding mClRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  /**
   * Private, so every instance comes from bind after all three children were found.
   */
  private FragmentGoodsLibDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeLibGoodsRankBinding mClRank, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsLibDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
    // from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsLibDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the parent only supplies layout
    // params and the root is added on the next lines. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods_lib_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsLibDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mClRank;
      View mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the included layout's bind surfaces
      // before mRvList or mSwList are checked.
      LayoutHomeLibGoodsRankBinding binding_mClRank = LayoutHomeLibGoodsRankBinding.bind(mClRank);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentGoodsLibDetailBinding((ConstraintLayout) rootView, binding_mClRank, mRvList,
          mSwList);
    }
    // id still holds the failed lookup, giving a name such as "com.talravel.aidata:id/mSwList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
