/*
 * Binds the four text views of the layout_trial_user_limit layout to fields, with a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind checks each
 * id in turn and throws at the first one missing, so a binding is never built with a partial set
 * of views.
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

public final class LayoutTrialUserLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvLearnMore;

  @NonNull
  public final TextView mTvOpen;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutTrialUserLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvLearnMore, @NonNull TextView mTvOpen, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mTvLearnMore = mTvLearnMore;
    this.mTvOpen = mTvOpen;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrialUserLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrialUserLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent is used only for layout parameters; the branch
    // below adds it. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_trial_user_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrialUserLimitBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that was just tried, which is how the error below names
    // the missing view.
    missingId: {
      id = R.id.mTvLearnMore;
      TextView mTvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvLearnMore == null) {
        break missingId;
      }

      id = R.id.mTvOpen;
      TextView mTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (mTvOpen == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This id comes from the common module's resource class, not this module's R, so the tvTitle
      // view in the layout must use the id declared there.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTrialUserLimitBinding((ConstraintLayout) rootView, mTvLearnMore, mTvOpen,
          tvMessage, tvTitle);
    }
    // Converts the failing id into its resource name; if mTvOpen is missing, for example, the
    // message ends in id/mTvOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
