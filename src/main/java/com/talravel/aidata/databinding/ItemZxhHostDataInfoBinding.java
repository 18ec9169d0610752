/*
 * Binds the item_zxh_host_data_info layout, a ConstraintLayout holding one PriceTextView and two
 * TextViews, to typed fields. inflate builds the row and hands its root to bind. bind looks up the
 * three children in the order number, sign, title, and throws a NullPointerException naming the
 * first id that is absent.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemZxhHostDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PriceTextView tvNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  private ItemZxhHostDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceTextView tvNum, @NonNull TextView tvSign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind still receives
    // the row root and not the parent.
    View root = inflater.inflate(R.layout.item_zxh_host_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostDataInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id stays in scope after the block, so the message built below can name whichever lookup
    // broke out.
    missingId: {
      id = R.id.tv_num;
      PriceTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Unlike the two lookups above, this id is referenced through the com.talravel.aidata.common
      // package, so the layout's title view must carry the id of that name.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails here with
      // ClassCastException even when all three children were found.
      return new ItemZxhHostDataInfoBinding((ConstraintLayout) rootView, tvNum, tvSign, tvTitle);
    }
    // The int id is converted to its resource name so the error tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
