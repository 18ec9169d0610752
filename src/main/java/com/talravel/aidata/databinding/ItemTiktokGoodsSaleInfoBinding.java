/*
 * Inflates the item_tiktok_goods_sale_info layout, or wraps a view already inflated from it, and
 * keeps final references to its root ConstraintLayout and three child views: a RecyclerView, a
 * TextView and a PriceTextView. Both inflate overloads end in bind, which finds each child by id
 * and passes them to the private constructor. As a result every instance has all fields set, and
 * none of them change later.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTiktokGoodsSaleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvSubList;

  @NonNull
  public final TextView mTvDataTitle;

  @NonNull
  public final PriceTextView mTvDataValue;

  private ItemTiktokGoodsSaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvSubList, @NonNull TextView mTvDataTitle,
      @NonNull PriceTextView mTvDataValue) {
    this.rootView = rootView;
    this.mRvSubList = mRvSubList;
    this.mTvDataTitle = mTvDataTitle;
    this.mTvDataValue = mTvDataValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it build layout parameters from the
    // parent while still returning the inflated root itself. Attaching is then done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tiktok_goods_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break it names the first missing view in
    // this order, and getResourceName turns it into the text of the exception.
    missingId: {
      id = R.id.mRvSubList;
      RecyclerView mRvSubList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubList == null) {
        break missingId;
      }

      id = R.id.mTvDataTitle;
      TextView mTvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTitle == null) {
        break missingId;
      }

      id = R.id.mTvDataValue;
      PriceTextView mTvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataValue == null) {
        break missingId;
      }

      return new ItemTiktokGoodsSaleInfoBinding((ConstraintLayout) rootView, mRvSubList,
              mTvDataTitle, mTvDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
