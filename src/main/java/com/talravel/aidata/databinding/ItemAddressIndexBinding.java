/*
 * Binds the item_address_index layout: a ConstraintLayout root holding a top spacer and an index
 * text view. Both inflate overloads end in bind. bind looks up mSpaceTop and then tvIndex and
 * reports the first absent id; otherwise it builds the binding through the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemAddressIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space from the androidx legacy widget package. The view under R.id.mSpaceTop must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space mSpaceTop;

  @NonNull
  public final TextView tvIndex;

  private ItemAddressIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Space mSpaceTop,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.mSpaceTop = mSpaceTop;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // expects. Adding to a parent is done separately and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_address_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mSpaceTop;
      Space mSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (mSpaceTop == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemAddressIndexBinding((ConstraintLayout) rootView, mSpaceTop, tvIndex);
    }
    // id still holds the lookup that failed, such as R.id.tvIndex when only the spacer was found.
    // Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
