/*
 * Binds the no-data layout to a holder with its mTvTitle text view; the LinearLayout root also
 * serves as llNoData. Inflate expands the resource and passes the root to bind, which needs only
 * the one lookup.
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

public final class LayoutBaseNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView mTvTitle;

  private LayoutBaseNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the choice to the flag. A true flag with no parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_base_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseNoDataBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the id last looked up.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, not the missing-view error
      // below.
      LinearLayout llNoData = (LinearLayout)rootView;

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new LayoutBaseNoDataBinding((LinearLayout) rootView, llNoData, mTvTitle);
    }
    // Only a missing mTvTitle can reach this point, so the message always names that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
