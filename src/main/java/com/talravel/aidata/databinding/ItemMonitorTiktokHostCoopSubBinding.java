/*
 * Inflates or wraps the item_monitor_tiktok_host_coop_sub layout, a LinearLayout row with an icon,
 * an inner clickable LinearLayout, a title and a SaleNumberTextView value. bind looks up four
 * children in order and stops at the first one missing, throwing a NullPointerException that names
 * it. The private constructor is reached only from bind. mLl is not found by id: it is the root
 * itself, so mLl and getRoot() return the same object.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMonitorTiktokHostCoopSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mIconNext;

  /**
   * Same object as rootView, because bind sets it from a cast of the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlClick;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final SaleNumberTextView mTvValue;

  private ItemMonitorTiktokHostCoopSubBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlClick, @NonNull TextView mTvTitle,
      @NonNull SaleNumberTextView mTvValue) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mLl = mLl;
    this.mLlClick = mLlClick;
    this.mTvTitle = mTvTitle;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the returned root is the inflated row itself. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemMonitorTiktokHostCoopSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_host_coop_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the com.talravel.filter_ease R class, so the layout must use that
      // module's mIconNext id.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      // This cast comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mLlClick;
      LinearLayout mLlClick = ViewBindings.findChildViewById(rootView, id);
      if (mLlClick == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the declared type, so a view with this id
      // that is not a SaleNumberTextView raises ClassCastException instead of the missing-view
      // exception.
      id = R.id.mTvValue;
      SaleNumberTextView mTvValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvValue == null) {
        break missingId;
      }

      return new ItemMonitorTiktokHostCoopSubBinding((LinearLayout) rootView, mIconNext, mLl,
          mLlClick, mTvTitle, mTvValue);
    }
    // Reached only through a break. At that point id holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
