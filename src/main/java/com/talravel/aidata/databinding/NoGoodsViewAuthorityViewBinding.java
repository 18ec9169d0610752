/*
 * Binds no_goods_view_authority_view by having inflate create the tree and bind resolve one image
 * and two text children by id. Those children are returned with the LinearLayout root. llAuthority
 * is the root itself, so the root must be a LinearLayout or the cast throws. Any missing child
 * stops bind with a NullPointerException that names that child's resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class NoGoodsViewAuthorityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llAuthority;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMonitor;

  private NoGoodsViewAuthorityViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llAuthority, @NonNull TextView tvError,
      @NonNull TextView tvMonitor) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llAuthority = llAuthority;
    this.tvError = tvError;
    this.tvMonitor = tvMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoGoodsViewAuthorityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoGoodsViewAuthorityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_goods_view_authority_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoGoodsViewAuthorityViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivEmpty, tvError, tvMonitor, and id tracks the current one. If both
    // ivEmpty and tvMonitor were absent, the message would name only ivEmpty.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // This is not a lookup: llAuthority and rootView are the same view, so no id is checked for
      // it.
      LinearLayout llAuthority = (LinearLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      return new NoGoodsViewAuthorityViewBinding((LinearLayout) rootView, ivEmpty, llAuthority,
          tvError, tvMonitor);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
