/*
 * Binds a layout whose root LinearLayout is exposed both as the root and as mLl, plus the single
 * required TextView mTvTips.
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

public final class HeaderWorkshopOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields refer to the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvTips;

  private HeaderWorkshopOptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWorkshopOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWorkshopOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_workshop_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWorkshopOptBinding bind(@NonNull View rootView) {
    // The root view itself is bound as mLl.
    LinearLayout mLl = (LinearLayout) rootView;

    // rootView was already cast to LinearLayout above, so a root of another type fails before
    // mTvTips is looked up.
    int id;
    missingId: {
      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      return new HeaderWorkshopOptBinding((LinearLayout) rootView, mLl, mTvTips);
    }
    // Reached only when mTvTips is missing, the one lookup in the block, so the message always
    // names mTvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
