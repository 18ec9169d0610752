package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

/**
 * Binds pop_window_color, whose ConstraintLayout root must hold six children: a RecyclerView, two
 * TextViews and three views typed only as View. inflate creates the tree and bind resolves every
 * child by id in field order. The first child it cannot find ends bind with a NullPointerException
 * naming that id. A binding is returned only when all six are present.
 */
public final class PopWindowColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final View space;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vCenter;

  private PopWindowColorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvColor,
      @NonNull View space, @NonNull View topSpace, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull View vCenter) {
    this.rootView = rootView;
    this.rvColor = rvColor;
    this.space = space;
    this.topSpace = topSpace;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attached. Attaching is a separate addView so
    // bind always sees the inflated root, not the parent.
    View root = inflater.inflate(R.layout.pop_window_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowColorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the break target knows which one failed. For
    // example, a layout lacking tvReset passes rvColor, space, topSpace and tvConfirm, then breaks
    // with id equal to R.id.tvReset.
    missingId: {
      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.space;
      // A field typed View accepts any view class at this id, so only its presence is enforced.
      // rvColor and the text views must also match their declared classes.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and arguments follow the field order of the
      // constructor.
      return new PopWindowColorBinding((ConstraintLayout) rootView, rvColor, space, topSpace,
          tvConfirm, tvReset, vCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
