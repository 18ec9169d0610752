/*
 * Binds the item_goods_first layout, a ConstraintLayout with a text view and a line view, to typed
 * fields. inflate creates the tree and passes its root to bind. bind finds both children by id and
 * builds the binding only if both exist. A missing child makes bind throw a NullPointerException
 * naming it.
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

public final class ItemGoodsFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLeftLine;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemGoodsFirstBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs on the flag alone and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves the missing view's id behind; tvContent
    // is tried before viewLeftLine.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLeftLine;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGoodsFirstBinding((ConstraintLayout) rootView, tvContent, viewLeftLine);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
