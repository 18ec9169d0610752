/*
 * Binds the date_item layout, whose root is a SquareRelativeLayout holding a day TextView. inflate
 * builds the tree from the layout, and bind resolves the text view by ID and returns an object
 * exposing both views. If the text view is absent, bind throws with that view's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.datepickertest.SquareRelativeLayout;
import com.talravel.aidata.R;

public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final SquareRelativeLayout itemLayout;

  private DateItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull TextView dayTextView,
      @NonNull SquareRelativeLayout itemLayout) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      // The item layout is the root itself, not a child found by ID, so itemLayout and getRoot()
      // return the same object.
      SquareRelativeLayout itemLayout = (SquareRelativeLayout) rootView;

      return new DateItemBinding((SquareRelativeLayout) rootView, dayTextView, itemLayout);
    }
    // This is reached only by a break, and id still holds the last ID tried, here dayTextView's.
    // Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
