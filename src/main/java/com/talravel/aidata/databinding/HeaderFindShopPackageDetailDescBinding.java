/*
 * Wraps the header_find_shop_package_detail_desc layout and keeps typed references to its
 * ConstraintLayout root, an ImageView and a description TextView. inflate creates the tree,
 * optionally attaches it to a parent, and hands it to bind. bind finds both children or throws on
 * the first one missing.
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

public final class HeaderFindShopPackageDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvQuote;

  @NonNull
  public final TextView mTvDesc;

  private HeaderFindShopPackageDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvQuote, @NonNull TextView mTvDesc) {
    this.rootView = rootView;
    this.mIvQuote = mIvQuote;
    this.mTvDesc = mTvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFindShopPackageDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFindShopPackageDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, addView below does it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.header_find_shop_package_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFindShopPackageDetailDescBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // mIvQuote is looked up first, so if both views are absent, only its id is reported.
    missingId: {
      id = R.id.mIvQuote;
      ImageView mIvQuote = ViewBindings.findChildViewById(rootView, id);
      if (mIvQuote == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      // The root cast runs after both lookups and fails if the root is not a ConstraintLayout.
      return new HeaderFindShopPackageDetailDescBinding((ConstraintLayout) rootView, mIvQuote,
          mTvDesc);
    }
    // Reached only through a break. getResourceName converts id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
