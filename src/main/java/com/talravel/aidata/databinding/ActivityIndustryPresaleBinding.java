/*
 * Binds activity_industry_presale, whose ConstraintLayout root holds title and subtitle layouts,
 * two IconFontTextViews, a title TextView, a SlidingTabLayout and a ViewPager. inflate builds the
 * layout, and bind resolves seven children by id in order. It stops at the first absent child with
 * a NullPointerException naming it. The root itself is stored twice, as the private root and as
 * mClBg.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityIndustryPresaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final ConstraintLayout mClSubTitle;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ViewPager mVp;

  private ActivityIndustryPresaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBg, @NonNull ConstraintLayout mClSubTitle,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMenu,
      @NonNull SlidingTabLayout mStl, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mClBg = mClBg;
    this.mClSubTitle = mClSubTitle;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndustryPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustryPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView below
    // attaches it, so root stays the inflated layout.
    View root = inflater.inflate(R.layout.activity_industry_presale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustryPresaleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // mClBg is not in this sequence. The seven lookups start at mClSubTitle, so that id is the
      // one reported if every child is missing.
      id = R.id.mClSubTitle;
      ConstraintLayout mClSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClSubTitle == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // root is passed for both the rootView and mClBg parameters.
      return new ActivityIndustryPresaleBinding(root, root, mClSubTitle, mClTitle, mIconMenu, mStl,
          mTvBack, mTvTitle, mVp);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
