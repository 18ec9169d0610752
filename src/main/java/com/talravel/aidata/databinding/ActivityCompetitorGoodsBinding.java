/*
 * Wraps the activity_competitor_goods layout: inflate builds it, bind resolves thirteen children
 * under a FrameLayout root, and the constructor stores them. One child is handled differently. The
 * view found under layoutCenter is handed to CenterCompetitorHotGoodsBinding.bind, and the binding
 * that call returns is kept instead of the raw view. Views inside that part of the layout are
 * therefore reached through the layoutCenter field's own binding. FloatingActionButton here is the
 * app's widget class, imported from its common widget package.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityCompetitorGoodsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablGoods;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout cltGoods;

  /**
   * The type comes from the app's common widget package, not the Material component of the same
   * simple name, so the layout must declare that class for the assignment in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Holds a binding object rather than a View; the view it was built from is not stored separately
   * in this class.
   */
  @NonNull
  public final CenterCompetitorHotGoodsBinding layoutCenter;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar tbActionBar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewCollapsingToolBg;

  /**
   * Root first, then children in lookup order, with the nested binding in layoutCenter's place;
   * several View-typed parameters would accept each other's arguments, so order matters.
   */
  private ActivityCompetitorGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablGoods, @NonNull ConstraintLayout clToolbar,
      @NonNull CollapsingToolbarLayout cltGoods, @NonNull FloatingActionButton fabTop,
      @NonNull FrameLayout flRoot, @NonNull CenterCompetitorHotGoodsBinding layoutCenter,
      @NonNull LinearLayout llContent, @NonNull IconFontTextView mTvBack,
      @NonNull RecyclerView rvGoodsList, @NonNull View statusBar, @NonNull Toolbar tbActionBar,
      @NonNull TextView tvSubTitle, @NonNull View viewCollapsingToolBg) {
    this.rootView = rootView;
    this.ablGoods = ablGoods;
    this.clToolbar = clToolbar;
    this.cltGoods = cltGoods;
    this.fabTop = fabTop;
    this.flRoot = flRoot;
    this.layoutCenter = layoutCenter;
    this.llContent = llContent;
    this.mTvBack = mTvBack;
    this.rvGoodsList = rvGoodsList;
    this.statusBar = statusBar;
    this.tbActionBar = tbActionBar;
    this.tvSubTitle = tvSubTitle;
    this.viewCollapsingToolBg = viewCollapsingToolBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned and parent only supplies layout
    // params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_competitor_goods, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitorGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out to the error code after this block, skipping the
    // return.
    missingId: {
      id = R.id.ablGoods;
      AppBarLayout ablGoods = ViewBindings.findChildViewById(rootView, R.id.ablGoods);
      if (ablGoods == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, R.id.clToolbar);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cltGoods;
      CollapsingToolbarLayout cltGoods = ViewBindings.findChildViewById(rootView, R.id.cltGoods);
      if (cltGoods == null) {
        break missingId;
      }

      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, R.id.fabTop);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, R.id.flRoot);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      // Found as a plain View; only its presence is checked here, and the nested bind below
      // decides what it must contain.
      View layoutCenter = ViewBindings.findChildViewById(rootView, R.id.layoutCenter);
      if (layoutCenter == null) {
        break missingId;
      }
      // Only this subtree is passed, not rootView. If the nested bind throws, the exception leaves
      // this method directly and the missing-id message below is not built.
      CenterCompetitorHotGoodsBinding binding_layoutCenter = CenterCompetitorHotGoodsBinding.bind(layoutCenter);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, R.id.rvGoodsList);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, R.id.statusBar);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tbActionBar;
      Toolbar tbActionBar = ViewBindings.findChildViewById(rootView, R.id.tbActionBar);
      if (tbActionBar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.viewCollapsingToolBg;
      View viewCollapsingToolBg = ViewBindings.findChildViewById(rootView, R.id.viewCollapsingToolBg);
      if (viewCollapsingToolBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new ActivityCompetitorGoodsBinding((FrameLayout) rootView, ablGoods, clToolbar,
          cltGoods, fabTop, flRoot, binding_layoutCenter, llContent, mTvBack, rvGoodsList, statusBar,
          tbActionBar, tvSubTitle, viewCollapsingToolBg);
    }
    // For example, if rvGoodsList is absent, the lookups from ablGoods through mTvBack succeed and
    // the nested binding has already been built. id then equals R.id.rvGoodsList, and the message
    // names that entry in the form package:id/rvGoodsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
