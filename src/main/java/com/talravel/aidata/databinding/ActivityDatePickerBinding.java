/*
 * Inflates the activity_date_picker layout, whose root is a RelativeLayout, and exposes eight of
 * its views as final fields. Inflate leads into bind, which finds each view by id in field order,
 * casts the root and hands the results to the private constructor. The first id without a matching
 * view ends the lookups and is reported by resource name in a NullPointerException, so a returned
 * binding always has every view set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityDatePickerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that class and bind requires the inflated root to be
   * one.
   */
  private final RelativeLayout rootView;

  public final ImageView closeButton;

  public final TextView confirmButton;

  public final RecyclerView datePickerRecyclerView;

  public final TextView endDateTextView;

  /**
   * This is the platform android.widget.GridLayout, so the view with this id must be that exact
   * class hierarchy; another GridLayout class would fail the cast in bind.
   */
  public final GridLayout headerListView;

  public final RelativeLayout mBottomView;

  public final TextView startDateTextView;

  public final RelativeLayout titleBar;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private ActivityDatePickerBinding(RelativeLayout rootView, ImageView closeButton,
      TextView confirmButton, RecyclerView datePickerRecyclerView, TextView endDateTextView,
      GridLayout headerListView, RelativeLayout mBottomView, TextView startDateTextView,
      RelativeLayout titleBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.datePickerRecyclerView = datePickerRecyclerView;
    this.endDateTextView = endDateTextView;
    this.headerListView = headerListView;
    this.mBottomView = mBottomView;
    this.startDateTextView = startDateTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both cases;
    // attachToParent true with a null parent cannot reach addView safely, so callers pass a parent
    // whenever they ask to attach.
    View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.datePickerRecyclerView;
      RecyclerView datePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.headerListView;
      GridLayout headerListView = ViewBindings.findChildViewById(rootView, id);
      if (headerListView == null) {
        break missingId;
      }

      id = R.id.mBottomView;
      RelativeLayout mBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomView == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a RelativeLayout
      // surfaces as ClassCastException, not as the missing-view message.
      return new ActivityDatePickerBinding((RelativeLayout) rootView, closeButton, confirmButton,
          datePickerRecyclerView, endDateTextView, headerListView, mBottomView, startDateTextView,
          titleBar);
    }
    // Example: if closeButton is found but confirmButton is not, id holds R.id.confirmButton here,
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
