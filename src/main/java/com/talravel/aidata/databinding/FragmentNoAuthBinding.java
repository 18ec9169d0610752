/*
 * Binds the fragment_no_auth layout to its LinearLayout root and two TextViews. inflate builds the
 * tree and calls bind. bind looks up mTvBuy and then mTvNoAuthTips by id, returns the binding only
 * when both exist, and otherwise throws a NullPointerException naming the first missing one.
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

public final class FragmentNoAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvBuy;

  @NonNull
  public final TextView mTvNoAuthTips;

  private FragmentNoAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvBuy,
      @NonNull TextView mTvNoAuthTips) {
    this.rootView = rootView;
    this.mTvBuy = mTvBuy;
    this.mTvNoAuthTips = mTvNoAuthTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout parameters, and
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mTvBuy;
      TextView mTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuy == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTips;
      TextView mTvNoAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTips == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A different root type throws ClassCastException.
      return new FragmentNoAuthBinding((LinearLayout) rootView, mTvBuy, mTvNoAuthTips);
    }
    // If both views are missing, id is mTvBuy's, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
