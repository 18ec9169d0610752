/*
 * Binds fragment_zxh_streamer_lib_title to its LinearLayout root and one required child, the
 * mFlContent FrameLayout. inflate produces the tree and passes it to bind. bind looks the child up
 * by id and throws a NullPointerException naming that id when the child is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentZxhStreamerLibTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  private FragmentZxhStreamerLibTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFlContent) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhStreamerLibTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhStreamerLibTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. When attachToParent is true, the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_streamer_lib_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhStreamerLibTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the error path with id still set to
    // R.id.mFlContent.
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      // The cast runs only after the child is found, and it fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentZxhStreamerLibTitleBinding((LinearLayout) rootView, mFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
