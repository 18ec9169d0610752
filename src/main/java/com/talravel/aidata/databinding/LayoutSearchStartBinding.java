/*
 * Binds a frame-layout screen holding a history section, a precision-search guide, its close icon,
 * a tag flow of history entries, a clear button text and a text view. Both inflate overloads pass
 * the inflated root to bind. bind resolves all six children in a fixed order and constructs the
 * binding only after every one is found. The first null lookup aborts the rest and throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class LayoutSearchStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final ConstraintLayout mClPrecisionSearchGuide;

  @NonNull
  public final IconFontTextView mIconGuideClose;

  @NonNull
  public final TagFlowLayout mTflHistory;

  @NonNull
  public final TextView mTvClear;

  @NonNull
  public final TextView tvBeforeSearch;

  private LayoutSearchStartBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClHistory,
      @NonNull ConstraintLayout mClPrecisionSearchGuide,
      @NonNull IconFontTextView mIconGuideClose,
      @NonNull TagFlowLayout mTflHistory, @NonNull TextView mTvClear,
      @NonNull TextView tvBeforeSearch) {
    this.rootView = rootView;
    this.mClHistory = mClHistory;
    this.mClPrecisionSearchGuide = mClPrecisionSearchGuide;
    this.mIconGuideClose = mIconGuideClose;
    this.mTflHistory = mTflHistory;
    this.mTvClear = mTvClear;
    this.tvBeforeSearch = tvBeforeSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater keeps the returned view equal to the
    // FrameLayout root; when attaching is requested, addView adds it afterwards and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_search_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run strictly in declaration order and stop at the first null; if mClHistory and
    // mClPrecisionSearchGuide resolve but mIconGuideClose does not, id is R.id.mIconGuideClose and
    // the last three lookups never run.
    missingId: {
      // This id, like those for mTflHistory and mTvClear, is an integer literal rather than an R
      // field, yet it follows the same lookup and error-naming path as the R-based ids.
      id = 2131362681;
      ConstraintLayout mClHistory = ViewBindings.findChildViewById(rootView, id);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mClPrecisionSearchGuide;
      ConstraintLayout mClPrecisionSearchGuide = ViewBindings.findChildViewById(rootView, id);
      if (mClPrecisionSearchGuide == null) {
        break missingId;
      }

      id = R.id.mIconGuideClose;
      // IconFontTextView and TagFlowLayout come from this app's widget packages; the typed lookup
      // casts the found view, so a view with the right id but another class fails with
      // ClassCastException.
      IconFontTextView mIconGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconGuideClose == null) {
        break missingId;
      }

      id = 2131364213;
      TagFlowLayout mTflHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTflHistory == null) {
        break missingId;
      }

      id = 2131364398;
      TextView mTvClear = ViewBindings.findChildViewById(rootView, id);
      if (mTvClear == null) {
        break missingId;
      }

      id = R.id.tvBeforeSearch;
      TextView tvBeforeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSearch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and the constructor is reached only when all six fields
      // are non-null.
      return new LayoutSearchStartBinding((FrameLayout) rootView, mClHistory,
          mClPrecisionSearchGuide, mIconGuideClose, mTflHistory, mTvClear, tvBeforeSearch);
    }
    // The message always names exactly one view, the first in the order above that was not found,
    // even if later ones would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
