/*
 * Binds the frag_home_main_site layout, whose ConstraintLayout root holds six required children.
 * These are a constraint Group, an icon text view, a RecyclerView, two plain Views and a
 * ControlScrollViewPager. Either inflate overload produces the view tree and passes it to bind.
 * bind checks each ID in a fixed order and either returns a holder with every field set or throws
 * a NullPointerException naming the first ID it could not find. getRoot returns the root exactly
 * as it was bound.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragHomeMainSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group mGroupStyleDown;

  @NonNull
  public final IconFontTextView mItvStyleDown;

  @NonNull
  public final RecyclerView mRvTab;

  /**
   * Both mViewBgExpand and mViewStyleDown are typed as plain View, so they expose only View's API
   * whatever widget the layout uses.
   */
  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewStyleDown;

  /**
   * The ViewPager is bound as the project's own ControlScrollViewPager, so the layout must declare
   * that class or a subclass of it under mVp.
   */
  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Parameter order must match the arguments in bind's return. The two adjacent View parameters
   * could be swapped without a compile error, which would bind the wrong views.
   */
  private FragHomeMainSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupStyleDown, @NonNull IconFontTextView mItvStyleDown,
      @NonNull RecyclerView mRvTab, @NonNull View mViewBgExpand, @NonNull View mViewStyleDown,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mGroupStyleDown = mGroupStyleDown;
    this.mItvStyleDown = mItvStyleDown;
    this.mRvTab = mRvTab;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewStyleDown = mViewStyleDown;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeMainSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeMainSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home_main_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeMainSiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding its ID, so the reported ID is the
    // earliest absent one in this order. If both mRvTab and mVp are absent, for example, mRvTab is
    // named.
    missingId: {
      id = R.id.mGroupStyleDown;
      // A Group is found under the root like any other view, so the layout must declare it with
      // this ID.
      Group mGroupStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mGroupStyleDown == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mItvStyleDown;
      IconFontTextView mItvStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mItvStyleDown == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. All six
      // children have already been checked non-null.
      return new FragHomeMainSiteBinding((ConstraintLayout) rootView, mGroupStyleDown,
          mItvStyleDown, mRvTab, mViewBgExpand, mViewStyleDown, mVp);
    }
    // Reached only after a break; the ID's full resource name goes into the exception message so
    // the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
