/*
 * Binds the fragment_tiktok_goods_detail_auther_sub layout, which needs only one child view,
 * mTvTitle, under a ConstraintLayout root. inflate builds the tree and passes the root to bind,
 * which checks for that view and throws when it is absent.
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

public final class FragmentTiktokGoodsDetailAutherSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTitle;

  private FragmentTiktokGoodsDetailAutherSubBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTiktokGoodsDetailAutherSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view to parent itself afterwards; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailAutherSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_auther_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailAutherSubBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the check throws directly, naming
    // R.id.mTvTitle.
    TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
    if (mTvTitle == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mTvTitle)));
    }

    // Casting throws ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentTiktokGoodsDetailAutherSubBinding((ConstraintLayout) rootView, mTvTitle);
  }
}
