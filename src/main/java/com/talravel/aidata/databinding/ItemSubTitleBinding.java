/*
 * Binds the item_sub_title layout, whose FrameLayout root is also exposed as mFl, together with
 * one name text view. The inflate overloads inflate the layout and pass its root to bind. bind
 * casts the root, finds tvName by id and throws if it is absent.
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

public final class ItemSubTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind rather than looked up by id.
   */
  @NonNull
  public final FrameLayout mFl;

  @NonNull
  public final TextView tvName;

  private ItemSubTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFl,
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
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives this layout's root; an attach request with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout mFl = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSubTitleBinding((FrameLayout) rootView, mFl, tvName);
    }
    // The only lookup is tvName, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
