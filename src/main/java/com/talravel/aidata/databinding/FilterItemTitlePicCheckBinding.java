/*
 * Binds a row made of an image view, a text view and a mask view under a ConstraintLayout root.
 * inflate passes the inflated root to bind. bind finds the three children in order and builds the
 * binding, or throws naming the first absent ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FilterItemTitlePicCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMaskCheck;

  private FilterItemTitlePicCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvCheck, @NonNull TextView tvTitle, @NonNull View viewMaskCheck) {
    this.rootView = rootView;
    this.mIvCheck = mIvCheck;
    this.tvTitle = tvTitle;
    this.viewMaskCheck = viewMaskCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitlePicCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitlePicCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. Attaching happens below, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.filter_item_title_pic_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitlePicCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvCheck;
      ImageView mIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mIvCheck == null) {
        break missingId;
      }

      // This ID comes from the aidata.common R class, so the title view in the layout must use
      // that module's ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewMaskCheck;
      View viewMaskCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskCheck == null) {
        break missingId;
      }

      return new FilterItemTitlePicCheckBinding((ConstraintLayout) rootView, mIvCheck, tvTitle,
          viewMaskCheck);
    }
    // id still holds the last ID tried, which is the absent one, because each lookup sets it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
