/*
 * Binds the item_goods_detail_title layout, a ConstraintLayout with a Switch and three text views,
 * to typed fields. The inflate overloads create the tree and pass its root to bind. bind finds the
 * four children by id in a fixed order and builds the binding only if all exist, so fields are
 * never null. A missing child ends in a NullPointerException that names its id.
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

public final class ItemGoodsDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvSubTitle;

  /**
   * Filled from the view whose id is tv_date; the field name differs from the resource name.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSkuTitle;

  /**
   * Private; only bind constructs instances, after all four lookups succeed.
   */
  private ItemGoodsDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Switch mSwitch,
      @NonNull TextView mTvSubTitle, @NonNull TextView tvDate, @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.mSwitch = mSwitch;
    this.mTvSubTitle = mTvSubTitle;
    this.tvDate = tvDate;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used for layout params and is attached to below only
    // on the flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the first view not
    // found.
    missingId: {
      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      // The exception message for this lookup names tv_date, not tvDate.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSkuTitle;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemGoodsDetailTitleBinding((ConstraintLayout) rootView, mSwitch, mTvSubTitle,
          tvDate, tvSkuTitle);
    }
    // The resource name, for example one ending in "id/tv_date", is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
