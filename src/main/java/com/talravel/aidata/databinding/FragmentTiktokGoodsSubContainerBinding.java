/*
 * Binds the fragment_tiktok_goods_sub_container layout to fields for its content area, the
 * mClNoAuth scroll view and the mTvNoAuthTips text, all of which must be present. inflate builds
 * the tree and calls bind, which looks the three views up in that order and throws naming the
 * first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentTiktokGoodsSubContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClContent;

  /**
   * Typed as NestedScrollView, unlike mClContent, which is a ConstraintLayout; if the layout
   * declares another class under this id, bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView mClNoAuth;

  @NonNull
  public final TextView mTvNoAuthTips;

  private FragmentTiktokGoodsSubContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClContent, @NonNull NestedScrollView mClNoAuth,
      @NonNull TextView mTvNoAuthTips) {
    this.rootView = rootView;
    this.mClContent = mClContent;
    this.mClNoAuth = mClNoAuth;
    this.mTvNoAuthTips = mTvNoAuthTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsSubContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsSubContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters; attaching is done by hand after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_sub_container, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsSubContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mClNoAuth;
      NestedScrollView mClNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mClNoAuth == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTips;
      TextView mTvNoAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws if rootView is not a
      // ConstraintLayout.
      return new FragmentTiktokGoodsSubContainerBinding((ConstraintLayout) rootView, mClContent,
          mClNoAuth, mTvNoAuthTips);
    }
    // id still holds the value whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
