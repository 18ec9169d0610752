/*
 * Binds the layout_home_goods_rank layout, rooted at a ConstraintLayout, to fourteen typed child
 * fields. These are a RadioGroup, nine RadioButtons, a TextView, an IconFontTextView, a plain View
 * and a PriceRadioButtonView. inflate() builds the tree and hands its root to bind(). bind() looks
 * each child up by id in declaration order and stops at the first miss. A miss is turned into a
 * NullPointerException that names the missing id's resource name. None of the fields refers to the
 * root, which is reached only through getRoot().
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PriceRadioButtonView;

public final class LayoutHomeGoodsRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RadioButton rbAggFollow;

  @NonNull
  public final RadioButton rbBookNum;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final RadioButton rbPreHotTime;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioButton rbSaleDate;

  @NonNull
  public final RadioButton rbSellPriceNum;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  /**
   * findChildViewById is generic, so the type is fixed by this declaration. If the view with id
   * viewPrice is not a PriceRadioButtonView, the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final PriceRadioButtonView viewPrice;

  private LayoutHomeGoodsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup mRgRank, @NonNull RadioButton rbAggFollow,
      @NonNull RadioButton rbBookNum, @NonNull RadioButton rbDef, @NonNull RadioButton rbFollow,
      @NonNull RadioButton rbNewest, @NonNull RadioButton rbPreHotTime,
      @NonNull RadioButton rbSale, @NonNull RadioButton rbSaleDate,
      @NonNull RadioButton rbSellPriceNum, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.mRgRank = mRgRank;
    this.rbAggFollow = rbAggFollow;
    this.rbBookNum = rbBookNum;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbNewest = rbNewest;
    this.rbPreHotTime = rbPreHotTime;
    this.rbSale = rbSale;
    this.rbSaleDate = rbSaleDate;
    this.rbSellPriceNum = rbSellPriceNum;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.viewChoose = viewChoose;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGoodsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView
    // below. That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home_goods_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGoodsRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks out while id still holds
    // the id that was searched, so the code after the block can report it.
    missingId: {
      // The lookup order decides which id gets reported when several are absent. Moving a lookup
      // changes the message but not whether bind() fails.
      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.rbAggFollow;
      RadioButton rbAggFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbAggFollow == null) {
        break missingId;
      }

      id = R.id.rbBookNum;
      RadioButton rbBookNum = ViewBindings.findChildViewById(rootView, id);
      if (rbBookNum == null) {
        break missingId;
      }

      id = R.id.rbDef;
      RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
      if (rbDef == null) {
        break missingId;
      }

      id = R.id.rbFollow;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rbNewest;
      RadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.rbPreHotTime;
      RadioButton rbPreHotTime = ViewBindings.findChildViewById(rootView, id);
      if (rbPreHotTime == null) {
        break missingId;
      }

      id = R.id.rbSale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rbSaleDate;
      RadioButton rbSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (rbSaleDate == null) {
        break missingId;
      }

      id = R.id.rbSellPriceNum;
      RadioButton rbSellPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (rbSellPriceNum == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      // The lookup result is assigned to IconFontTextView, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view message.
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      PriceRadioButtonView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed. So a missing
      // child is always reported before a root of the wrong type, which throws ClassCastException
      // here.
      return new LayoutHomeGoodsRankBinding((ConstraintLayout) rootView, mRgRank, rbAggFollow,
          rbBookNum, rbDef, rbFollow, rbNewest, rbPreHotTime, rbSale, rbSaleDate, rbSellPriceNum,
          tvChoose, tvIconChoose, viewChoose, viewPrice);
    }
    // For a missing rbSale, the message reads "Missing required view with ID:
    // com.talravel.aidata:id/rbSale".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
