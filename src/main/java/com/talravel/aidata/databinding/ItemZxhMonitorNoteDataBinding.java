/*
 * Binds the small title-and-value row layout to typed references. inflate builds
 * R.layout.item_zxh_monitor_note_data and passes the root to bind. bind finds the title TextView
 * and the value PriceTextView and keeps them with the ConstraintLayout root. The title's id comes
 * from the common module's R class while the value's comes from this app's R, and both are
 * searched beneath the same root.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemZxhMonitorNoteDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PriceTextView tvValue;

  private ItemZxhMonitorNoteDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull PriceTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhMonitorNoteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no parent, so its root layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhMonitorNoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get matching layout params. Attaching is done below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zxh_monitor_note_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhMonitorNoteDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is taken from com.talravel.aidata.common.R, so the layout must use that module's
      // tvTitle id for the lookup to match.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      PriceTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemZxhMonitorNoteDataBinding((ConstraintLayout) rootView, tvTitle, tvValue);
    }
    // Names whichever id failed last, which is tvTitle if the title is absent, since the value
    // lookup never runs in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
