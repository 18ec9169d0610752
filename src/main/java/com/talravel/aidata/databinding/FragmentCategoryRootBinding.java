/*
 * Binds the fragment_category_root layout, a LinearLayout root with one FrameLayout child, to a
 * typed field. bind looks up that child by id and throws, naming the id, if it is absent. The
 * inflate overloads create the tree and then call bind.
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

public final class FragmentCategoryRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants. bind rejects the layout if it is missing.
   */
  @NonNull
  public final FrameLayout mFlContent;

  private FragmentCategoryRootBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCategoryRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new FragmentCategoryRootBinding((LinearLayout) rootView, mFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
