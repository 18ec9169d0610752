/*
 * Binds the item_category_more layout: a LinearLayout root holding one required IconFontTextView,
 * mIvDown. inflate creates the tree, and bind checks for that child. bind then either builds the
 * binding or throws with the resource name of the missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemCategoryMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mIvDown;

  private ItemCategoryMoreBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView mIvDown) {
    this.rootView = rootView;
    this.mIvDown = mIvDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. In that case
    // parent must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.item_category_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvDown;
      // Searches only the root's descendants. A null result means the layout has no view with this
      // ID, which leads to the exception below.
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCategoryMoreBinding((LinearLayout) rootView, mIvDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
