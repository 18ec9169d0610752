/*
 * Wraps the open trial datasource item, whose layout root is a single TextView, so rootView and
 * tvContent refer to the same view object. The inflate methods build the view and call bind, which
 * casts the root instead of searching for children.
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

public final class ItemOpenTrialDatasourceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemOpenTrialDatasourceBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenTrialDatasourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenTrialDatasourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_trial_datasource, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenTrialDatasourceBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield null, so without this check the binding would silently
    // hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view itself; a root that is not a TextView throws ClassCastException
    // here.
    TextView tvContent = (TextView) rootView;

    return new ItemOpenTrialDatasourceBinding((TextView) rootView, tvContent);
  }
}
