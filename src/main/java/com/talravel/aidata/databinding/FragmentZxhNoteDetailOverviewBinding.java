/*
 * Wraps the fragment_zxh_note_detail_overview layout, whose only bound view is its
 * NestedScrollView root. Both inflate overloads end in bind, which looks up no child ids, so bind
 * can never fail for a missing view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentZxhNoteDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentZxhNoteDetailOverviewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhNoteDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhNoteDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zxh_note_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhNoteDetailOverviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps a null root out of the
    // binding. It fails with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than NestedScrollView throws a ClassCastException here.
    return new FragmentZxhNoteDetailOverviewBinding((NestedScrollView) rootView);
  }
}
