/*
 * Inflates empty_monitor and binds its LinearLayout root with the TextViews mTvSubscribe and
 * mTvTips. Every field is final and is set once by the private constructor, which bind calls only
 * after its lookups succeed.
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

public final class EmptyMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTips;

  private EmptyMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTips = mTvTips;
  }

  /**
   * Returns the root that bind received. Both inflate overloads pass the freshly inflated view to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation. A null parent would
   * make that addView call fail, so parent is required in that case.
   */
  @NonNull
  public static EmptyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMonitorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      return new EmptyMonitorBinding((LinearLayout) rootView, mTvSubscribe, mTvTips);
    }
    // This line is reached only through a break, so id always holds the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
