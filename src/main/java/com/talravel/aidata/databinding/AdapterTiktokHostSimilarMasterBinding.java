/*
 * Holds one inflated row layout and exposes its avatar image, badge image and two text views as
 * final fields, so callers can set content without repeated view lookups. An instance comes either
 * from inflate, which inflates the layout and hands the root to bind, or from bind on a view
 * already inflated elsewhere. bind resolves every child before it constructs anything, so a
 * returned instance always holds four non-null children.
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

public final class AdapterTiktokHostSimilarMasterBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserAuth;

  @NonNull
  public final TextView tvHostFans;

  @NonNull
  public final TextView tvHostName;

  private AdapterTiktokHostSimilarMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUserAuth, @NonNull TextView tvHostFans,
      @NonNull TextView tvHostName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUserAuth = ivUserAuth;
    this.tvHostFans = tvHostFans;
    this.tvHostName = tvHostName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostSimilarMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostSimilarMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the layout params the inflater builds from
    // the parent, while the flag alone decides attachment. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_similar_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostSimilarMasterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. After a break, id still names the first
    // child, in this order, that was not found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAuth;
      ImageView ivUserAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAuth == null) {
        break missingId;
      }

      id = R.id.tvHostFans;
      TextView tvHostFans = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFans == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AdapterTiktokHostSimilarMasterBinding((ConstraintLayout) rootView, ivAvatar,
          ivUserAuth, tvHostFans, tvHostName);
    }
    // Turns the failing id into its resource name, such as package:id/name, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
