/*
 * Inflates or binds the item_live_lucky_bag layout and keeps seven typed child references beside
 * its ConstraintLayout root. bind resolves the children one by one in field order. The first
 * lookup that returns null leaves the labelled block, and the code throws a NullPointerException
 * naming that id. Unlike the fields, the ids here are snake_case, so each field is found through a
 * differently spelled constant.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemLiveLuckyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held with its own SaleNumberTextView type; a view of another class under tv_bag_num makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView tvBagNum;

  @NonNull
  public final TextView tvBagNumSuffix;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemLiveLuckyBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SaleNumberTextView tvBagNum, @NonNull TextView tvBagNumSuffix,
      @NonNull TextView tvDate, @NonNull TextView tvJoinNum, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBagNum = tvBagNum;
    this.tvBagNumSuffix = tvBagNumSuffix;
    this.tvDate = tvDate;
    this.tvJoinNum = tvJoinNum;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it. Passing parent
    // with attachToRoot false only supplies layout params.
    View root = inflater.inflate(R.layout.item_live_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLuckyBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names and ids differ in spelling, for example ivIcon is found through R.id.iv_icon,
      // so renaming an id in the layout changes which constant bind must read.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bag_num;
      // The result is cast to SaleNumberTextView at this assignment, before the null check.
      SaleNumberTextView tvBagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBagNum == null) {
        break missingId;
      }

      id = R.id.tv_bag_num_suffix;
      TextView tvBagNumSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvBagNumSuffix == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast last, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new ItemLiveLuckyBagBinding((ConstraintLayout) rootView, ivIcon, tvBagNum,
          tvBagNumSuffix, tvDate, tvJoinNum, tvName, tvTip);
    }
    // Example: a layout without tv_tip leaves id at R.id.tv_tip, which getResourceName turns into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
