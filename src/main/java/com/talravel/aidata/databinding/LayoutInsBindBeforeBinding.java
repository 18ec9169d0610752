/*
 * Binds the screen shown before binding an account. A LinearLayout root holds a logo, a top
 * ConstraintLayout, a link input with a clear control, a confirm text, a title, a description and
 * a spacer. Inflation delegates to bind, which resolves the seven children in order and either
 * returns them all or throws, naming the first missing id. The title id comes from the common
 * module's resource class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;

public final class LayoutInsBindBeforeBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A nested container inside the root, itself found by id, so its children are reachable through
   * it as well as through their own fields.
   */
  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * Typed as the common module's CloseEditText, so the view with id mEtLink must be that widget or
   * a subclass of it.
   */
  @NonNull
  public final CloseEditText mEtLink;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  private LayoutInsBindBeforeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout mClTop, @NonNull CloseEditText mEtLink,
      @NonNull TextView mTvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.mClTop = mClTop;
    this.mEtLink = mEtLink;
    this.mTvConfirm = mTvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsBindBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsBindBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only sets layout params. The addView below handles attaching
    // and requires a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.layout_ins_bind_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsBindBeforeBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivLogo, mClTop, mEtLink, mTvConfirm, tvDesc, tv_title, viewSpace. The id
    // variable tracks the current step so the exception can name whichever lookup failed.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mEtLink;
      CloseEditText mEtLink = ViewBindings.findChildViewById(rootView, id);
      if (mEtLink == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id comes from the common module's R as tv_title, so the layout must reference that id
      // for the title.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The constructor runs only after all seven lookups returned non-null.
      return new LayoutInsBindBeforeBinding((LinearLayout) rootView, ivLogo, mClTop, mEtLink,
          mTvConfirm, tvDesc, tvTitle, viewSpace);
    }
    // The resource name is read through the root's resources, which also resolves the common
    // module's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
