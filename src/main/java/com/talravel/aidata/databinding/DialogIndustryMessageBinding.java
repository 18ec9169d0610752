/*
 * Binds three text views of the dialog_industry_message layout under a ConstraintLayout root;
 * inflate builds the tree and bind resolves and checks each child, throwing if one is absent.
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

public final class DialogIndustryMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOpenIndustry;

  @NonNull
  public final TextView tvOpenIndustryLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogIndustryMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOpenIndustry, @NonNull TextView tvOpenIndustryLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOpenIndustry = tvOpenIndustry;
    this.tvOpenIndustryLabel = tvOpenIndustryLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndustryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndustryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_industry_message, parent, false);
    // addView is only reached when attachToParent is true, and a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndustryMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in this order, and id is updated before each search so the exception
      // after the block names the first view not found.
      id = R.id.tv_open_industry;
      TextView tvOpenIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenIndustry == null) {
        break missingId;
      }

      id = R.id.tv_open_industry_label;
      TextView tvOpenIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenIndustryLabel == null) {
        break missingId;
      }

      // This id comes from com.talravel.aidata.common.R, not the module's own R; it is searched
      // for like the others.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogIndustryMessageBinding((ConstraintLayout) rootView, tvOpenIndustry,
          tvOpenIndustryLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
