/*
 * Binds a linear-layout panel with three text views: mTvRecord, tvDes and tvTitle. bind looks them
 * up in that order and builds the binding only when all three exist. A NullPointerException naming
 * the first absent id is thrown otherwise.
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

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvRecord;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvRecord,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mTvRecord = mTvRecord;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so root is this layout's
    // LinearLayout; attaching is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the failure message tracks order: with
    // mTvRecord and tvDes present but tvTitle absent, it names tvTitle.
    missingId: {
      id = R.id.mTvRecord;
      TextView mTvRecord = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecord == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Unlike the other two ids, tvTitle's id comes from the common module's R class, so the
      // layout must use that same id for the lookup to succeed.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((LinearLayout) rootView, mTvRecord, tvDes, tvTitle);
    }
    // Reached only through a break, each of which follows an assignment to id, so the name looked
    // up is always the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
