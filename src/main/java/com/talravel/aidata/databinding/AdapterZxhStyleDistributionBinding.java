/*
 * Wraps the view tree of the adapter_zxh_style_distribution layout and gives typed, non-null
 * access to its root ConstraintLayout, a ProgressBar, a PriceTextView and a TextView. Both inflate
 * overloads load the layout and pass the root to bind. bind looks up each child by id in a fixed
 * order and either returns a binding holding all three or throws when one is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterZxhStyleDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PriceTextView ptvCount;

  @NonNull
  public final TextView tvName;

  private AdapterZxhStyleDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull PriceTextView ptvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ptvCount = ptvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhStyleDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhStyleDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent. The attach is then done below by addView, so bind always gets the inflated
    // layout itself and never the parent.
    View root = inflater.inflate(R.layout.adapter_zxh_style_distribution, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhStyleDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ptv_count;
      PriceTextView ptvCount = ViewBindings.findChildViewById(rootView, id);
      if (ptvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterZxhStyleDistributionBinding((ConstraintLayout) rootView, progressBar,
          ptvCount, tvName);
    }
    // Only a break reaches this point, and id still holds the last id tried, so the message names
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
