/*
 * Binds a row holding a Switch and a title TextView under a ConstraintLayout root. Both inflate
 * paths end in bind, which checks mSwitch and then mTvTitle. It throws naming whichever is absent
 * first.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FilterItemTitleSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvTitle;

  private FilterItemTitleSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Switch mSwitch,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mSwitch = mSwitch;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only on request. With a null parent, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_item_title_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // With both views absent, the error names mSwitch, because it is checked first and the block
    // exits on the first failure.
    missingId: {
      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new FilterItemTitleSwitchBinding((ConstraintLayout) rootView, mSwitch, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
