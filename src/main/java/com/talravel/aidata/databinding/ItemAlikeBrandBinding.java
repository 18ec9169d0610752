/*
 * Wraps a ConstraintLayout item from R.layout.item_alike_brand that has a single TextView. inflate
 * builds the tree and bind finds the lone mTvName child, throwing if it is absent, so callers hold
 * a ready reference.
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

public final class ItemAlikeBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view looked up under the root.
   */
  @NonNull
  public final TextView mTvName;

  private ItemAlikeBrandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlikeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlikeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root layout params from parent; the explicit
    // addView attaches only when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_alike_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlikeBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemAlikeBrandBinding((ConstraintLayout) rootView, mTvName);
    }
    // Reached only when the single lookup failed, so the message always names the mTvName id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
