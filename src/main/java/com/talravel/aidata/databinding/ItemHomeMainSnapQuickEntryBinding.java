/*
 * Wraps a layout whose only view is a RecyclerView, so the root and mRvTagList are the same
 * object. bind needs no child lookups: it checks for null, casts, and constructs.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemHomeMainSnapQuickEntryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRvTagList;

  private ItemHomeMainSnapQuickEntryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvTagList) {
    this.rootView = rootView;
    this.mRvTagList = mRvTagList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainSnapQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainSnapQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. addView below attaches it only on request, and a non-null
    // parent is required in that case.
    View root = inflater.inflate(R.layout.item_home_main_snap_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainSnapQuickEntryBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup runs here that would fail first. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed. The cast throws ClassCastException if the view is not a RecyclerView,
    // and the same reference fills both constructor arguments.
    RecyclerView mRvTagList = (RecyclerView) rootView;

    return new ItemHomeMainSnapQuickEntryBinding((RecyclerView) rootView, mRvTagList);
  }
}
