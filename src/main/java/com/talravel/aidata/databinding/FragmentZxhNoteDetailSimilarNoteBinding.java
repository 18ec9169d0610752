/*
 * Binds the fragment_zxh_note_detail_similar_note layout, whose FrameLayout root doubles as the
 * mFlContent view. Both fields therefore refer to the same object, and bind performs no id lookup.
 * Both inflate overloads end in bind.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentZxhNoteDetailSimilarNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  private FragmentZxhNoteDetailSimilarNoteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFlContent) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhNoteDetailSimilarNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhNoteDetailSimilarNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zxh_note_detail_similar_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhNoteDetailSimilarNoteBinding bind(@NonNull View rootView) {
    // This null check is the only validation. Without it, a null root would pass both casts and
    // produce a binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root rather than found with findChildViewById, which searches only children
    // and would never match the root.
    FrameLayout mFlContent = (FrameLayout) rootView;

    return new FragmentZxhNoteDetailSimilarNoteBinding((FrameLayout) rootView, mFlContent);
  }
}
