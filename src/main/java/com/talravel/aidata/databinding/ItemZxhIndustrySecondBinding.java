/*
 * Binds the second-level industry row layout to typed view references. inflate creates the view
 * tree from R.layout.item_zxh_industry_second and always ends in bind. bind locates the selector
 * icon and the industry text beneath the root and keeps them, with the ConstraintLayout root, in
 * final fields. Binding either returns a fully filled holder or throws naming the first id it
 * could not find.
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

public final class ItemZxhIndustrySecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconSelector;

  @NonNull
  public final TextView tvIndustrySecond;

  private ItemZxhIndustrySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconSelector, @NonNull TextView tvIndustrySecond) {
    this.rootView = rootView;
    this.iconSelector = iconSelector;
    this.tvIndustrySecond = tvIndustrySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhIndustrySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached row with no parent, so root layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhIndustrySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that layout params are still generated from parent. The addView
    // below does the attaching only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zxh_industry_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhIndustrySecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, iconSelector then tvIndustrySecond. Any break jumps past the
    // return to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.iconSelector;
      IconFontTextView iconSelector = ViewBindings.findChildViewById(rootView, id);
      if (iconSelector == null) {
        break missingId;
      }

      id = R.id.tvIndustrySecond;
      // findChildViewById is generic, so the TextView type is checked only when the result is
      // assigned. A view of another type under this id raises ClassCastException.
      TextView tvIndustrySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustrySecond == null) {
        break missingId;
      }

      return new ItemZxhIndustrySecondBinding((ConstraintLayout) rootView, iconSelector,
          tvIndustrySecond);
    }
    // The int id is mapped to its resource name, so the message shows a name such as one ending in
    // id/tvIndustrySecond rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
