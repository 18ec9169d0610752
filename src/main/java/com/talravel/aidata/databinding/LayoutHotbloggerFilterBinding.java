/*
 * Binds the layout_hotblogger_filter layout, whose root also serves as the mCl field, and its
 * single required RecyclerView. inflate creates the tree and passes its root to bind, which checks
 * for the list and throws, naming its id, if it is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutHotbloggerFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root in both places.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvFliter;

  private LayoutHotbloggerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvFliter) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvFliter = mRvFliter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotbloggerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotbloggerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root itself; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hotblogger_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotbloggerFilterBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a non-ConstraintLayout root fails here before the
    // RecyclerView is checked.
    ConstraintLayout mCl = (ConstraintLayout) rootView;

    RecyclerView mRvFliter = ViewBindings.findChildViewById(rootView, R.id.mRvFliter);
    // With only one required child, the error is thrown here directly instead of through a labeled
    // block.
    if (mRvFliter == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mRvFliter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHotbloggerFilterBinding((ConstraintLayout) rootView, mCl, mRvFliter);
  }
}
