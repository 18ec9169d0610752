/*
 * Binds the fragment_goods_video layout to its sound icon and video player views. inflate builds
 * the tree and passes it to bind. bind looks up mItvSound and then mVideoPlayer and constructs the
 * binding only when both are present. The first absent one causes a NullPointerException naming
 * its ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.video.GoodsDetailVideoPlayer;

public final class FragmentGoodsVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mItvSound;

  @NonNull
  public final GoodsDetailVideoPlayer mVideoPlayer;

  /**
   * Private, so every instance comes from a successful bind.
   */
  private FragmentGoodsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mItvSound, @NonNull GoodsDetailVideoPlayer mVideoPlayer) {
    this.rootView = rootView;
    this.mItvSound = mItvSound;
    this.mVideoPlayer = mVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsVideoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mItvSound;
      IconFontTextView mItvSound = ViewBindings.findChildViewById(rootView, id);
      if (mItvSound == null) {
        break missingId;
      }

      id = R.id.mVideoPlayer;
      // The declared type drives the generic lookup, so a view with this ID but of another class
      // throws ClassCastException here.
      GoodsDetailVideoPlayer mVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mVideoPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentGoodsVideoBinding((ConstraintLayout) rootView, mItvSound, mVideoPlayer);
    }
    // The name comes from the root's resources, e.g. "com.talravel.aidata:id/mVideoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
