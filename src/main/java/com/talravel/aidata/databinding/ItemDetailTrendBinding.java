/*
 * Binds the item_detail_trend layout, a ConstraintLayout with one plain View and six text views,
 * one of them an IconFontTextView. Callers inflate through either inflate overload, which both
 * delegate to bind, or pass an existing view to bind. bind resolves all seven children in a fixed
 * order. If any is absent it reports that id instead of building a partly filled binding.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemDetailTrendBinding implements ViewBinding {
/**
 * getRoot returns this field; it is the same object that was handed to bind.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as a plain View, so any widget class carrying the line id is accepted here.
 */
@NonNull
public final View line;

@NonNull
public final TextView tvCategoryName;

@NonNull
public final TextView tvCharacter;

@NonNull
public final IconFontTextView tvIconRight;

@NonNull
public final TextView tvRankNumber;

@NonNull
public final TextView tvSaleLabel;

@NonNull
public final TextView tvSaleValue;

private ItemDetailTrendBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
    @NonNull TextView tvCategoryName, @NonNull TextView tvCharacter,
    @NonNull IconFontTextView tvIconRight, @NonNull TextView tvRankNumber,
    @NonNull TextView tvSaleLabel, @NonNull TextView tvSaleValue) {
  this.rootView = rootView;
  this.line = line;
  this.tvCategoryName = tvCategoryName;
  this.tvCharacter = tvCharacter;
  this.tvIconRight = tvIconRight;
  this.tvRankNumber = tvRankNumber;
  this.tvSaleLabel = tvSaleLabel;
  this.tvSaleValue = tvSaleValue;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDetailTrendBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the inflater has no container to resolve the root's XML layout_ attributes
  // against, so the caller must give the view layout params when adding it.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDetailTrendBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The attach flag is always false here, so inflate returns the new item view itself; attaching
  // is done by hand on the next lines.
  View root = inflater.inflate(R.layout.item_detail_trend, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDetailTrendBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup stores its id before searching. If tvRankNumber is missing, for example, the block
  // exits with id equal to R.id.tvRankNumber, and tvSaleLabel and tvSaleValue are not looked up.
  missingId: {
    id = R.id.line;
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      break missingId;
    }

    id = R.id.tvCategoryName;
    TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
    if (tvCategoryName == null) {
      break missingId;
    }

    id = R.id.tvCharacter;
    TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
    if (tvCharacter == null) {
      break missingId;
    }

    id = R.id.tvIconRight;
    // findChildViewById is generic, so if the view with this id is of some other class, the
    // implicit cast on assignment throws ClassCastException rather than yielding null.
    IconFontTextView tvIconRight = ViewBindings.findChildViewById(rootView, id);
    if (tvIconRight == null) {
      break missingId;
    }

    id = R.id.tvRankNumber;
    TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvRankNumber == null) {
      break missingId;
    }

    id = R.id.tvSaleLabel;
    TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvSaleLabel == null) {
      break missingId;
    }

    id = R.id.tvSaleValue;
    TextView tvSaleValue = ViewBindings.findChildViewById(rootView, id);
    if (tvSaleValue == null) {
      break missingId;
    }

    return new ItemDetailTrendBinding((ConstraintLayout) rootView, line, tvCategoryName,
        tvCharacter, tvIconRight, tvRankNumber, tvSaleLabel, tvSaleValue);
  }
  // getResourceName turns the numeric id into its package:type/entry form, so the message ends in
  // text such as id/tvSaleValue rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
