/*
 * Holds typed references into the dialog_camera_result layout: two background images, an icon-font
 * back button and a ControlScrollViewPager, all under a ConstraintLayout root. A binding comes
 * from inflate or from bind on an already inflated view. Both paths check that all four views
 * exist and throw before returning if one is missing, so every public field is non-null once the
 * binding is constructed.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvBgBottom;

  @NonNull
  public final IconFontTextView mTvDialogBack;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private DialogCameraResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvBgBottom, @NonNull IconFontTextView mTvDialogBack,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mIvBgBottom = mIvBgBottom;
    this.mTvDialogBack = mTvDialogBack;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params, but the view is added only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvBgBottom;
      ImageView mIvBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (mIvBgBottom == null) {
        break missingId;
      }

      id = R.id.mTvDialogBack;
      IconFontTextView mTvDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvDialogBack == null) {
        break missingId;
      }

      id = R.id.mVp;
      // findChildViewById is generic, so the declared type here sets the cast. A view with this ID
      // of a different class would raise ClassCastException rather than the missing-view
      // exception.
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new DialogCameraResultBinding((ConstraintLayout) rootView, mIvBg, mIvBgBottom,
          mTvDialogBack, mVp);
    }
    // The numeric ID is resolved to its resource name so the message identifies the view in layout
    // terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
