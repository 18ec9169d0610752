/*
 * Binds the three-view adapter_tiktok_host_list_chart layout, with a ConstraintLayout root, to
 * typed fields. bind finds stvNum, stvPercent and tvIndustry by ID in that order and throws,
 * naming the resource, at the first one it cannot find; inflate creates the layout and then calls
 * bind.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class AdapterTiktokHostListChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView while stvPercent is a SaleNumberTextView, so only TextView
   * members are reachable through this field.
   */
  @NonNull
  public final TextView stvNum;

  @NonNull
  public final SaleNumberTextView stvPercent;

  @NonNull
  public final TextView tvIndustry;

  private AdapterTiktokHostListChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stvNum, @NonNull SaleNumberTextView stvPercent,
      @NonNull TextView tvIndustry) {
    this.rootView = rootView;
    this.stvNum = stvNum;
    this.stvPercent = stvPercent;
    this.tvIndustry = tvIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostListChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostListChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView so bind gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_list_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostListChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out of this block.
    missingId: {
      id = R.id.stvNum;
      TextView stvNum = ViewBindings.findChildViewById(rootView, id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.stvPercent;
      SaleNumberTextView stvPercent = ViewBindings.findChildViewById(rootView, id);
      if (stvPercent == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      return new AdapterTiktokHostListChartBinding((ConstraintLayout) rootView, stvNum, stvPercent,
          tvIndustry);
    }
    // getResourceName turns the recorded ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
