/*
 * Binds the fragment_tiktok_goods layout to typed fields. Its widgets include an app bar, a
 * sliding tab strip, a ViewPager and a tag list. inflate builds the view tree and passes its root
 * to bind. bind finds each required descendant by id in field order and builds the instance only
 * if all are present; otherwise it throws, naming the first missing id. mCl is not searched for
 * but is the root itself, so mCl and getRoot() refer to the same view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTiktokGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAblTiktok;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final Group mGroupExpand;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIconExpend;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvIconSearch;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as mCl.
   */
  private FragmentTiktokGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAblTiktok, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClTitle, @NonNull Group mGroupExpand,
      @NonNull IconFontTextView mIconDown, @NonNull IconFontTextView mIconExpend,
      @NonNull IconFontTextView mIconMenu, @NonNull SlidingTabLayout mStl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCategoryTitle,
      @NonNull IconFontTextView mTvIconSearch, @NonNull View mViewBgExpand,
      @NonNull View mViewCategory, @NonNull ViewPager mVp, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.mAblTiktok = mAblTiktok;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mGroupExpand = mGroupExpand;
    this.mIconDown = mIconDown;
    this.mIconExpend = mIconExpend;
    this.mIconMenu = mIconMenu;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvIconSearch = mTvIconSearch;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewCategory = mViewCategory;
    this.mVp = mVp;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent for layout params and leaves the view detached; the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static FragmentTiktokGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater and then adds the view to parent itself when asked,
   * so bind always gets the layout's own root. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentTiktokGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiktok_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_tiktok_goods. Lookups stop at the first
   * null and leave that view's id in id. For instance, a layout lacking mVp passes the earlier
   * checks, breaks at mVp, and the exception names R.id.mVp.
   */
  @NonNull
  public static FragmentTiktokGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path below.
    missingId: {
      id = R.id.mAblTiktok;
      AppBarLayout mAblTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mAblTiktok == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and could not return the root, so the root is
      // cast directly. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGroupExpand;
      // Group is a ConstraintLayout helper that is itself a view, so it is found by id like any
      // other child.
      Group mGroupExpand = ViewBindings.findChildViewById(rootView, id);
      if (mGroupExpand == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIconExpend;
      IconFontTextView mIconExpend = ViewBindings.findChildViewById(rootView, id);
      if (mIconExpend == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvIconSearch;
      IconFontTextView mTvIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconSearch == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      return new FragmentTiktokGoodsBinding((ConstraintLayout) rootView, mAblTiktok, mCl, mClTitle,
          mGroupExpand, mIconDown, mIconExpend, mIconMenu, mStl, mTvBack, mTvCategoryTitle,
          mTvIconSearch, mViewBgExpand, mViewCategory, mVp, rvTags);
    }
    // getResourceName gives the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
