/*
 * Binds the recent-item layout, whose ConstraintLayout root holds one ImageView and two TextViews.
 * Both inflate overloads end in bind, which looks up the three children in a fixed order and fails
 * on the first one that is absent.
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

public final class ItemHomeMainRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvStatus;

  private ItemHomeMainRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvHeader,
      @NonNull TextView mTvName, @NonNull TextView mTvStatus) {
    this.rootView = rootView;
    this.mIvHeader = mIvHeader;
    this.mTvName = mTvName;
    this.mTvStatus = mTvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only lends layout parameters. If attachToParent
    // is true, a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.item_home_main_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainRecentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run mIvHeader, then mTvName, then mTvStatus, and id keeps the one last tried. So
    // when both text views are missing, only mTvName is reported.
    missingId: {
      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemHomeMainRecentBinding((ConstraintLayout) rootView, mIvHeader, mTvName,
          mTvStatus);
    }
    // The message carries the resolved resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
