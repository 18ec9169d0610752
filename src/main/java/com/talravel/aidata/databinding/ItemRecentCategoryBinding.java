/*
 * Binds the item_recent_category layout, whose ConstraintLayout root must contain a TextView with
 * id mTvRecentCategory. Both inflate overloads end in bind, which returns a binding over the root
 * and that child or throws when the child cannot be found.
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

public final class ItemRecentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvRecentCategory;

  private ItemRecentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvRecentCategory) {
    this.rootView = rootView;
    this.mTvRecentCategory = mTvRecentCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView call below attaches the view and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvRecentCategory;
      TextView mTvRecentCategory = ViewBindings.findChildViewById(rootView, R.id.mTvRecentCategory);
      if (mTvRecentCategory == null) {
        break missingId;
      }

      // This is reached only after the lookup succeeds. The cast requires the root passed to bind
      // to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new ItemRecentCategoryBinding((ConstraintLayout) rootView, mTvRecentCategory);
    }
    // Converts the numeric id into its resource name so that the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
