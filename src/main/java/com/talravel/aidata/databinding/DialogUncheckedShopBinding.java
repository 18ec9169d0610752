/*
 * Binds the dialog_unchecked_shop layout, a ConstraintLayout holding a close icon drawn with
 * IconFontTextView plus check, description and title texts. inflate builds the view tree,
 * optionally adds it to a parent, and passes it to bind, which resolves the four children in
 * order. The binding is created only once every child is found, so all public fields are set when
 * a caller gets the object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogUncheckedShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as IconFontTextView, so the view with this id in the layout must be that class or a
   * subclass. The generic result of findChildViewById is cast at the assignment in bind.
   */
  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final TextView mTvCheck;

  @NonNull
  public final TextView mTvDes;

  @NonNull
  public final TextView mTvTitle;

  private DialogUncheckedShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull TextView mTvCheck, @NonNull TextView mTvDes,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mTvCheck = mTvCheck;
    this.mTvDes = mTvDes;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUncheckedShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUncheckedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_unchecked_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUncheckedShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      // mTvTitle is resolved from this package's R, unlike the tv_title and tvTitle ids that other
      // dialog bindings take from the common module.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogUncheckedShopBinding((ConstraintLayout) rootView, mIconClose, mTvCheck,
          mTvDes, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
