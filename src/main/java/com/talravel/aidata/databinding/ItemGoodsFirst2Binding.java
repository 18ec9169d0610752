/*
 * Binds the item_goods_first2 layout, a ConstraintLayout with two text views and a line view, to
 * typed fields. The inflate overloads produce the tree and pass its root to bind. bind looks up
 * the three children in order and constructs the binding only if all are present. A missing view
 * raises a NullPointerException carrying its resource name.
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

public final class ItemGoodsFirst2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLeftLine;

  /**
   * Reached only from bind, so every field is assigned once with a found, non-null view.
   */
  private ItemGoodsFirst2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView tvContent,
      @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.tvContent = tvContent;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFirst2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFirst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually rather than by the inflater; with attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_goods_first2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFirst2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it holds the first missing one;
    // mTvCategoryChooseNum is checked first.
    missingId: {
      id = R.id.mTvCategoryChooseNum;
      // Searches rootView's descendants only, returning null when nothing has this id.
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLeftLine;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoodsFirst2Binding((ConstraintLayout) rootView, mTvCategoryChooseNum,
          tvContent, viewLeftLine);
    }
    // getResourceName converts the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
