/*
 * Inflates the item_tiktok_history_host layout, or wraps a view already inflated from it, and
 * keeps final references to its ConstraintLayout root, an ImageView and a TextView; inflate hands
 * the root to bind, which finds both children before building the binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTiktokHistoryHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final TextView mTvHostName;

  private ItemTiktokHistoryHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvHost, @NonNull TextView mTvHostName) {
    this.rootView = rootView;
    this.mIvHost = mIvHost;
    this.mTvHostName = mTvHostName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokHistoryHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokHistoryHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the inflated root that bind casts. The optional
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tiktok_history_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokHistoryHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups. If mIvHost is missing, the break leaves id at R.id.mIvHost and
    // mTvHostName is never searched, so the exception names whichever id failed first.
    missingId: {
      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemTiktokHistoryHostBinding((ConstraintLayout) rootView, mIvHost, mTvHostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
