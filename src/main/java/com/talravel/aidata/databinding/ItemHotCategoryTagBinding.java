/*
 * Gives typed access to the item_hot_category_tag layout: a FrameLayout root holding a plain dot
 * view and a name text view. inflate builds the tree from the resource and delegates to bind,
 * which finds both children by id. The first missing child ends the search with an exception that
 * names it.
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

public final class ItemHotCategoryTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mViewDot;

  @NonNull
  public final TextView tvName;

  private ItemHotCategoryTagBinding(@NonNull FrameLayout rootView, @NonNull View mViewDot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mViewDot = mViewDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for parent without
    // attaching; addView attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_category_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCategoryTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mViewDot;
      // Bound as a plain View, so any view class carrying this id satisfies the lookup.
      View mViewDot = ViewBindings.findChildViewById(rootView, id);
      if (mViewDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemHotCategoryTagBinding((FrameLayout) rootView, mViewDot, tvName);
    }
    // id holds mViewDot or tvName here, whichever lookup returned null first, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
