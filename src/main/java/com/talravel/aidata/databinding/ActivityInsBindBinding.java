/*
 * Binds activity_ins_bind, whose ConstraintLayout root holds a title layout, back and info text
 * views and two included layouts, each wrapped in its own binding. bind looks up the five children
 * in order. For each include it finds the container view and hands it to that nested binding's
 * bind. The result therefore exposes LayoutInsBindAfterBinding and LayoutInsBindBeforeBinding
 * instead of raw views.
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

public final class ActivityInsBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * A nested binding built from the view found under the id mLayoutBindAfter; its own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutInsBindAfterBinding mLayoutBindAfter;

  @NonNull
  public final LayoutInsBindBeforeBinding mLayoutBindBefore;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvInfo;

  private ActivityInsBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle,
      @NonNull LayoutInsBindAfterBinding mLayoutBindAfter,
      @NonNull LayoutInsBindBeforeBinding mLayoutBindBefore,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mLayoutBindAfter = mLayoutBindAfter;
    this.mLayoutBindBefore = mLayoutBindBefore;
    this.mTvBack = mTvBack;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView below does the attaching, so bind receives the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.activity_ins_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsBindBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mLayoutBindAfter;
      // Looked up as a plain View, because only the nested binding resolves the included layout's
      // own children.
      View mLayoutBindAfter = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBindAfter == null) {
        break missingId;
      }
      // The nested bind runs at once, before mLayoutBindBefore, mTvBack and mTvInfo are checked.
      // Anything it throws therefore surfaces ahead of those later lookups.
      LayoutInsBindAfterBinding binding_mLayoutBindAfter = LayoutInsBindAfterBinding.bind(mLayoutBindAfter);

      id = R.id.mLayoutBindBefore;
      View mLayoutBindBefore = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBindBefore == null) {
        break missingId;
      }
      // Same pattern as the other include: find the container by id, then let the nested binding
      // resolve what is inside it.
      LayoutInsBindBeforeBinding binding_mLayoutBindBefore = LayoutInsBindBeforeBinding.bind(mLayoutBindBefore);

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once every lookup and both nested binds
      // have passed.
      return new ActivityInsBindBinding((ConstraintLayout) rootView, mClTitle,
          binding_mLayoutBindAfter, binding_mLayoutBindBefore, mTvBack, mTvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
