/*
 * Binds the item_goods_choose_presell_day layout, a FrameLayout root holding one text view, to
 * typed fields. inflate creates the tree and passes its root to bind. bind finds tvContent by id
 * and builds the binding only if it exists. Otherwise it throws a NullPointerException naming the
 * id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemGoodsChoosePresellDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to make an instance and tvContent is always non-null.
   */
  private ItemGoodsChoosePresellDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChoosePresellDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChoosePresellDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the separate addView attaches on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_choose_presell_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChoosePresellDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break always reports tvContent's id.
    missingId: {
      id = R.id.tvContent;
      // The root itself is not searched, only its descendants.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a FrameLayout.
      return new ItemGoodsChoosePresellDayBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
