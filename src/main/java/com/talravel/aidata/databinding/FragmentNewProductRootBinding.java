/*
 * Binds the fragment_new_product_root layout: a ConstraintLayout root holding a SlideTabLayout, a
 * ControlScrollViewPager and a plain View. inflate builds the tree and passes it to bind. bind
 * resolves the three children by id and throws a NullPointerException naming the first one absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.widget.SlideTabLayout;

public final class FragmentNewProductRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideTabLayout mTabLayout;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final View space;

  /**
   * Called only from bind, with views already checked for null.
   */
  private FragmentNewProductRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideTabLayout mTabLayout, @NonNull ControlScrollViewPager mVp,
      @NonNull View space) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mVp = mVp;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProductRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProductRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. A non-null parent is used only to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_product_root, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProductRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in the order mTabLayout, mVp, space. With mVp and space both missing, the message
    // names mVp.
    missingId: {
      id = R.id.mTabLayout;
      SlideTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentNewProductRootBinding((ConstraintLayout) rootView, mTabLayout, mVp,
          space);
    }
    // Reached only by a break, so id is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
