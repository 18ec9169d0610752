/*
 * Binds the dialog_bottom_filter layout: a FrameLayout root holding a ConstraintLayout, a
 * RecyclerView, a close icon and a title. Both inflate overloads end in bind. bind resolves each
 * child once and throws a NullPointerException naming the first id it could not find, so a
 * returned binding has all four fields set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogBottomFilterBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvFliter;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvTitle;

  private DialogBottomFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvFliter,
      @NonNull IconFontTextView mTvClose, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvFliter = mRvFliter;
    this.mTvClose = mTvClose;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root. Attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run cl, mRvFliter, mTvClose, mTvTitle, and id is updated before each one, so a
    // break reports the first view that is missing.
    missingId: {
      id = R.id.cl;
      // The field is named mCl, but the view's resource id is cl.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mRvFliter;
      RecyclerView mRvFliter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFliter == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogBottomFilterBinding((FrameLayout) rootView, mCl, mRvFliter, mTvClose,
          mTvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
