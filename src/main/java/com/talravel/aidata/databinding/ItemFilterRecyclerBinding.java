/*
 * Wraps the item_filter_recycler layout so callers reach its FilterItemView child through a typed
 * field instead of repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that is already inflated.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FilterItemView;

public final class ItemFilterRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterItemView mFiHotBlogger;

  private ItemFilterRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterItemView mFiHotBlogger) {
    this.rootView = rootView;
    this.mFiHotBlogger = mFiHotBlogger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Attaching is left to
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRecyclerBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it searched for, so
    // the code after the block can name the missing view. The root must be a ConstraintLayout or
    // the cast throws ClassCastException.
    missingId: {
      id = R.id.mFiHotBlogger;
      FilterItemView mFiHotBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mFiHotBlogger == null) {
        break missingId;
      }

      return new ItemFilterRecyclerBinding((ConstraintLayout) rootView, mFiHotBlogger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
