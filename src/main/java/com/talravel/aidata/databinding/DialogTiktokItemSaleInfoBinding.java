/*
 * Inflates or adopts the dialog_tiktok_item_sale_info view tree and keeps typed references to four
 * of its children, with the root held privately. Both inflate methods hand the new tree to bind.
 * bind searches for the four ids in a fixed order, builds the binding only if all are found, and
 * otherwise throws a NullPointerException naming the first id that was missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogTiktokItemSaleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final IconFontTextView mIconShop;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvDialogTitle;

  private DialogTiktokItemSaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull IconFontTextView mIconShop,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvDialogTitle) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mIconShop = mIconShop;
    this.mRvList = mRvList;
    this.mTvDialogTitle = mTvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokItemSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokItemSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, and attaching is done by
    // hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tiktok_item_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTiktokItemSaleInfoBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it on the failed view. For example, if
    // mIconShop is absent, mRvList and mTvDialogTitle are never searched and the message names
    // mIconShop.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIconShop;
      IconFontTextView mIconShop = ViewBindings.findChildViewById(rootView, id);
      if (mIconShop == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvDialogTitle;
      TextView mTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast here rather than first, so a
      // missing child is reported before a wrong root type would be.
      return new DialogTiktokItemSaleInfoBinding((ConstraintLayout) rootView, mIconClose, mIconShop,
          mRvList, mTvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
