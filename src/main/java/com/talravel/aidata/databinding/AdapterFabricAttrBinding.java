/*
 * Binds the fabric attribute item layout, a ConstraintLayout with two TextViews for an attribute
 * value and a title, to typed fields. The inflate overloads inflate the layout and pass it to
 * bind, which checks both children and throws on the first one absent.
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

public final class AdapterFabricAttrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAttrValue;

  @NonNull
  public final TextView tvTitle;

  private AdapterFabricAttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAttrValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAttrValue = tvAttrValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFabricAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFabricAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.adapter_fabric_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFabricAttrBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    missingId: {
      id = R.id.tvAttrValue;
      TextView tvAttrValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttrValue == null) {
        break missingId;
      }
      // This id comes from the R class in the com.talravel.aidata.common package rather than this
      // package's R, so the layout's title view must carry that id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new AdapterFabricAttrBinding((ConstraintLayout) rootView, tvAttrValue, tvTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message;
    // this point is reached only through a break above.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
