/*
 * Binds the item_home_setting_pop_window layout. The inflate methods build the tree and pass the
 * root to bind, which finds an icon, a detail text and a subtitle text below it and keeps them in
 * an immutable holder. Lookups run in a fixed order, and the first one that finds nothing ends
 * binding with an exception that names that id. Unlike the quick entry bindings, no field here
 * aliases the root.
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

public final class ItemHomeSettingPopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvSubTitle;

  private ItemHomeSettingPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvIcon, @NonNull TextView mTvDetail, @NonNull TextView mTvSubTitle) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
    this.mTvDetail = mTvDetail;
    this.mTvSubTitle = mTvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSettingPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the item has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSettingPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView below, so
    // bind always gets the item root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_setting_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSettingPopWindowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      // This id is read from com.talravel.filter_ease.R, so the layout must carry that module's
      // mTvDetail id. A failure message names that module's package.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      // This id comes from this module's R, unlike the detail id above, so the layout needs ids
      // from both modules.
      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      return new ItemHomeSettingPopWindowBinding((ConstraintLayout) rootView, mIvIcon, mTvDetail,
          mTvSubTitle);
    }
    // The root is cast only when the binding is built, so a root that is not a ConstraintLayout
    // gets past every lookup and fails with ClassCastException there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
