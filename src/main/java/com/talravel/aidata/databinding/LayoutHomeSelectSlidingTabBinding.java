/*
 * Binds the selectable home tab cell: a sign image, a title text and an update dot under a
 * ConstraintLayout root. Inflating creates the tree and delegates to bind. Bind resolves the three
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutHomeSelectSlidingTabBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final TextView mTvTabTitle;

  /**
   * Typed only as View, so callers can change visibility or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View updateDot;

  private LayoutHomeSelectSlidingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSign, @NonNull TextView mTvTabTitle, @NonNull View updateDot) {
    this.rootView = rootView;
    this.mIvSign = mIvSign;
    this.mTvTabTitle = mTvTabTitle;
    this.updateDot = updateDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSelectSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without being attached. addView below performs
    // the attach and fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_select_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSelectSlidingTabBinding bind(@NonNull View rootView) {
    int id;
    // The search order is mIvSign, mTvTabTitle, updateDot. If both the title and the dot are
    // missing, only mTvTabTitle is reported, because the first failed lookup ends the block.
    missingId: {
      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      id = R.id.mTvTabTitle;
      TextView mTvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTabTitle == null) {
        break missingId;
      }

      id = R.id.updateDot;
      View updateDot = ViewBindings.findChildViewById(rootView, id);
      if (updateDot == null) {
        break missingId;
      }

      return new LayoutHomeSelectSlidingTabBinding((ConstraintLayout) rootView, mIvSign,
          mTvTabTitle, updateDot);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
