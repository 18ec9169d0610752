/*
 * Binds a layout whose root LinearLayout is exposed both as the root and as mLl, plus one required
 * TextView child, mTvHeaderTitle.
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

public final class HeaderTiktokShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through mLl affect the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvHeaderTitle;

  private HeaderTiktokShopListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvHeaderTitle) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvHeaderTitle = mTvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived LayoutParams; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_tiktok_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokShopListBinding bind(@NonNull View rootView) {
    // The root view itself is bound as mLl.
    LinearLayout mLl = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before mTvHeaderTitle is searched for.
    int id;
    missingId: {
      id = R.id.mTvHeaderTitle;
      TextView mTvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeaderTitle == null) {
        break missingId;
      }

      return new HeaderTiktokShopListBinding((LinearLayout) rootView, mLl, mTvHeaderTitle);
    }
    // Reached only when mTvHeaderTitle is missing, since it is the one lookup; the message gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
