/*
 * Binds layout adapter_zxh_pie_item_list: a ConstraintLayout root holding a ProgressBar and three
 * text views, one of them a PriceTextView. The inflate overloads inflate the layout and call bind.
 * bind finds the four children in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

/**
 * The fields are final and come only from bind, so each one refers to a view inside getRoot's
 * layout.
 */
public final class AdapterZxhPieItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbSaleLabel;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PriceTextView tvValue;

  private AdapterZxhPieItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbSaleLabel, @NonNull TextView tvCharacter, @NonNull TextView tvName,
      @NonNull PriceTextView tvValue) {
    this.rootView = rootView;
    this.pbSaleLabel = pbSaleLabel;
    this.tvCharacter = tvCharacter;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhPieItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhPieItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below attaches it only on request and needs
    // parent to be non-null then.
    View root = inflater.inflate(R.layout.adapter_zxh_pie_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhPieItemListBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    // Checks run as pbSaleLabel, tvCharacter, tvName, tvValue, and the first one not found ends
    // the block.
    missingId: {
      id = R.id.pbSaleLabel;
      ProgressBar pbSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (pbSaleLabel == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      PriceTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterZxhPieItemListBinding((ConstraintLayout) rootView, pbSaleLabel,
          tvCharacter, tvName, tvValue);
    }
    // For example, if tvCharacter and tvName are both absent, the block exits at tvCharacter, so
    // only tvCharacter's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
