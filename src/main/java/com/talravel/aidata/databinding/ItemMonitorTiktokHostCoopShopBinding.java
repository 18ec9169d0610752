/*
 * Inflates or wraps the item_monitor_tiktok_host_coop_shop layout and holds typed references to
 * its avatar image, its two RecyclerViews and its shop-name text. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has all four
 * views found and non-null. bind checks the views in order and reports the first absent one by its
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemMonitorTiktokHostCoopShopBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvListCoop;

  @NonNull
  public final TextView mTvShopName;

  private ItemMonitorTiktokHostCoopShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAvatar, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvListCoop, @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mRvList = mRvList;
    this.mRvListCoop = mRvListCoop;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params.
   * Attaching is done separately by addView, so attachToParent true with a null parent fails there
   * with a NullPointerException.
   */
  @NonNull
  public static ItemMonitorTiktokHostCoopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_host_coop_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokHostCoopShopBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that came back
    // null. For example, if mRvList is absent, the avatar check passes, id becomes R.id.mRvList,
    // and the message names that resource.
    missingId: {
      id = R.id.mIvAvatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvListCoop;
      RecyclerView mRvListCoop = ViewBindings.findChildViewById(rootView, id);
      if (mRvListCoop == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMonitorTiktokHostCoopShopBinding((ConstraintLayout) rootView, mIvAvatar,
          mRvList, mRvListCoop, mTvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
