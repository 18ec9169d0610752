/*
 * Binds fragment_zxh_content: a LinearLayout root holding a FrameLayout and an included layout
 * that gets its own nested binding. bind finds the included view, passes it to
 * LayoutZxhHomeListTitleBinding.bind, and then finds the FrameLayout. Callers therefore reach the
 * included layout's views through mFilterView.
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

public final class FragmentZxhContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LayoutZxhHomeListTitleBinding for the included layout, built inside bind, rather than
   * a view.
   */
  @NonNull
  public final LayoutZxhHomeListTitleBinding mFilterView;

  @NonNull
  public final FrameLayout mFlContent;

  private FragmentZxhContentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutZxhHomeListTitleBinding mFilterView, @NonNull FrameLayout mFlContent) {
    this.rootView = rootView;
    this.mFilterView = mFilterView;
    this.mFlContent = mFlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root, not the parent, is returned. Attaching is
    // left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.mFilterView;
      // Looked up as a plain View, because only the nested binding's bind needs it.
      View mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }
      // The nested bind runs before mFlContent is looked up, so it is attempted even when
      // mFlContent turns out to be missing.
      LayoutZxhHomeListTitleBinding binding_mFilterView = LayoutZxhHomeListTitleBinding.bind(mFilterView);

      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentZxhContentBinding((LinearLayout) rootView, binding_mFilterView,
          mFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
