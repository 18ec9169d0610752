/*
 * Binds the pop_window_single_style layout: a RecyclerView, confirm and reset texts and a spacer
 * view under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds the four children by id, throws at the first one absent with its resource
 * name, and otherwise builds the binding through the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class PopWindowSingleStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain RecyclerView, found by id like the other children.
   */
  @NonNull
  public final RecyclerView mRvFliter;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final View space;

  private PopWindowSingleStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvFliter, @NonNull TextView mTvConfirm, @NonNull TextView mTvReset,
      @NonNull View space) {
    this.rootView = rootView;
    this.mRvFliter = mRvFliter;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSingleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSingleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; the root is added to the
    // parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_single_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSingleStyleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break leaves id set to the lookup that failed, so the message names exactly that view;
    // a layout without mTvReset reports R.id.mTvReset.
    missingId: {
      id = R.id.mRvFliter;
      RecyclerView mRvFliter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFliter == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is not kept in a separate public field here; it is cast only at construction, so
      // a non-ConstraintLayout root throws ClassCastException after all four lookups succeed.
      return new PopWindowSingleStyleBinding((ConstraintLayout) rootView, mRvFliter, mTvConfirm,
          mTvReset, space);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
