/*
 * Binds a two-option radio layout whose root is itself a RadioGroupExt holding two RadioButtons.
 * bind checks rb1 and then rb2 by id, stopping at the first one missing with a
 * NullPointerException that carries its resource name. Only after both are found is the root cast
 * into rg. inflate loads the layout, optionally attaches it, and delegates to bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.RadioGroupExt;

public final class FilterItemNoTitle2ColumnsBinding implements ViewBinding {
  @NonNull
  private final RadioGroupExt rootView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RadioGroupExt rg;

  private FilterItemNoTitle2ColumnsBinding(@NonNull RadioGroupExt rootView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroupExt rg) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
  }

  @Override
  @NonNull
  public RadioGroupExt getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemNoTitle2ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemNoTitle2ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_no_title_2_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemNoTitle2ColumnsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both buttons are missing the exception names rb1, not
      // rb2.
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      // The group is not looked up by id; the root view is used directly, which fails with
      // ClassCastException if the root has another type.
      RadioGroupExt rg = (RadioGroupExt) rootView;

      return new FilterItemNoTitle2ColumnsBinding((RadioGroupExt) rootView, rb1, rb2, rg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
