/*
 * Binds the dialog_shop_detail_shield_setting layout, a LinearLayout root with three TextViews for
 * cancel, shield shop and shop setting. inflate inflates the layout and delegates to bind, and
 * bind can also be called directly on an inflated view. bind resolves the three views in order and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class DialogShopDetailShieldSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvShieldShop;

  @NonNull
  public final TextView mTvShopSetting;

  /**
   * Private, with bind as its only caller, so each TextView field is non-null.
   */
  private DialogShopDetailShieldSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvShieldShop,
      @NonNull TextView mTvShopSetting) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvShieldShop = mTvShieldShop;
    this.mTvShopSetting = mTvShopSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopDetailShieldSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopDetailShieldSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation only. An explicit addView attaches the root,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shop_detail_shield_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopDetailShieldSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id still set to that view's id.
    missingId: {
      // The cancel id is taken from com.talravel.filter_ease.R, not this package's R, so the
      // layout's cancel view must carry that constant's value.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvShieldShop;
      TextView mTvShieldShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvShieldShop == null) {
        break missingId;
      }

      id = R.id.mTvShopSetting;
      TextView mTvShopSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogShopDetailShieldSettingBinding((LinearLayout) rootView, mTvCancel,
          mTvShieldShop, mTvShopSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
