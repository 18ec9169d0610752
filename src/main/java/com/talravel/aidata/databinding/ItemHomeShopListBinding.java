/*
 * Binds the item_home_shop_list layout, a larger item with nineteen child views: three framed
 * count blocks, an avatar, three round images, a fourth block with its price text, an inner
 * container, and the titles, counts and units around them. inflate builds the tree and passes the
 * root to bind, which finds each child by id in a fixed order and stores them, with the root, in
 * one immutable holder. The first lookup that finds nothing stops binding and throws with that
 * id's name. Some lookups must yield the project's own widget types, so the layout has to use
 * those exact classes for those ids.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.RoundImageView;

/**
 * Every field is final and set once in the private constructor, and bind is the only code here
 * that calls that constructor, so a binding cannot exist with some views unresolved.
 */
public final class ItemHomeShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four ConstraintLayout fields are children found by id; none of them is the root.
   */
  @NonNull
  public final ConstraintLayout clPresellPic;

  @NonNull
  public final ConstraintLayout clSellAmountCount;

  @NonNull
  public final ConstraintLayout clSellCount;

  @NonNull
  public final ConstraintLayout clSellNewCount;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivOne, ivTwo and ivThree must be RoundImageView in the layout, not a plain ImageView.
   */
  @NonNull
  public final RoundImageView ivOne;

  @NonNull
  public final RoundImageView ivThree;

  @NonNull
  public final RoundImageView ivTwo;

  @NonNull
  public final LinearLayout llFour;

  /**
   * Here mCl is a child looked up by its own id, not the root, so it and getRoot are different
   * views.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * tvFour and the three count fields are PriceTextView; the unit and subtitle fields are plain
   * TextView.
   */
  @NonNull
  public final PriceTextView tvFour;

  @NonNull
  public final PriceTextView tvSellAmountCount;

  @NonNull
  public final TextView tvSellAmountCountUnit;

  @NonNull
  public final TextView tvSellAmountSubTitle;

  @NonNull
  public final PriceTextView tvSellCount;

  @NonNull
  public final PriceTextView tvSellNewCount;

  @NonNull
  public final TextView tvSellNewSubTitle;

  @NonNull
  public final TextView tvSellSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order follows the field declarations, and bind passes its locals in that same
   * order; swapping two of the same type, such as two PriceTextViews, would still compile but bind
   * the wrong views.
   */
  private ItemHomeShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPresellPic, @NonNull ConstraintLayout clSellAmountCount,
      @NonNull ConstraintLayout clSellCount, @NonNull ConstraintLayout clSellNewCount,
      @NonNull ImageView ivAvatar, @NonNull RoundImageView ivOne, @NonNull RoundImageView ivThree,
      @NonNull RoundImageView ivTwo, @NonNull LinearLayout llFour, @NonNull ConstraintLayout mCl,
      @NonNull PriceTextView tvFour, @NonNull PriceTextView tvSellAmountCount,
      @NonNull TextView tvSellAmountCountUnit, @NonNull TextView tvSellAmountSubTitle,
      @NonNull PriceTextView tvSellCount, @NonNull PriceTextView tvSellNewCount,
      @NonNull TextView tvSellNewSubTitle, @NonNull TextView tvSellSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPresellPic = clPresellPic;
    this.clSellAmountCount = clSellAmountCount;
    this.clSellCount = clSellCount;
    this.clSellNewCount = clSellNewCount;
    this.ivAvatar = ivAvatar;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llFour = llFour;
    this.mCl = mCl;
    this.tvFour = tvFour;
    this.tvSellAmountCount = tvSellAmountCount;
    this.tvSellAmountCountUnit = tvSellAmountCountUnit;
    this.tvSellAmountSubTitle = tvSellAmountSubTitle;
    this.tvSellCount = tvSellCount;
    this.tvSellNewCount = tvSellNewCount;
    this.tvSellNewSubTitle = tvSellNewSubTitle;
    this.tvSellSubTitle = tvSellSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the item stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only, because attaching there would return
    // the parent and not the item root. Attaching is done by addView next, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cost grows with the number of children: each of the nineteen lookups is a separate search
   * under the root, done once per bind and then cached in the fields.
   */
  @NonNull
  public static ItemHomeShopListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field-name order, so if both iv_three and iv_two are missing, the error names
    // iv_three, since it is checked first.
    missingId: {
      id = R.id.cl_presell_pic;
      ConstraintLayout clPresellPic = ViewBindings.findChildViewById(rootView, id);
      if (clPresellPic == null) {
        break missingId;
      }

      id = R.id.cl_sell_amount_count;
      ConstraintLayout clSellAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (clSellAmountCount == null) {
        break missingId;
      }

      id = R.id.cl_sell_count;
      ConstraintLayout clSellCount = ViewBindings.findChildViewById(rootView, id);
      if (clSellCount == null) {
        break missingId;
      }

      id = R.id.cl_sell_new_count;
      ConstraintLayout clSellNewCount = ViewBindings.findChildViewById(rootView, id);
      if (clSellNewCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type is fixed by the variable: a plain ImageView
      // under iv_one throws ClassCastException here and not a missing-view error.
      id = R.id.iv_one;
      RoundImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      RoundImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      RoundImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      // The mCl id is looked up like any other child; the root itself is never checked for it.
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // Like the round images, a view under tv_four that is not a PriceTextView fails here with
      // ClassCastException.
      id = R.id.tv_four;
      PriceTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_count;
      PriceTextView tvSellAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_count_unit;
      TextView tvSellAmountCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount_sub_title;
      TextView tvSellAmountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmountSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_count;
      PriceTextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_new_count;
      PriceTextView tvSellNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNewCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_new_sub_title;
      TextView tvSellNewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNewSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_sub_title;
      TextView tvSellSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSubTitle == null) {
        break missingId;
      }

      // tvTitle's id comes from com.talravel.aidata.common.R, so the layout must use the common
      // module's tv_title id, not one declared in this module.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout passes every lookup
      // and fails at this cast.
      return new ItemHomeShopListBinding((ConstraintLayout) rootView, clPresellPic,
          clSellAmountCount, clSellCount, clSellNewCount, ivAvatar, ivOne, ivThree, ivTwo, llFour,
          mCl, tvFour, tvSellAmountCount, tvSellAmountCountUnit, tvSellAmountSubTitle, tvSellCount,
          tvSellNewCount, tvSellNewSubTitle, tvSellSubTitle, tvTitle);
    }
    // getResourceName gives the package:type/name form, for example
    // "com.talravel.aidata:id/iv_two" if iv_two were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the first missing id; any later ones show up only after that one is
    // fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
