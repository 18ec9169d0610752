/*
 * Binds the fragment_news_radar_goods_list layout, rooted in a LinearLayout, to fourteen typed
 * view fields. Among them are a RadioGroup, four RadioButtons, a RecyclerView and a
 * PriceRadioButtonView. Callers use inflate, which creates the tree and calls bind, or call bind
 * on an existing tree. bind resolves every view by id in a fixed order, taking mTvChooseNum's id
 * from the com.talravel.filter_ease R class and the rest from this app's R. It builds the binding
 * only once all fourteen are found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PriceRadioButtonView;

public final class FragmentNewsRadarGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mIconRank;

  /**
   * The RadioButton fields below are resolved by their own ids, not through this group.
   */
  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  /**
   * Typed as PriceRadioButtonView, so the view with id viewPrice must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final PriceRadioButtonView viewPrice;

  /**
   * Only bind calls this, with all fourteen views non-null. Four parameters are RadioButtons in a
   * row, so their order must match the call in bind.
   */
  private FragmentNewsRadarGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mIconRank, @NonNull RadioGroup mRgRank,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvRank, @NonNull View mViewLibRight,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbFollow, @NonNull RadioButton rbNewest,
      @NonNull RadioButton rbSale, @NonNull RecyclerView rvGoodsList, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.mIconRank = mIconRank;
    this.mRgRank = mRgRank;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewLibRight = mViewLibRight;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbNewest = rbNewest;
    this.rbSale = rbSale;
    this.rvGoodsList = rvGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.viewChoose = viewChoose;
    this.viewPrice = viewPrice;
  }

  /**
   * Returns the same root bind was given, which is the LinearLayout the fields were found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentNewsRadarGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsRadarGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand. A given parent lets its layout
    // parameters apply to the root.
    View root = inflater.inflate(R.layout.fragment_news_radar_goods_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsRadarGoodsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides which id is reported. With rbFollow and rvGoodsList both absent, the
    // message names rbFollow.
    missingId: {
      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      // Only this id comes from the com.talravel.filter_ease R class. The other lookups use this
      // package's R.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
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

      id = R.id.rbSale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // succeeded.
      return new FragmentNewsRadarGoodsListBinding((LinearLayout) rootView, mIconRank, mRgRank,
          mTvChooseNum, mTvRank, mViewLibRight, rbDef, rbFollow, rbNewest, rbSale, rvGoodsList,
          tvChoose, tvIconChoose, viewChoose, viewPrice);
    }
    // Reached only by a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
