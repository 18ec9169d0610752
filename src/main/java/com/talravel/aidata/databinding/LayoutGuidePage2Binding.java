/*
 * Inflates the second guide page and holds typed references to three images, the description and
 * title texts, and the root ConstraintLayout, which is also exposed as mClPage2. inflate creates
 * the view tree and bind resolves and checks each child in turn, so every path to a binding goes
 * through the same checks.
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

public final class LayoutGuidePage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgQuick;

  @NonNull
  public final ImageView ivImgSlow;

  @NonNull
  public final ConstraintLayout mClPage2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is reachable only from bind, so all six view fields are non-null once a
   * binding exists.
   */
  private LayoutGuidePage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgQuick, @NonNull ImageView ivImgSlow,
      @NonNull ConstraintLayout mClPage2, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgQuick = ivImgQuick;
    this.ivImgSlow = ivImgSlow;
    this.mClPage2 = mClPage2;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView does the
    // attaching, and the parent must not be null.
    View root = inflater.inflate(R.layout.layout_guide_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePage2Binding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break reports the first missing view. For
    // example, if iv_img is present but iv_img_quick is absent, the message names iv_img_quick,
    // and iv_img_slow is never checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_quick;
      ImageView ivImgQuick = ViewBindings.findChildViewById(rootView, id);
      if (ivImgQuick == null) {
        break missingId;
      }

      id = R.id.iv_img_slow;
      ImageView ivImgSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSlow == null) {
        break missingId;
      }

      // The root doubles as mClPage2, so it is cast directly instead of being searched for.
      ConstraintLayout mClPage2 = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The tv_title id is resolved through the common module's resource class, while the other
      // ids come from this module's R.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGuidePage2Binding((ConstraintLayout) rootView, ivImg, ivImgQuick, ivImgSlow,
          mClPage2, tvDes, tvTitle);
    }
    // getResourceName converts the int id into its package:id/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
