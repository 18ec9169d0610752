/*
 * Binds the item_recommend_tag_dialog_button layout, whose root is itself an AutoFitTextView, so
 * the root and mTvTag refer to the same object. No child lookup is made, so bind never reports a
 * missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.AutoFitTextView;

import java.util.Objects;

public final class ItemRecommendTagDialogButtonBinding implements ViewBinding {
  @NonNull
  private final AutoFitTextView rootView;

  @NonNull
  public final AutoFitTextView mTvTag;

  private ItemRecommendTagDialogButtonBinding(@NonNull AutoFitTextView rootView,
      @NonNull AutoFitTextView mTvTag) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
  }

  @Override
  @NonNull
  public AutoFitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTagDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTagDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_tag_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTagDialogButtonBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView before the cast. A root of any other
    // type fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    AutoFitTextView tvTagName = (AutoFitTextView) rootView;

    return new ItemRecommendTagDialogButtonBinding((AutoFitTextView) rootView, tvTagName);
  }
}
