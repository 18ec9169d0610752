/*
 * Binds the second variant of the selectable home tab. It has the same three children and
 * ConstraintLayout root as the first variant, but inflates its own layout resource, so the two
 * bindings cannot be swapped. Inflation delegates to bind, which either returns all three views or
 * throws for the first missing one.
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

public final class LayoutHomeSelectSlidingTabV2Binding implements ViewBinding {
  /**
   * Bind casts the root to ConstraintLayout, so the v2 layout must keep that top element type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final TextView mTvTabTitle;

  @NonNull
  public final View updateDot;

  private LayoutHomeSelectSlidingTabV2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHomeSelectSlidingTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSelectSlidingTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource differs from the first variant. Inflating with attach false and adding
    // the view afterwards lets the root take the parent's layout params while attaching stays
    // under the caller's flag.
    View root = inflater.inflate(R.layout.layout_home_select_sliding_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSelectSlidingTabV2Binding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as mIvSign, mTvTabTitle, updateDot. The id variable always holds the most
    // recently tried id, and the exception message relies on that.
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

      // Only reached when every lookup returned non-null, which is what lets the fields be marked
      // non-null.
      return new LayoutHomeSelectSlidingTabV2Binding((ConstraintLayout) rootView, mIvSign,
          mTvTabTitle, updateDot);
    }
    // The name comes from the root's resources, so it resolves in the same resource context the
    // layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
