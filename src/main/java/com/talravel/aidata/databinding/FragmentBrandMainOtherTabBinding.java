/*
 * Binds the fragment_brand_main_other_tab layout, a ConstraintLayout root holding a RecyclerView
 * and a ViewPager, to final fields. The inflate overloads build the tree and pass it to bind. bind
 * looks up both children by id in order and throws, naming the id, if either is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;

public final class FragmentBrandMainOtherTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvTab;

  @NonNull
  public final ViewPager mVp;

  private FragmentBrandMainOtherTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvTab, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mRvTab = mRvTab;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandMainOtherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandMainOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_brand_main_other_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandMainOtherTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the error message.
    // mRvTab is checked first, so if both views are missing only mRvTab is named.
    missingId: {
      id = R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Unlike a cast made before the lookups, this ConstraintLayout cast happens only after both
      // succeed. A root of the wrong type therefore fails with ClassCastException only when both
      // children were found.
      return new FragmentBrandMainOtherTabBinding((ConstraintLayout) rootView, mRvTab, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
