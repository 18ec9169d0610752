/*
 * Binds layout adapter_zxh_note_detail_tag, whose root is itself a TextView with no child views to
 * look up. The inflate overloads lead to bind, which only checks the root for null and casts it.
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

public final class AdapterZxhNoteDetailTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterZxhNoteDetailTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhNoteDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhNoteDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zxh_note_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhNoteDetailTagBinding bind(@NonNull View rootView) {
    // With no children to find, the null check on the root is the only test before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView; getRoot then returns this
    // same TextView.
    return new AdapterZxhNoteDetailTagBinding((TextView) rootView);
  }
}
