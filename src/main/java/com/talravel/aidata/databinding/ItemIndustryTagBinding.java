/*
 * Binds the item_industry_tag layout, whose root is itself a TextView, so there are no child
 * lookups and rootView and tvName refer to the same object. inflate builds the view from the
 * resource and passes it to bind, which only casts it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemIndustryTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemIndustryTagBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryTagBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure this method checks, and it is
    // reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so the layout's root must be a TextView or this cast throws.
    TextView tvName = (TextView) rootView;

    return new ItemIndustryTagBinding((TextView) rootView, tvName);
  }
}
