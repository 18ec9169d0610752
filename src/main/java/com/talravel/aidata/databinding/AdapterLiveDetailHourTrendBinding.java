/*
 * Binds the adapter_live_detail_hour_trend layout, whose root is a LinearLayout, together with its
 * one tv_name TextView. Inflation always goes through bind. bind throws NullPointerException
 * naming tv_name when that child is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterLiveDetailHourTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting rootView itself
   * rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  private AdapterLiveDetailHourTrendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveDetailHourTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveDetailHourTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or parent.addView throws.
    View root = inflater.inflate(R.layout.adapter_live_detail_hour_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveDetailHourTrendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException and never reaches the missing-id message.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterLiveDetailHourTrendBinding((LinearLayout) rootView, ll, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
