/*
 * Binds the item_shop_group_setting layout to typed view fields. inflate builds the view tree and
 * passes it to bind, which finds each child by id and throws if one is absent, so any instance it
 * returns holds non-null views. The root ConstraintLayout also serves as mCl, so mCl and getRoot()
 * return the same object.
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

public final class ItemShopGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, and bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvSelected;

  @NonNull
  public final TextView mTvGroupName;

  @NonNull
  public final TextView mTvRecommend;

  private ItemShopGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvSelected,
      @NonNull TextView mTvGroupName, @NonNull TextView mTvRecommend) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvSelected = mIvSelected;
    this.mTvGroupName = mTvGroupName;
    this.mTvRecommend = mTvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the next step. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_shop_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id naming the first missing
    // view. For example, if mIvSelected is found but mTvGroupName is absent, id holds
    // R.id.mTvGroupName and the message carries that resource name.
    missingId: {
      // The root view itself is the mCl layout
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvSelected;
      ImageView mIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelected == null) {
        break missingId;
      }

      id = R.id.mTvGroupName;
      TextView mTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroupName == null) {
        break missingId;
      }

      id = R.id.mTvRecommend;
      TextView mTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommend == null) {
        break missingId;
      }

      return new ItemShopGroupSettingBinding((ConstraintLayout) rootView, mCl, mIvSelected,
          mTvGroupName, mTvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
