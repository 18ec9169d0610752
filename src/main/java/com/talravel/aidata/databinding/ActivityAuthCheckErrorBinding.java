/*
 * Binds the activity_auth_check_error layout, a ConstraintLayout root with the single required
 * TextView mTvRetry. inflate hands the root to bind, which either returns a binding holding both
 * views or throws.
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

public final class ActivityAuthCheckErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvRetry;

  private ActivityAuthCheckErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvRetry) {
    this.rootView = rootView;
    this.mTvRetry = mTvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCheckErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCheckErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root takes layout params from parent even
    // when it is not added.
    View root = inflater.inflate(R.layout.activity_auth_check_error, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCheckErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, any miss names mTvRetry, as "Missing required view with ID: " followed by a
    // name in the form package:id/mTvRetry.
    missingId: {
      id = R.id.mTvRetry;
      TextView mTvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mTvRetry == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after mTvRetry was found.
      return new ActivityAuthCheckErrorBinding((ConstraintLayout) rootView, mTvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
