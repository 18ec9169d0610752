/*
 * Holds typed references to the four views of the activity_login_first layout and its
 * ConstraintLayout root. inflate builds the view tree from that layout and hands the root to bind.
 * bind finds each view by id in order and builds the object only when all four exist; otherwise it
 * throws, naming the first missing id.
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

public final class ActivityLoginFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLoginButton;

  private ActivityLoginFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenter, @NonNull TextView tvAppName, @NonNull TextView tvDes,
      @NonNull TextView tvLoginButton) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.tvAppName = tvAppName;
    this.tvDes = tvDes;
    this.tvLoginButton = tvLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root, not the parent, is returned, then attaches it by hand;
    // this requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first missing view's id to the throw.
    // For example, if tv_des is absent, the message names tv_des and tv_login_button is never
    // looked up.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginFirstBinding((ConstraintLayout) rootView, ivCenter, tvAppName, tvDes,
          tvLoginButton);
    }
    // getResourceName turns the numeric id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
