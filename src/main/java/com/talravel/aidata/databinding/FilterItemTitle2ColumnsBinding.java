/*
 * Binds a titled two-option filter: a ConstraintLayout root containing a title section, two
 * RadioButtons and a RadioGroupExt. bind looks up each child by id in the order title, rb1, rb2,
 * rg. It wraps the title view in its own FilterItemTitleBinding and throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads load the layout, attach it to parent
 * when asked, and delegate to bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.RadioGroupExt;

public final class FilterItemTitle2ColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the title section rather than a raw view; the title's children are
   * reached through this object.
   */
  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroupExt rg;

  private FilterItemTitle2ColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterItemTitleBinding mClTitle, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroupExt rg) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitle2ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitle2ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_title_2_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitle2ColumnsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.mClTitle;
      // The view is fetched as a plain View and handed to FilterItemTitleBinding.bind. Anything
      // that call throws comes from the title's own binding, not from the missingId path below.
      View mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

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

      id = R.id.rg;
      // Unlike the no-title two-column binding, the group here is a child looked up by id, not the
      // root.
      RadioGroupExt rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new FilterItemTitle2ColumnsBinding((ConstraintLayout) rootView, binding_mClTitle, rb1,
          rb2, rg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
