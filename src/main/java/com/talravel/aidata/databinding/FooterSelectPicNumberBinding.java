/*
 * Binds the footer_select_pic_number layout: its LinearLayout root plus one required TextView,
 * mTvNum, found by ID beneath that root. Both inflate overloads end in bind. If mTvNum is absent,
 * bind throws a NullPointerException that names the ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FooterSelectPicNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvNum;

  private FooterSelectPicNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvNum) {
    this.rootView = rootView;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSelectPicNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSelectPicNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it; a true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_select_pic_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSelectPicNumberBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break out of this block always reports R.id.mTvNum.
    missingId: {
      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FooterSelectPicNumberBinding((LinearLayout) rootView, mTvNum);
    }
    // Resolves the unfound ID to its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
