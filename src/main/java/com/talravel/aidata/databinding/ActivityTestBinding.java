/*
 * Holds the twelve Button views of layout activity_test under a LinearLayout root. inflate creates
 * the tree and bind fetches each button by id, failing with an exception that names the first id
 * it cannot find, so a returned instance has all twelve set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so a layout with a different root
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt10;

  @NonNull
  public final Button bt11;

  @NonNull
  public final Button bt12;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  /**
   * Reached only through bind, after every button has been found. The parameter order mirrors the
   * field order used there.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button bt1,
      @NonNull Button bt10, @NonNull Button bt11, @NonNull Button bt12, @NonNull Button bt2,
      @NonNull Button bt3, @NonNull Button bt4, @NonNull Button bt5, @NonNull Button bt6,
      @NonNull Button bt7, @NonNull Button bt8, @NonNull Button bt9) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt12 = bt12;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout's own root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block jumps to the error code after it, with id still naming the
    // view that was not found.
    missingId: {
      // Ids are checked in string order, so bt10, bt11 and bt12 come before bt2. If bt3 and bt11
      // were both missing, the exception would name bt11, because it is checked first.
      id = R.id.bt1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt10;
      Button bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt11;
      Button bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt12;
      Button bt12 = ViewBindings.findChildViewById(rootView, id);
      if (bt12 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      Button bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      Button bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      Button bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      Button bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      Button bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, bt1, bt10, bt11, bt12, bt2, bt3, bt4,
          bt5, bt6, bt7, bt8, bt9);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
