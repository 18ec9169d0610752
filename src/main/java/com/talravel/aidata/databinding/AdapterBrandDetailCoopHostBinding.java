/*
 * Binds adapter_brand_detail_coop_host, a ConstraintLayout root with two ImageViews, a
 * PriceTextView and three TextViews. bind checks the six children in a fixed order: ivAvatar,
 * ivRank, ptvCount, tvFansNum, tvName, tvNoteNum. It stops at the first missing id, so the
 * exception names one view even when several are absent. Both inflate overloads end in bind.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterBrandDetailCoopHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  /**
   * Held as the custom PriceTextView type, so callers get that class's API without casting.
   */
  @NonNull
  public final PriceTextView ptvCount;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoteNum;

  /**
   * Private; instances come only from bind, after all six lookups have returned non-null views.
   */
  private AdapterBrandDetailCoopHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRank, @NonNull PriceTextView ptvCount,
      @NonNull TextView tvFansNum, @NonNull TextView tvName, @NonNull TextView tvNoteNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.ptvCount = ptvCount;
    this.tvFansNum = tvFansNum;
    this.tvName = tvName;
    this.tvNoteNum = tvNoteNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBrandDetailCoopHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBrandDetailCoopHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_brand_detail_coop_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBrandDetailCoopHostBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The view found under ptvCount must really be a PriceTextView. Otherwise the assignment
      // fails with ClassCastException, not the missing-view exception.
      id = R.id.ptvCount;
      PriceTextView ptvCount = ViewBindings.findChildViewById(rootView, id);
      if (ptvCount == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; reaching it means the five before it all succeeded.
      id = R.id.tvNoteNum;
      TextView tvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNum == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout fails here after every child was
      // found.
      return new AdapterBrandDetailCoopHostBinding((ConstraintLayout) rootView, ivAvatar, ivRank,
          ptvCount, tvFansNum, tvName, tvNoteNum);
    }
    // Example: if ivRank and tvNoteNum are both absent, the block is left at ivRank. id then holds
    // R.id.ivRank, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
