/*
 * Holds typed references to the views of the fragment_toplist_design layout: a ConstraintLayout
 * root and sixteen required child views, including five radio buttons and their group. inflate
 * builds the view tree and passes its root to bind. bind finds each child by id in field order and
 * throws at the first one missing. Only when all are present does it construct the binding, whose
 * final fields keep those exact views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentToplistDesignBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final RadioButton mRbBrand;

  @NonNull
  public final RadioButton mRbDewu;

  @NonNull
  public final RadioButton mRbIns;

  @NonNull
  public final RadioButton mRbPublished;

  @NonNull
  public final RadioButton mRbXhs;

  @NonNull
  public final RadioGroup mRgType;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewDewu;

  @NonNull
  public final View mViewIns;

  @NonNull
  public final View mViewPublished;

  @NonNull
  public final View mViewXhs;

  /**
   * Five RadioButton and five plain View parameters sit next to each other. The order must match
   * the call in bind, because swapping two of the same type still compiles but wires the wrong
   * view.
   */
  private FragmentToplistDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBar, @NonNull HorizontalScrollView mHsv,
      @NonNull RadioButton mRbBrand, @NonNull RadioButton mRbDewu, @NonNull RadioButton mRbIns,
      @NonNull RadioButton mRbPublished, @NonNull RadioButton mRbXhs,
      @NonNull RadioGroup mRgType, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvCategoryTitle, @NonNull IconFontTextView mTvDown,
      @NonNull View mViewCategory, @NonNull View mViewDewu, @NonNull View mViewIns,
      @NonNull View mViewPublished, @NonNull View mViewXhs) {
    this.rootView = rootView;
    this.mClBar = mClBar;
    this.mHsv = mHsv;
    this.mRbBrand = mRbBrand;
    this.mRbDewu = mRbDewu;
    this.mRbIns = mRbIns;
    this.mRbPublished = mRbPublished;
    this.mRbXhs = mRbXhs;
    this.mRgType = mRgType;
    this.mRvList = mRvList;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvDown = mTvDown;
    this.mViewCategory = mViewCategory;
    this.mViewDewu = mViewDewu;
    this.mViewIns = mViewIns;
    this.mViewPublished = mViewPublished;
    this.mViewXhs = mViewXhs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToplistDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater, so its layout_ attributes
    // in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToplistDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; parent only shapes the
    // root's layout params. Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_toplist_design, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToplistDesignBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block with its id.
    int id;
    // The only exit that reaches the code after this block is a break, because success returns
    // from inside.
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the id of the
      // view not found.
      id = R.id.mClBar;
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mHsv;
      // The found view is cast to HorizontalScrollView on assignment. A view with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mRbBrand;
      RadioButton mRbBrand = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrand == null) {
        break missingId;
      }

      id = R.id.mRbDewu;
      RadioButton mRbDewu = ViewBindings.findChildViewById(rootView, id);
      if (mRbDewu == null) {
        break missingId;
      }

      id = R.id.mRbIns;
      RadioButton mRbIns = ViewBindings.findChildViewById(rootView, id);
      if (mRbIns == null) {
        break missingId;
      }

      id = R.id.mRbPublished;
      RadioButton mRbPublished = ViewBindings.findChildViewById(rootView, id);
      if (mRbPublished == null) {
        break missingId;
      }

      id = R.id.mRbXhs;
      RadioButton mRbXhs = ViewBindings.findChildViewById(rootView, id);
      if (mRbXhs == null) {
        break missingId;
      }

      id = R.id.mRgType;
      RadioGroup mRgType = ViewBindings.findChildViewById(rootView, id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mViewDewu;
      View mViewDewu = ViewBindings.findChildViewById(rootView, id);
      if (mViewDewu == null) {
        break missingId;
      }

      id = R.id.mViewIns;
      View mViewIns = ViewBindings.findChildViewById(rootView, id);
      if (mViewIns == null) {
        break missingId;
      }

      id = R.id.mViewPublished;
      View mViewPublished = ViewBindings.findChildViewById(rootView, id);
      if (mViewPublished == null) {
        break missingId;
      }

      id = R.id.mViewXhs;
      View mViewXhs = ViewBindings.findChildViewById(rootView, id);
      if (mViewXhs == null) {
        break missingId;
      }

      // Casting the root happens only after all sixteen children are found, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new FragmentToplistDesignBinding((ConstraintLayout) rootView, mClBar, mHsv, mRbBrand,
          mRbDewu, mRbIns, mRbPublished, mRbXhs, mRgType, mRvList, mTvCategoryTitle, mTvDown,
          mViewCategory, mViewDewu, mViewIns, mViewPublished, mViewXhs);
    }
    // Lookups run in field order, so only the first missing view is named. The name has the form
    // package:type/entry, for example com.talravel.aidata:id/mHsv.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null field. getResourceName above throws
    // Resources.NotFoundException if id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
