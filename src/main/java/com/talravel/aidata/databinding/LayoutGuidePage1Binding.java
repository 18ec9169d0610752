/*
 * Inflates the first guide page and holds typed references to its image, its description and title
 * texts, and its root ConstraintLayout. The root is exposed twice, as getRoot() and as mClPage1.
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

public final class LayoutGuidePage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout mClPage1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so instances come only from bind, with every view already
   * checked.
   */
  private LayoutGuidePage1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout mClPage1, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.mClPage1 = mClPage1;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the manual addView below does, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePage1Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still naming that view; later views
    // are not checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // mClPage1 is the root itself, so it is cast rather than looked up, and it can never be the
      // missing view.
      ConstraintLayout mClPage1 = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // This id comes from the common module's resource class, not from this module's R, so that
      // module's layout ids must include tv_title.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGuidePage1Binding((ConstraintLayout) rootView, ivImg, mClPage1, tvDes,
          tvTitle);
    }
    // The message gives the resource name of the missing id in package:id/entry form, and the
    // failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
