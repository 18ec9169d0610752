/*
 * Binds dialog_bottom_recommend, a LinearLayout root with two TextViews. The root doubles as the
 * mLl field, so bind only searches for the two text views and throws naming whichever id is
 * missing first. Both inflate overloads end in bind.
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

public final class DialogBottomRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvBottomTips;

  @NonNull
  public final TextView mTvEdit;

  private DialogBottomRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvBottomTips, @NonNull TextView mTvEdit) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvBottomTips = mTvBottomTips;
    this.mTvEdit = mTvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new root is returned. When attachToParent is true, the
    // step below adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search, so leaving this block leaves it naming the first missing view.
    // mTvBottomTips is checked before mTvEdit.
    missingId: {
      // Because the cast comes first, a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvBottomTips;
      TextView mTvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomTips == null) {
        break missingId;
      }

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      return new DialogBottomRecommendBinding((LinearLayout) rootView, mLl, mTvBottomTips, mTvEdit);
    }
    // For example, if only mTvEdit is absent, id is R.id.mTvEdit here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
