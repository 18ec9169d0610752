/*
 * Binds the fragment_helper_customer_sub_before_page layout to a SlidingTabLayout from the
 * com.flyco tab library, a project ControlScrollViewPager and three choose views. inflate builds
 * the tree and delegates to bind. bind checks the five IDs in a fixed order and builds the binding
 * only when all exist. The first missing one is reported in a thrown NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHelperCustomerSubBeforePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A third-party widget type from the imported com.flyco.tablayout package.
   */
  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  /**
   * Typed as plain View, so only the ID's presence is checked.
   */
  @NonNull
  public final View mViewChoose;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private; only bind constructs instances.
   */
  private FragmentHelperCustomerSubBeforePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mStl, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull View mViewChoose,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mViewChoose = mViewChoose;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperCustomerSubBeforePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperCustomerSubBeforePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached afterwards by addView. A
    // null parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_helper_customer_sub_before_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperCustomerSubBeforePageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mStl;
      // The generic result type comes from this declaration, so a view with this ID but another
      // class throws ClassCastException here.
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mVp;
      // mVp is checked last, so the exception names it only after the four earlier views were
      // found.
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHelperCustomerSubBeforePageBinding((ConstraintLayout) rootView, mStl,
          mTvChoose, mTvIconChoose, mViewChoose, mVp);
    }
    // id names the failed view, e.g. "com.talravel.aidata:id/mVp". An ID absent from these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
