/*
 * Binds the eight child views of the paid intro detail advantage item, whose root is a
 * ConstraintLayout: three images, a shadow view, a Space and three text fields. The inflate
 * methods create the layout and pass it to bind, which resolves each id in field order and builds
 * the object only if every view is found. The ids come from three different R classes, so each
 * view in the layout has to carry the id from the matching module. A missing view ends bind with a
 * NullPointerException that names that id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemPaidIntroDetailAdvantageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView mViewOrderCircle;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View mViewShadow;

  /**
   * This is the androidx.legacy Space. A framework android.widget.Space under this id would fail
   * the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the constructor call in bind. Several adjacent parameters share a
   * type, so a swap would compile but wire the wrong views.
   */
  private ItemPaidIntroDetailAdvantageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivOrder, @NonNull ImageView mViewOrderCircle,
      @NonNull View mViewShadow, @NonNull Space space, @NonNull TextView tvDesc,
      @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivOrder = ivOrder;
    this.mViewOrderCircle = mViewOrderCircle;
    this.mViewShadow = mViewShadow;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidIntroDetailAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidIntroDetailAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root is returned, not the parent, and then adds
    // it by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_paid_intro_detail_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found. For example, if the shadow view is absent, id holds the
   * filter_ease module's mViewShadow id at the break, and getResourceName resolves its name
   * through rootView's resources.
   */
  @NonNull
  public static ItemPaidIntroDetailAdvantageBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.mViewOrderCircle;
      ImageView mViewOrderCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewOrderCircle == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class, not the app's own, so the
      // layout's view must carry that module's id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // This id is read from the com.talravel.aidata.common R class, unlike the other ids in this
      // method.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemPaidIntroDetailAdvantageBinding((ConstraintLayout) rootView, ivImg, ivOrder,
          mViewOrderCircle, mViewShadow, space, tvDesc, tvOrder, tvTitle);
    }
    // id still holds the first id that was not found, whichever R class it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
