/*
 * Holds typed references into the dialog_bottom_property_filter layout, whose FrameLayout root
 * contains a ConstraintLayout, a RecyclerView, a close icon and a title. Callers reach it through
 * inflate, which builds the tree and passes it to bind, or by calling bind on an existing view.
 * bind either returns with every field filled or throws with the name of the missing id.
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

public final class DialogBottomPropertyFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root is cast to FrameLayout only after all four children are found.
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

  private DialogBottomPropertyFilterBinding(@NonNull FrameLayout rootView,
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
  public static DialogBottomPropertyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to produce LayoutParams
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPropertyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_property_filter, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPropertyFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the view
    // that failed. The checks run cl, mRvFliter, mTvClose, mTvTitle.
    missingId: {
      id = R.id.cl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // an id placed on the root itself is not matched here.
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

      return new DialogBottomPropertyFilterBinding((FrameLayout) rootView, mCl, mRvFliter, mTvClose,
          mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
