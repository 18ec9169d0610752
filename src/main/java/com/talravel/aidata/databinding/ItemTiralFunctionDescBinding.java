/*
 * Binds the two required views of its layout, an ImageView and a TextView, under a LinearLayout
 * root. inflate builds the tree detached, optionally adds it to the parent, and then passes the
 * root to bind. bind looks up both children and throws a NullPointerException naming the first
 * missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTiralFunctionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView tvContent;

  private ItemTiralFunctionDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView mSwitch,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.mSwitch = mSwitch;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiralFunctionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiralFunctionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind later casts to LinearLayout.
    // Passing the parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.item_tiral_function_desc, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiralFunctionDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks mSwitch first; if it is missing, the tv_content lookup is skipped and only
    // R.id.mSwitch is reported.
    missingId: {
      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      // The id is spelled tv_content while the field is tvContent, so renaming the id in the
      // layout means changing this reference, not the field.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTiralFunctionDescBinding((LinearLayout) rootView, mSwitch, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
