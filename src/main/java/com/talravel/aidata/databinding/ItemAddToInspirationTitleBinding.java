/*
 * Binds the item_add_to_inspiration_title layout, a ConstraintLayout root holding one required
 * text view, tvTitle. Both inflate overloads lead to bind. bind finds tvTitle, casts the root and
 * builds the binding through the private constructor.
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

public final class ItemAddToInspirationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemAddToInspirationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToInspirationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToInspirationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not the parent. When attaching is
    // requested, it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_to_inspiration_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToInspirationTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The id comes from the common module's R class rather than this package's R, so the layout
      // must use the tvTitle id defined there.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAddToInspirationTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // If tvTitle is absent, id still holds its id, and that id's resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
