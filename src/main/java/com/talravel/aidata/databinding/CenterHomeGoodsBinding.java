/*
 * Binds the center_home_goods layout, whose root ConstraintLayout is exposed twice: through
 * getRoot and as mClGoodsFilter. inflate builds the tree and passes it to bind. bind checks eight
 * descendants by id in order: a RadioGroup, three RadioButtons, two text views, a plain View and a
 * PriceRadioButtonView. It either returns a binding with every field set or throws a
 * NullPointerException carrying the name of the first missing id.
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

public final class CenterHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a child, so changes made through it affect the whole
   * layout root.
   */
  @NonNull
  public final ConstraintLayout mClGoodsFilter;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final PriceRadioButtonView viewPrice;

  private CenterHomeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGoodsFilter, @NonNull RadioGroup mRgRank,
      @NonNull RadioButton rbDef, @NonNull RadioButton rbFollow, @NonNull RadioButton rbSale,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.mClGoodsFilter = mClGoodsFilter;
    this.mRgRank = mRgRank;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbSale = rbSale;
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
  public static CenterHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until some later code gives it params or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params. The optional addView
    // below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.center_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterHomeGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself stands in for mClGoodsFilter, so there is no lookup and no id recorded for
      // it. The cast throws ClassCastException before any child is checked if the root is not a
      // ConstraintLayout.
      ConstraintLayout mClGoodsFilter = (ConstraintLayout) rootView;

      // id is reassigned before every lookup. Without that, the error below would name an earlier
      // view instead of the one that failed.
      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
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

      id = R.id.rbSale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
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

      return new CenterHomeGoodsBinding((ConstraintLayout) rootView, mClGoodsFilter, mRgRank, rbDef,
          rbFollow, rbSale, tvChoose, tvIconChoose, viewChoose, viewPrice);
    }
    // Example: if rbFollow is missing, the break leaves id at R.id.rbFollow, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
