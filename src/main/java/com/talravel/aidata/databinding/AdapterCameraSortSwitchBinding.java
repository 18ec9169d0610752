/*
 * Binds adapter_camera_sort_switch: a ConstraintLayout root with an ImageView, a label TextView
 * and a plain View. bind looks up ivSwitch, tvSwitchLabel and viewSwitch in that order and throws
 * a NullPointerException naming the first one missing. The inflate overloads pass the inflated
 * root to bind.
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

public final class AdapterCameraSortSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * Typed only as View, so any view class under that id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewSwitch;

  /**
   * Private; bind calls it once all three lookups have succeeded.
   */
  private AdapterCameraSortSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull TextView tvSwitchLabel, @NonNull View viewSwitch) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvSwitchLabel = tvSwitchLabel;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraSortSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-supplied layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraSortSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs afterwards, when attachToParent is
    // true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_camera_sort_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraSortSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // If ivSwitch was already missing, the block has been left and this lookup never runs.
      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // Last of the three lookups, so only when it succeeds is the binding built.
      id = R.id.viewSwitch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; other root types throw ClassCastException
      // here.
      return new AdapterCameraSortSwitchBinding((ConstraintLayout) rootView, ivSwitch,
          tvSwitchLabel, viewSwitch);
    }
    // Names the id that was being tried when the block was left, using getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
