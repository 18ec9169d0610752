/*
 * Holds direct references to the views of the item_mark_history layout, so callers reach its sign
 * container, three text views, circle view and the top, bottom and sign views without repeated
 * lookups. Both inflate overloads parse the layout and hand the root to bind. bind resolves each
 * child by ID and either builds the binding or throws if a child is absent. All references are
 * final and set once in the private constructor, so a binding stays tied to the one view tree it
 * was built from.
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
import com.talravel.aidata.common.widget.CircleView;

public final class ItemMarkHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout only after
   * every child lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClSign;

  @NonNull
  public final TextView mTvMarkedDate;

  @NonNull
  public final TextView mTvMarkedName;

  @NonNull
  public final TextView mTvMarkedUserName;

  @NonNull
  public final CircleView mViewCircle;

  @NonNull
  public final View mViewLineBottom;

  @NonNull
  public final View mViewLineTop;

  @NonNull
  public final View mViewSign;

  private ItemMarkHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClSign, @NonNull TextView mTvMarkedDate,
      @NonNull TextView mTvMarkedName, @NonNull TextView mTvMarkedUserName,
      @NonNull CircleView mViewCircle, @NonNull View mViewLineBottom, @NonNull View mViewLineTop,
      @NonNull View mViewSign) {
    this.rootView = rootView;
    this.mClSign = mClSign;
    this.mTvMarkedDate = mTvMarkedDate;
    this.mTvMarkedName = mTvMarkedName;
    this.mTvMarkedUserName = mTvMarkedUserName;
    this.mViewCircle = mViewCircle;
    this.mViewLineBottom = mViewLineBottom;
    this.mViewLineTop = mViewLineTop;
    this.mViewSign = mViewSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching is done separately below. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mark_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first
    // missing view. Lookups run in the order shown: if mTvMarkedName is absent, mClSign and
    // mTvMarkedDate succeed and the error names mTvMarkedName, even if later views are also
    // missing.
    missingId: {
      id = R.id.mClSign;
      ConstraintLayout mClSign = ViewBindings.findChildViewById(rootView, id);
      if (mClSign == null) {
        break missingId;
      }

      id = R.id.mTvMarkedDate;
      TextView mTvMarkedDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedDate == null) {
        break missingId;
      }

      id = R.id.mTvMarkedName;
      TextView mTvMarkedName = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedName == null) {
        break missingId;
      }

      id = R.id.mTvMarkedUserName;
      TextView mTvMarkedUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedUserName == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      CircleView mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      id = R.id.mViewLineBottom;
      View mViewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineBottom == null) {
        break missingId;
      }

      id = R.id.mViewLineTop;
      View mViewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineTop == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      View mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      // A binding is built only when all eight lookups returned non-null views, so none of its
      // public fields is null.
      return new ItemMarkHistoryBinding((ConstraintLayout) rootView, mClSign, mTvMarkedDate,
          mTvMarkedName, mTvMarkedUserName, mViewCircle, mViewLineBottom, mViewLineTop, mViewSign);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
