/*
 * Binds the center_competitor_hot_goods layout: a ConstraintLayout root holding a RadioGroup, four
 * RadioButtons, a PriceRadioButtonView, two text views and a plain View. inflate creates the views
 * and hands the root to bind. bind resolves each of the nine children by id and stops at the first
 * missing one. Callers get either a binding whose fields are all non-null or a
 * NullPointerException naming that id.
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

public final class CenterCompetitorHotGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup llGoods;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final RadioButton tvFollowSell;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final RadioButton tvNewSell;

  @NonNull
  public final RadioButton tvRankDef;

  @NonNull
  public final RadioButton tvRankSell;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final PriceRadioButtonView viewPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private CenterCompetitorHotGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup llGoods, @NonNull TextView tvChoose, @NonNull RadioButton tvFollowSell,
      @NonNull IconFontTextView tvIconChoose, @NonNull RadioButton tvNewSell,
      @NonNull RadioButton tvRankDef, @NonNull RadioButton tvRankSell, @NonNull View viewChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.llGoods = llGoods;
    this.tvChoose = tvChoose;
    this.tvFollowSell = tvFollowSell;
    this.tvIconChoose = tvIconChoose;
    this.tvNewSell = tvNewSell;
    this.tvRankDef = tvRankDef;
    this.tvRankSell = tvRankSell;
    this.viewChoose = viewChoose;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCompetitorHotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params, so
    // use the three-argument overload when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCompetitorHotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are computed. Attaching is left to the check
    // below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.center_competitor_hot_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCompetitorHotGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in the
      // sequence is reported.
      id = R.id.llGoods;
      RadioGroup llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvFollowSell;
      RadioButton tvFollowSell = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSell == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      id = R.id.tvNewSell;
      RadioButton tvNewSell = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSell == null) {
        break missingId;
      }

      id = R.id.tvRankDef;
      RadioButton tvRankDef = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDef == null) {
        break missingId;
      }

      id = R.id.tvRankSell;
      RadioButton tvRankSell = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSell == null) {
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

      // The root is cast rather than looked up. A layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException, but only after all child lookups have
      // passed.
      return new CenterCompetitorHotGoodsBinding((ConstraintLayout) rootView, llGoods, tvChoose,
          tvFollowSell, tvIconChoose, tvNewSell, tvRankDef, tvRankSell, viewChoose, viewPrice);
    }
    // Example: if tvRankDef is missing, id was last set to R.id.tvRankDef, so the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
