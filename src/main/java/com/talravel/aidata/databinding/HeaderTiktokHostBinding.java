/*
 * Binds the header_tiktok_host layout to typed fields: the inflate overloads build the view tree
 * and pass its root to bind. bind finds the TagSelector and title TextView among the root's
 * descendants and builds the binding only when both exist. Because the constructor is private and
 * bind checks every lookup, each instance holds non-null views next to the ConstraintLayout root
 * returned by getRoot.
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
import com.talravel.aidata.widget.TagSelector;

public final class HeaderTiktokHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagSelector mTagSelector;

  @NonNull
  public final TextView mTvTitTokHostTitle;

  private HeaderTiktokHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagSelector mTagSelector, @NonNull TextView mTvTitTokHostTitle) {
    this.rootView = rootView;
    this.mTagSelector = mTagSelector;
    this.mTvTitTokHostTitle = mTvTitTokHostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * params and the view is added by hand afterwards. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static HeaderTiktokHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_tiktok_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokHostBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break leaves this labelled block with id still holding the lookup that failed. The return
    // inside it is reached only when both views were found.
    missingId: {
      id = R.id.mTagSelector;
      // findChildViewById is generic, so the TagSelector type is checked when the result is
      // assigned. A view with this id but another class throws ClassCastException rather than
      // returning null.
      TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mTagSelector == null) {
        break missingId;
      }

      id = R.id.mTvTitTokHostTitle;
      TextView mTvTitTokHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitTokHostTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both child lookups have passed.
      return new HeaderTiktokHostBinding((ConstraintLayout) rootView, mTagSelector,
          mTvTitTokHostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
