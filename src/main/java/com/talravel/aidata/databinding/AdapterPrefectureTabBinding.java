/*
 * Binds the adapter_prefecture_tab layout: a ConstraintLayout root with the TextViews tvContent
 * and tvIdentify. The inflate overloads inflate the layout and pass it to bind. bind looks up
 * tvContent, then tvIdentify, and either builds the instance or throws NullPointerException naming
 * the first id missing.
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

public final class AdapterPrefectureTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdentify;

  /**
   * Both view parameters are TextView, so swapping them compiles but binds each field to the other
   * view.
   */
  private AdapterPrefectureTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvIdentify) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIdentify = tvIdentify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrefectureTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrefectureTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. parent.addView runs only on request, and with
    // attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.adapter_prefecture_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrefectureTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tvContent is searched first, so a layout lacking both views reports tvContent. tvIdentify
      // is searched only once tvContent is found.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. A root of another
      // type then ends in ClassCastException.
      return new AdapterPrefectureTabBinding((ConstraintLayout) rootView, tvContent, tvIdentify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
