/*
 * Binds the fragment_zxh_monitor_live_container layout: a LinearLayout root holding one required
 * descendant, a FrameLayout with id mFlContent. Both inflate overloads feed into bind, which
 * searches the root's children for that view. If it is absent, bind throws a NullPointerException
 * naming the id, so a returned binding always has both references set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZxhMonitorLiveContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  private FragmentZxhMonitorLiveContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFlContent) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhMonitorLiveContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhMonitorLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added by an
    // explicit addView call rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_zxh_monitor_live_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhMonitorLiveContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other class throws a
      // ClassCastException here.
      return new FragmentZxhMonitorLiveContainerBinding((LinearLayout) rootView, mFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
