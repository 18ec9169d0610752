/*
 * Binds the item_history_goods layout: it inflates the layout or takes a root that is already
 * inflated, finds ten required children by id, and keeps them in final public fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, so every way of getting an instance
 * runs the same lookups. A layout missing any listed id fails at bind time with a
 * NullPointerException naming that id, so no instance is ever created with a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemHistoryGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvStartSellTime;

  /**
   * Private, so bind is the only way in, and every field is known to be non-null once an instance
   * exists.
   */
  private ItemHistoryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull RoundImageView ivCover,
      @NonNull TextView tvDelete, @NonNull TextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGuide, @NonNull TextView tvPrice,
      @NonNull TextView tvSellCount, @NonNull TextView tvStartSellTime) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivCover = ivCover;
    this.tvDelete = tvDelete;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGuide = tvGuide;
    this.tvPrice = tvPrice;
    this.tvSellCount = tvSellCount;
    this.tvStartSellTime = tvStartSellTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent, if given, only supplies layout params
   * for the root, and addView attaches it afterwards when asked. A true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemHistoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout; that cast runs only in the return statement, after
   * all ten lookups succeed, and fails with ClassCastException.
   */
  @NonNull
  public static ItemHistoryGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id that failed. If
      // both tvFollow and tv_price are absent, id stops at R.id.tvFollow and only that name is
      // reported.
      id = R.id.clButton;
      ConstraintLayout clButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundImageView ivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSellCount;
      TextView tvSellCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = R.id.tvStartSellTime;
      TextView tvStartSellTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartSellTime == null) {
        break missingId;
      }

      return new ItemHistoryGoodsBinding((ConstraintLayout) rootView, clButton, ivCover, tvDelete,
          tvFollow, tvFollowCount, tvGoodsName, tvGuide, tvPrice, tvSellCount, tvStartSellTime);
    }
    // This line is reached only through a break, so id is always assigned here. The label and this
    // local can share the name missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
