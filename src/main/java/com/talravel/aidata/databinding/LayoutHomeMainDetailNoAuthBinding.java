/*
 * Binds the layout_home_main_detail_no_auth layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the tree and passes its root to bind, which looks up mIvNoAuth, mViewBg
 * and mViewWhite in that order and throws a NullPointerException naming the first one not found.
 * The root itself is exposed both through getRoot and as mClHomeNoAuth.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutHomeMainDetailNoAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same instance as rootView, since bind passes the root for both parameters; changes through
   * either field affect one view.
   */
  @NonNull
  public final NestedScrollView mClHomeNoAuth;

  @NonNull
  public final ImageView mIvNoAuth;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewWhite;

  private LayoutHomeMainDetailNoAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mClHomeNoAuth, @NonNull ImageView mIvNoAuth, @NonNull View mViewBg,
      @NonNull View mViewWhite) {
    this.rootView = rootView;
    this.mClHomeNoAuth = mClHomeNoAuth;
    this.mIvNoAuth = mIvNoAuth;
    this.mViewBg = mViewBg;
    this.mViewWhite = mViewWhite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainDetailNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so false keeps the
    // NestedScrollView root as the value handed to bind.
    View root = inflater.inflate(R.layout.layout_home_main_detail_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainDetailNoAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a NestedScrollView fails here with ClassCastException, before any child
      // lookup.
      NestedScrollView mClHomeNoAuth = (NestedScrollView) rootView;

      id = R.id.mIvNoAuth;
      ImageView mIvNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIvNoAuth == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewWhite;
      View mViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (mViewWhite == null) {
        break missingId;
      }

      return new LayoutHomeMainDetailNoAuthBinding((NestedScrollView) rootView, mClHomeNoAuth,
          mIvNoAuth, mViewBg, mViewWhite);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
