/*
 * Builds the views of the item_search_inspiration layout and keeps references to eight of its
 * child views. inflate creates the layout and passes its root to bind, which searches for each
 * child by id in a fixed order. The first id that cannot be found stops the search, and a
 * NullPointerException is thrown that names it. Otherwise the private constructor stores every
 * view, so none of the public fields is null.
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

public final class ItemSearchInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClData;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvSubFlag;

  /**
   * Although its name starts with mTv, the view under this id is typed as an ImageView, and the
   * lookup in bind expects that type.
   */
  @NonNull
  public final ImageView mTvTeamSign;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUpdateTime;

  private ItemSearchInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClData, @NonNull ImageView mIvEmpty, @NonNull ImageView mIvHeader,
      @NonNull TextView mTvCount, @NonNull TextView mTvSubFlag, @NonNull ImageView mTvTeamSign,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUpdateTime) {
    this.rootView = rootView;
    this.mClData = mClData;
    this.mIvEmpty = mIvEmpty;
    this.mIvHeader = mIvHeader;
    this.mTvCount = mTvCount;
    this.mTvSubFlag = mTvSubFlag;
    this.mTvTeamSign = mTvTeamSign;
    this.mTvTitle = mTvTitle;
    this.mTvUpdateTime = mTvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_search_inspiration, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchInspirationBinding bind(@NonNull View rootView) {
    // Holds the id that was last searched for, which the error message uses after a failed lookup.
    int id;
    // A null result from any lookup breaks out of this block, which skips the return below.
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

      id = R.id.mTvCount;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvSubFlag;
      TextView mTvSubFlag = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubFlag == null) {
        break missingId;
      }

      id = R.id.mTvTeamSign;
      // Assigning the lookup result to ImageView throws ClassCastException if the view under this
      // id is of another class.
      ImageView mTvTeamSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamSign == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      // All eight children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemSearchInspirationBinding((ConstraintLayout) rootView, mClData, mIvEmpty,
          mIvHeader, mTvCount, mTvSubFlag, mTvTeamSign, mTvTitle, mTvUpdateTime);
    }
    // If, for example, mTvCount were missing, the later lookups never run and the message ends in
    // ":id/mTvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
