/*
 * Binds the date_picker_section layout, a LinearLayout holding a title TextView and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind finds the two children by
 * ID in order and returns them with the root in final fields, or throws naming the first ID it
 * could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DatePickerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectioTitleTextView;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  private DatePickerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectioTitleTextView, @NonNull RecyclerView sectionRecyclerView) {
    this.rootView = rootView;
    this.sectioTitleTextView = sectioTitleTextView;
    this.sectionRecyclerView = sectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params at this point. Attaching happens on the next
    // lines, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.date_picker_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSectionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.sectioTitleTextView;
      TextView sectioTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectioTitleTextView == null) {
        break missingId;
      }

      // This is checked after the title, so when both views are missing the exception names the
      // title's ID, not this one.
      id = R.id.sectionRecyclerView;
      RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      // This is reached only once both lookups succeed, so neither field is ever null.
      return new DatePickerSectionBinding((LinearLayout) rootView, sectioTitleTextView,
          sectionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
