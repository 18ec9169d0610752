/*
 * Wraps a LinearLayout row from R.layout.item_base_bottom_recycler that holds a TextView and a
 * plain View. bind resolves mTvItemTitle first and mViewLine second and builds the binding only
 * when both are present; otherwise it throws naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemBaseBottomRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvItemTitle;

  /**
   * Declared only as View, so it has no text or image methods without a cast.
   */
  @NonNull
  public final View mViewLine;

  private ItemBaseBottomRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvItemTitle, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mTvItemTitle = mTvItemTitle;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached, so parent contributes only layout params; attachment
    // follows when requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_base_bottom_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBottomRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mTvItemTitle;
      TextView mTvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvItemTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // If mTvItemTitle was found but this lookup returns null, id now holds R.id.mViewLine and
      // the error names that view.
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a LinearLayout.
      return new ItemBaseBottomRecyclerBinding((LinearLayout) rootView, mTvItemTitle, mViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
