/*
 * Binds the small layout_tiktok_host_next layout, a LinearLayout root holding an IconFontTextView
 * mNext and a TextView mTvName. The cargo-profile binding calls bind on two included views, so
 * both of those must pass these same checks. Used on its own, either inflate overload inflates the
 * layout and runs bind on the new root.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutTiktokHostNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mNext;

  @NonNull
  public final TextView mTvName;

  private LayoutTiktokHostNextBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView mNext,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mNext = mNext;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokHostNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokHostNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView below attaches the root only when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tiktok_host_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokHostNextBinding bind(@NonNull View rootView) {
    int id;
    // mNext is checked before mTvName, so when both are absent the exception names mNext.
    missingId: {
      id = R.id.mNext;
      IconFontTextView mNext = ViewBindings.findChildViewById(rootView, id);
      if (mNext == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // Because of the cast, bind on a view that is not a LinearLayout throws ClassCastException
      // even if both children exist.
      return new LayoutTiktokHostNextBinding((LinearLayout) rootView, mNext, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
