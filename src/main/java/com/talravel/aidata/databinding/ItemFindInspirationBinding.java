/*
 * Binds the six required child views of the item_find_inspiration layout to typed fields. inflate
 * creates the view tree and passes its root to bind. bind finds each view in turn and builds the
 * binding only if all of them exist; otherwise it throws, naming the first missing id. Callers can
 * also call bind directly on a view they inflated or reused themselves.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemFindInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClData;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlNoAuth;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private so that only bind, after all six lookups succeed, can create an instance.
   */
  private ItemFindInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClData, @NonNull ImageView mIvEmpty, @NonNull ImageView mIvHeader,
      @NonNull LinearLayout mLlNoAuth, @NonNull TextView mTvCount, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClData = mClData;
    this.mIvEmpty = mIvEmpty;
    this.mIvHeader = mIvHeader;
    this.mLlNoAuth = mLlNoAuth;
    this.mTvCount = mTvCount;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root itself. If attachToParent is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_find_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindInspirationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id; only a full
    // run of lookups reaches the return.
    missingId: {
      id = R.id.mClData;
      ConstraintLayout mClData = ViewBindings.findChildViewById(rootView, id);
      if (mClData == null) {
        break missingId;
      }

      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlNoAuth;
      LinearLayout mLlNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoAuth == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new ItemFindInspirationBinding((ConstraintLayout) rootView, mClData, mIvEmpty,
          mIvHeader, mLlNoAuth, mTvCount, mTvTitle);
    }
    // Reports the missing view by resource name, for example an entry ending in id/mTvCount,
    // rather than by its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
