/*
 * Binds the activity_category_goods_list layout, a ConstraintLayout root with ten required
 * children: a RecyclerView, a RadioGroup, three RadioButton fields, a FloatingActionButton from
 * the app's common.widget package, and several text, image and layout views. inflate loads the
 * layout and delegates to bind, which resolves each child by id in field order. bind throws
 * NullPointerException naming the first id it cannot find; otherwise it passes all views to the
 * private constructor. Field names match their ids except ivClose, which is looked up under
 * iv_close.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;

public final class ActivityCategoryGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the FloatingActionButton imported from common.widget, so the view with id fabTop must
   * be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCategoryType;

  /**
   * Each button is exposed on its own besides rgCategory, so callers can reach a single button
   * without searching the group.
   */
  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbNinety;

  @NonNull
  public final RadioButton rbSevenDay;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final TextView tvCategoryAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so within this class only bind calls it. The three RadioButton parameters share a
   * type, as do the two TextView parameters, so swapped arguments would compile and bind's order
   * must match this list.
   */
  private ActivityCategoryGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabTop, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCategoryType, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbNinety, @NonNull RadioButton rbSevenDay,
      @NonNull RadioGroup rgCategory, @NonNull RecyclerView rvCategoryList,
      @NonNull TextView tvCategoryAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.ivClose = ivClose;
    this.llCategoryType = llCategoryType;
    this.rbMonth = rbMonth;
    this.rbNinety = rbNinety;
    this.rbSevenDay = rbSevenDay;
    this.rgCategory = rgCategory;
    this.rvCategoryList = rvCategoryList;
    this.tvCategoryAll = tvCategoryAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryGoodsListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each failed lookup leaves this block with id holding the id just searched for, and finishing
    // all the block's lookups reaches the return.
    missingId: {
      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      // If this lookup fails, the message ends in id/iv_close, the resource name of the id, not
      // the field name ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCategoryType;
      LinearLayout llCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryType == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbNinety;
      RadioButton rbNinety = ViewBindings.findChildViewById(rootView, id);
      if (rbNinety == null) {
        break missingId;
      }

      id = R.id.rbSevenDay;
      RadioButton rbSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenDay == null) {
        break missingId;
      }

      id = R.id.rgCategory;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.tvCategoryAll;
      TextView tvCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children are found, and a root of another type
      // throws ClassCastException.
      return new ActivityCategoryGoodsListBinding((ConstraintLayout) rootView, fabTop, ivClose,
          llCategoryType, rbMonth, rbNinety, rbSevenDay, rgCategory, rvCategoryList, tvCategoryAll,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
