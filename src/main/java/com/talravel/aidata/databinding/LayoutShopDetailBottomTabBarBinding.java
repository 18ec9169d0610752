/*
 * Maps the layout_shop_detail_bottom_tab_bar layout onto typed fields: an image, two text views
 * and a plain view. inflate builds the tree and delegates to bind, which requires all four
 * descendants. bind checks them in the order mIconTop, mTvNum, mViewSign, tv_tab_title and throws
 * on the first one not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutShopDetailBottomTabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconTop;

  /**
   * Typed as TextView, and bind assigns the lookup result to this type, so a view with this id of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final TextView mTvNum;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View mViewSign;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutShopDetailBottomTabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconTop, @NonNull TextView mTvNum, @NonNull View mViewSign,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.mIconTop = mIconTop;
    this.mTvNum = mTvNum;
    this.mViewSign = mViewSign;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopDetailBottomTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDetailBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below only when the flag
    // is set.
    View root = inflater.inflate(R.layout.layout_shop_detail_bottom_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDetailBottomTabBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIconTop;
      ImageView mIconTop = ViewBindings.findChildViewById(rootView, id);
      if (mIconTop == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Reached only after all four checks pass, so the constructor never receives null.
      return new LayoutShopDetailBottomTabBarBinding((ConstraintLayout) rootView, mIconTop, mTvNum,
          mViewSign, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
