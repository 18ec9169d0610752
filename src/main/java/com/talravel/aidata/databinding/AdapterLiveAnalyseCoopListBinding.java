/*
 * Holds direct references to the views of the adapter_live_analyse_coop_list layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up the four children in a fixed order and then either builds the instance
 * through the private constructor or throws for the first view it cannot find. Callers that
 * inflated the layout themselves can call bind directly.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterLiveAnalyseCoopListBinding implements ViewBinding {
  /**
   * This field is typed as LinearLayout because bind casts the root view to that class. It is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PriceTextView tvNum;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewLine;

  private AdapterLiveAnalyseCoopListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull PriceTextView tvNum, @NonNull TextView tvValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveAnalyseCoopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveAnalyseCoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without adding the view. Attaching happens just below, only on request. With
    // attachToParent true a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_live_analyse_coop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveAnalyseCoopListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id naming the failed view. For
      // example, if tv_name exists but tv_num does not, the message names tv_num, and tv_value and
      // viewLine are never searched.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      PriceTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found.
      return new AdapterLiveAnalyseCoopListBinding((LinearLayout) rootView, tvName, tvNum,
          tvValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
