/*
 * Gives typed, final references to the five text views of the item_taobao_shop_detail_data_info
 * layout, whose root is a YcCardView. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by id in a fixed order and builds the object through the private
 * constructor, or throws an exception naming the first missing view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.zyp.cardview.YcCardView;

public final class ItemTaobaoShopDetailDataInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to YcCardView, so the layout's root must
   * be that type.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final TextView mTvDataInfoTitle;

  @NonNull
  public final TextView mTvSign;

  @NonNull
  public final TextView mTvSubTitle;

  /**
   * Both value fields must be PriceTextView in the layout, while the title, sign and subtitle
   * views only need to be TextView.
   */
  @NonNull
  public final PriceTextView mTvSubValue;

  @NonNull
  public final PriceTextView mTvValue;

  private ItemTaobaoShopDetailDataInfoBinding(@NonNull YcCardView rootView,
      @NonNull TextView mTvDataInfoTitle, @NonNull TextView mTvSign, @NonNull TextView mTvSubTitle,
      @NonNull PriceTextView mTvSubValue, @NonNull PriceTextView mTvValue) {
    this.rootView = rootView;
    this.mTvDataInfoTitle = mTvDataInfoTitle;
    this.mTvSign = mTvSign;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvSubValue = mTvSubValue;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobaoShopDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobaoShopDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_taobao_shop_detail_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobaoShopDetailDataInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out on any null leaves id naming that view, and the code after the block turns it
    // into a resource name for the exception message.
    missingId: {
      id = R.id.mTvDataInfoTitle;
      TextView mTvDataInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataInfoTitle == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubValue;
      PriceTextView mTvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubValue == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      PriceTextView mTvValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvValue == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTaobaoShopDetailDataInfoBinding((YcCardView) rootView, mTvDataInfoTitle,
          mTvSign, mTvSubTitle, mTvSubValue, mTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
