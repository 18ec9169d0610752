/*
 * Holds typed references to the views of the item_host_fans_region_rate layout: two text views and
 * two plain views under a ConstraintLayout root. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up each child id in a fixed order and either returns a binding with all
 * four views or throws at the first missing one.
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

public final class ItemHostFansRegionRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvRate;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewRate;

  private ItemHostFansRegionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvName, @NonNull TextView mTvRate, @NonNull View mViewBg,
      @NonNull View mViewRate) {
    this.rootView = rootView;
    this.mTvName = mTvName;
    this.mTvRate = mTvRate;
    this.mViewBg = mViewBg;
    this.mViewRate = mViewRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostFansRegionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostFansRegionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the view; addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_host_fans_region_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostFansRegionRateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvRate;
      TextView mTvRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvRate == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewRate;
      View mViewRate = ViewBindings.findChildViewById(rootView, id);
      if (mViewRate == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or bind fails here with a
      // ClassCastException.
      return new ItemHostFansRegionRateBinding((ConstraintLayout) rootView, mTvName, mTvRate,
          mViewBg, mViewRate);
    }
    // Reached only through a break, with id still set to the lookup that failed; for example, when
    // mTvRate is absent, getResourceName turns R.id.mTvRate into a name of the form
    // package:id/mTvRate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
