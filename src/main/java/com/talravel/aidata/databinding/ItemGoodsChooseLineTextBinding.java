/*
 * Binds the item_goods_choose_line_text layout, a FrameLayout root with a line view and a text
 * view, to typed fields. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and builds the binding only if both exist, so instances never hold null views. A
 * missing child makes bind throw with that child's resource name.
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

public final class ItemGoodsChooseLineTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller, and it calls this only after both lookups succeed.
   */
  private ItemGoodsChooseLineTextBinding(@NonNull FrameLayout rootView, @NonNull View mViewLine,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.mViewLine = mViewLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView runs only on the flag, and a null parent
    // with the flag set throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_choose_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseLineTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of the current lookup is stored before each search, so after a break it names the
    // missing view; mViewLine is checked before tvContent.
    missingId: {
      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ItemGoodsChooseLineTextBinding((FrameLayout) rootView, mViewLine, tvContent);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
