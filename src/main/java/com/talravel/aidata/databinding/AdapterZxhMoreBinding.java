/*
 * Binds layout adapter_zxh_more, a ConstraintLayout root with one DropDownView child. The inflate
 * overloads inflate the layout and call bind, which finds that child or throws a
 * NullPointerException naming its ID.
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
import com.talravel.aidata.widget.DropDownView;

public final class AdapterZxhMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownView dvMore;

  private AdapterZxhMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownView dvMore) {
    this.rootView = rootView;
    this.dvMore = dvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent only if attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_zxh_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhMoreBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    // The block exits early only when dvMore is absent, so the ID named afterwards is always
    // dvMore's.
    missingId: {
      id = R.id.dvMore;
      DropDownView dvMore = ViewBindings.findChildViewById(rootView, id);
      if (dvMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AdapterZxhMoreBinding((ConstraintLayout) rootView, dvMore);
    }
    // The resource name gives a readable message in place of the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
