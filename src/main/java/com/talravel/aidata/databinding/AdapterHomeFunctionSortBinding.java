/*
 * Binds the home function sort item layout, a ConstraintLayout holding an IconFontTextView, an
 * ImageView and a TextView, to typed fields. The inflate overloads inflate the layout and pass it
 * to bind, which looks up the three children in order and throws naming the first one absent.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class AdapterHomeFunctionSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvOp;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvContent;

  private AdapterHomeFunctionSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvOp, @NonNull ImageView mIvIcon, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.itvOp = itvOp;
    this.mIvIcon = mIvIcon;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeFunctionSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFunctionSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_function_sort, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFunctionSortBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    missingId: {
      id = R.id.itvOp;
      // The cast is to IconFontTextView, so a view with this id of an unrelated class throws a
      // ClassCastException instead of being reported missing.
      IconFontTextView itvOp = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvOp == null) {
        break missingId;
      }
      id = R.id.mIvIcon;
      ImageView mIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }
      id = R.id.mTvContent;
      TextView mTvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }
      return new AdapterHomeFunctionSortBinding((ConstraintLayout) rootView, itvOp, mIvIcon,
          mTvContent);
    }
    // Reached only through a break, with id naming the child that was not found; for instance
    // R.id.mIvIcon when itvOp exists but mIvIcon does not.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
