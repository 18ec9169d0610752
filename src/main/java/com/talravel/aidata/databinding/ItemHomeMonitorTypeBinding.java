/*
 * Binds the monitor-type layout: a ConstraintLayout root that is also mClTitle, plus a
 * RecyclerView, a title TextView and two plain View lines. bind casts the root and searches for
 * the four children in order. It then either constructs the binding or throws, naming the first
 * missing ID.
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

public final class ItemHomeMonitorTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so changes made through mClTitle affect the view returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvTag;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mViewLine and vLine come from two distinct IDs and are both typed as plain View, so any view
   * class satisfies either lookup.
   */
  @NonNull
  public final View mViewLine;

  @NonNull
  public final View vLine;

  private ItemHomeMonitorTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvTag, @NonNull TextView mTvTitle,
      @NonNull View mViewLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvTag = mRvTag;
    this.mTvTitle = mTvTitle;
    this.mViewLine = mViewLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMonitorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then attached by addView only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_monitor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMonitorTypeBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root of the wrong class throws ClassCastException
    // rather than the missing-ID error. id is read only after a break from one of the four lookups
    // below, and each of them assigns it first.
    missingId: {
      // The root layout itself serves as the title container.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      // mRvTag is searched first, so if every child is missing the error names mRvTag.
      id = R.id.mRvTag;
      RecyclerView mRvTag = ViewBindings.findChildViewById(rootView, id);
      if (mRvTag == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The first two arguments are the same cast reference, the root and mClTitle.
      return new ItemHomeMonitorTypeBinding((ConstraintLayout) rootView, mClTitle, mRvTag, mTvTitle,
          mViewLine, vLine);
    }
    // The message gives the resource name of whichever of the four IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
