/*
 * Binds layout adapter_zxh_live_realtime_tag, whose LinearLayout root holds a title TextView and a
 * PriceTextView value. The inflate overloads lead to bind, which looks up both children and then
 * builds the instance, or throws a NullPointerException naming the first ID it could not find.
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

public final class AdapterZxhLiveRealtimeTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PriceTextView tvValue;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private AdapterZxhLiveRealtimeTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull PriceTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhLiveRealtimeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhLiveRealtimeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the caller's attachToParent flag;
    // that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_zxh_live_realtime_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhLiveRealtimeTagBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    missingId: {
      // The title ID comes from the common module's R class, and the value ID below comes from
      // this module's.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      PriceTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterZxhLiveRealtimeTagBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // If tvTitle is missing, id is still the common tvTitle ID, and its name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
