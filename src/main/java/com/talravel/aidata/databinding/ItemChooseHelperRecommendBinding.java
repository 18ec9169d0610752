/*
 * Binds the item_choose_helper_recommend layout, a FrameLayout holding two sub-layouts found by
 * id. Each one is wrapped in its own binding class, so callers reach the inner views through
 * mLayoutView and mLayoutViewEnd. bind finds each child, passes it to that binding's bind and
 * stores the result. If either child id is absent, bind throws with that id's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemChooseHelperRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the child found under id mLayoutView.
   */
  @NonNull
  public final LayoutChooseHelperTodayRecommendBinding mLayoutView;

  @NonNull
  public final LayoutChooseTodayRecommendViewEndBinding mLayoutViewEnd;

  private ItemChooseHelperRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutChooseHelperTodayRecommendBinding mLayoutView,
      @NonNull LayoutChooseTodayRecommendViewEndBinding mLayoutViewEnd) {
    this.rootView = rootView;
    this.mLayoutView = mLayoutView;
    this.mLayoutViewEnd = mLayoutViewEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseHelperRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseHelperRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_helper_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseHelperRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mLayoutView;
      // Found as a plain View, because the nested binding's bind takes the untyped view and
      // returns the typed wrapper.
      View mLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutView == null) {
        break missingId;
      }
      // Runs before mLayoutViewEnd is looked up. Anything this nested bind throws is not handled
      // by the labeled block and passes straight to the caller.
      LayoutChooseHelperTodayRecommendBinding binding_mLayoutView = LayoutChooseHelperTodayRecommendBinding.bind(mLayoutView);

      id = R.id.mLayoutViewEnd;
      View mLayoutViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutViewEnd == null) {
        break missingId;
      }
      LayoutChooseTodayRecommendViewEndBinding binding_mLayoutViewEnd = LayoutChooseTodayRecommendViewEndBinding.bind(mLayoutViewEnd);

      // Casting to FrameLayout throws ClassCastException if the layout root is of another type.
      return new ItemChooseHelperRecommendBinding((FrameLayout) rootView, binding_mLayoutView,
          binding_mLayoutViewEnd);
    }
    // Only ids that failed the two lookups above reach here, with id naming whichever of the two
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
