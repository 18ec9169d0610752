/*
 * Binds the seven child views of the pattern list item, whose root is a ConstraintLayout: a cover
 * image, a multiple marker, a selection state icon and mask, two tag flow rows and a date. The
 * inflate methods create the layout and hand it to bind, which looks up each id in field order.
 * bind builds the object only when every lookup succeeds, and otherwise throws with the first
 * missing id.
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
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ItemPatternListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View selectMask;

  /**
   * tflColorTag and tflTag are separate TagFlowLayout instances with their own ids; the binding
   * holds them apart and does not link their contents.
   */
  @NonNull
  public final TagFlowLayout tflColorTag;

  @NonNull
  public final TagFlowLayout tflTag;

  @NonNull
  public final TextView tvDate;

  private ItemPatternListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivSelectState, @NonNull View selectMask,
      @NonNull TagFlowLayout tflColorTag, @NonNull TagFlowLayout tflTag, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMultiple = ivMultiple;
    this.ivSelectState = ivSelectState;
    this.selectMask = selectMask;
    this.tflColorTag = tflColorTag;
    this.tflTag = tflTag;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatternListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatternListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root is returned, and adds it to parent only on
    // request. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_pattern_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found. For example, if selectMask is absent, the three image lookups
   * succeed and id holds R.id.selectMask at the break. Neither tag row nor the date is then
   * searched.
   */
  @NonNull
  public static ItemPatternListBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tflColorTag;
      // Both tag rows must be TagFlowLayout from com.talravel.aidata.widget.flow.
      TagFlowLayout tflColorTag = ViewBindings.findChildViewById(rootView, id);
      if (tflColorTag == null) {
        break missingId;
      }

      id = R.id.tflTag;
      TagFlowLayout tflTag = ViewBindings.findChildViewById(rootView, id);
      if (tflTag == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemPatternListBinding((ConstraintLayout) rootView, ivCover, ivMultiple,
          ivSelectState, selectMask, tflColorTag, tflTag, tvDate);
    }
    // id still holds the first id that was not found, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
