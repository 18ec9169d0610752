/*
 * Binds the dialog_shop_setting layout, a LinearLayout root holding cancel, cancel-monitor and
 * shop-setting TextViews, to typed fields. inflate inflates the layout and passes the root to
 * bind, which also accepts a view inflated elsewhere. bind finds the three TextViews in order. It
 * returns a binding only when none is missing and otherwise throws, naming the first absent id.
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

public final class DialogShopSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvCancelMonitor;

  @NonNull
  public final TextView mTvShopSetting;

  /**
   * Called only from bind once all three TextViews have been found.
   */
  private DialogShopSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvCancelMonitor, @NonNull TextView mTvShopSetting) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvCancelMonitor = mTvCancelMonitor;
    this.mTvShopSetting = mTvShopSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The parent only provides layout params, and addView
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, so the error path below reports the view whose search returned
    // null.
    missingId: {
      // The cancel view is matched by the id in com.talravel.filter_ease.R, so that constant must
      // equal the id set in this layout.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvCancelMonitor;
      TextView mTvCancelMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelMonitor == null) {
        break missingId;
      }

      id = R.id.mTvShopSetting;
      TextView mTvShopSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopSetting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's top element is another
      // type.
      return new DialogShopSettingBinding((LinearLayout) rootView, mTvCancel, mTvCancelMonitor,
          mTvShopSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is appended to the message before throwing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
