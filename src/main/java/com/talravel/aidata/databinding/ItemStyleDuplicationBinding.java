/*
 * Keeps typed references to the six views of the item_style_duplication layout, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind can also wrap a view that is already inflated. bind finds each required child by id
 * in a fixed order and builds the instance only when all of them exist. The references never
 * change after construction, and getRoot returns the ConstraintLayout at the top of the layout.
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

public final class ItemStyleDuplicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind requires the layout's top view
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final LinearLayout mLlName;

  @NonNull
  public final TextView mTvFirstInspirationName;

  @NonNull
  public final TextView mTvInspirationName;

  @NonNull
  public final TextView mTvMemberName;

  @NonNull
  public final TextView mTvMiddle;

  private ItemStyleDuplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvCover, @NonNull LinearLayout mLlName,
      @NonNull TextView mTvFirstInspirationName, @NonNull TextView mTvInspirationName,
      @NonNull TextView mTvMemberName, @NonNull TextView mTvMiddle) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mLlName = mLlName;
    this.mTvFirstInspirationName = mTvFirstInspirationName;
    this.mTvInspirationName = mTvInspirationName;
    this.mTvMemberName = mTvMemberName;
    this.mTvMiddle = mTvMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleDuplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleDuplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent; parent only supplies layout params. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_style_duplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleDuplicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id that
      // was not found; if several views are missing, only the first in this order is reported.
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mLlName;
      LinearLayout mLlName = ViewBindings.findChildViewById(rootView, id);
      if (mLlName == null) {
        break missingId;
      }

      id = R.id.mTvFirstInspirationName;
      TextView mTvFirstInspirationName = ViewBindings.findChildViewById(rootView, id);
      if (mTvFirstInspirationName == null) {
        break missingId;
      }

      id = R.id.mTvInspirationName;
      TextView mTvInspirationName = ViewBindings.findChildViewById(rootView, id);
      if (mTvInspirationName == null) {
        break missingId;
      }

      id = R.id.mTvMemberName;
      TextView mTvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (mTvMemberName == null) {
        break missingId;
      }

      id = R.id.mTvMiddle;
      TextView mTvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMiddle == null) {
        break missingId;
      }

      return new ItemStyleDuplicationBinding((ConstraintLayout) rootView, mIvCover, mLlName,
          mTvFirstInspirationName, mTvInspirationName, mTvMemberName, mTvMiddle);
    }
    // Reached only through a break: the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
