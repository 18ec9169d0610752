/*
 * Binds the one-child fragment_tiktok_goods_detail_similar_style_sub layout: the inflate overloads
 * build the tree, and bind finds mTvTitle, throwing if it is absent, before wrapping the
 * ConstraintLayout root.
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

public final class FragmentTiktokGoodsDetailSimilarStyleSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTitle;

  private FragmentTiktokGoodsDetailSimilarStyleSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsDetailSimilarStyleSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailSimilarStyleSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching is done by hand below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_similar_style_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailSimilarStyleSubBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, so the missing-id message is built right
    // where the lookup fails.
    int id = R.id.mTvTitle;
    TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
    if (mTvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentTiktokGoodsDetailSimilarStyleSubBinding((ConstraintLayout) rootView, mTvTitle
        );
  }
}
