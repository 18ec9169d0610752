/*
 * Binds the industry search-result row layout to typed view references. The two inflate overloads
 * build the view tree from R.layout.item_zxh_industry_search_result and pass its root to bind.
 * bind looks up the selector icon and the result text by id and stores them, with the
 * ConstraintLayout root, in a holder whose fields never change. A missing id stops binding with a
 * NullPointerException, so callers never get a half-filled holder.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.InnerTextView;

public final class ItemZxhIndustrySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconSelector;

  @NonNull
  public final InnerTextView tvResult;

  private ItemZxhIndustrySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconSelector, @NonNull InnerTextView tvResult) {
    this.rootView = rootView;
    this.iconSelector = iconSelector;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhIndustrySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the layout's root have no container to resolve
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhIndustrySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params that suit the
    // parent's type, while the attach step stays in this method. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_zxh_industry_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhIndustrySearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found. If both views are absent, only iconSelector is reported.
    missingId: {
      id = R.id.iconSelector;
      IconFontTextView iconSelector = ViewBindings.findChildViewById(rootView, id);
      if (iconSelector == null) {
        break missingId;
      }

      id = R.id.tvResult;
      InnerTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a ConstraintLayout.
      return new ItemZxhIndustrySearchResultBinding((ConstraintLayout) rootView, iconSelector,
          tvResult);
    }
    // getResourceName turns the int id back into a readable name ending in, for example,
    // id/tvResult, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
