/*
 * Binds the item_sub_title_tag layout: its FrameLayout root, also exposed as mFl, and a tvName
 * text view. The inflate overloads inflate the layout and forward the root to bind. bind casts the
 * root, finds tvName and throws when it is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemSubTitleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns it from the root, so it needs no id
   * lookup.
   */
  @NonNull
  public final FrameLayout mFl;

  @NonNull
  public final TextView tvName;

  private ItemSubTitleTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mFl = mFl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTitleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTitleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the view returned is the layout root even when a
    // parent is passed. Attachment follows manually.
    View root = inflater.inflate(R.layout.item_sub_title_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTitleTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the only check on the root; a top view of another class throws
      // ClassCastException here.
      FrameLayout mFl = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSubTitleTagBinding((FrameLayout) rootView, mFl, tvName);
    }
    // tvName is the sole lookup, so a break always leads here with its id, which is resolved to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
