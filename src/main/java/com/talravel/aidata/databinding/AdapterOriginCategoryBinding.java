/*
 * Binds the adapter_origin_category layout: a ConstraintLayout root with a Guideline, two
 * IconFontTextViews, two plain Views and a title TextView. bind uses the root itself as clTitle,
 * then looks up the six children in field order. It either passes them all to the private
 * constructor or throws NullPointerException naming the first one absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class AdapterOriginCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup. getRoot and clTitle therefore return one view.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline halfLine;

  @NonNull
  public final IconFontTextView iconNext;

  @NonNull
  public final IconFontTextView mIconSelected;

  @NonNull
  public final View mNextView;

  @NonNull
  public final View mSelectView;

  @NonNull
  public final TextView tvTitle;

  private AdapterOriginCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline halfLine,
      @NonNull IconFontTextView iconNext, @NonNull IconFontTextView mIconSelected,
      @NonNull View mNextView, @NonNull View mSelectView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.halfLine = halfLine;
    this.iconNext = iconNext;
    this.mIconSelected = mIconSelected;
    this.mNextView = mNextView;
    this.mSelectView = mSelectView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOriginCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOriginCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes parent.addView throw. With false, the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.adapter_origin_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOriginCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is set yet at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here and never reaches the missing-id message.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      // The lookup order decides which view is reported. If both halfLine and mSelectView are
      // missing, the message names halfLine, because the block exits at that first failure.
      id = R.id.halfLine;
      Guideline halfLine = ViewBindings.findChildViewById(rootView, id);
      if (halfLine == null) {
        break missingId;
      }

      id = R.id.iconNext;
      IconFontTextView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.mIconSelected;
      IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      // mNextView and mSelectView are found as plain View, so any widget type with these ids is
      // accepted.
      id = R.id.mNextView;
      View mNextView = ViewBindings.findChildViewById(rootView, id);
      if (mNextView == null) {
        break missingId;
      }

      id = R.id.mSelectView;
      View mSelectView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectView == null) {
        break missingId;
      }

      // This id resolves through the common module's R class, unlike the five ids before it, so
      // the layout must use that library id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterOriginCategoryBinding((ConstraintLayout) rootView, clTitle, halfLine,
          iconNext, mIconSelected, mNextView, mSelectView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
