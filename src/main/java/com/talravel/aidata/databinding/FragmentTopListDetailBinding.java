/*
 * Holds typed references to the views of the fragment_top_list_detail layout: a ConstraintLayout
 * root and twelve required child views. Both inflate overloads end in bind. bind looks up each
 * child by id and throws at the first one it cannot find; otherwise it hands the root and every
 * child to the private constructor. The fields are final and are set only there, so a binding
 * keeps exactly the views it was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTopListDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final RadioButton mRbDay;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final TextView tvChoose;

  private FragmentTopListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBar, @NonNull RadioButton mRbDay, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbWeek, @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvCategoryTitle, @NonNull IconFontTextView mTvChoose,
      @NonNull IconFontTextView mTvDown, @NonNull View mViewCategory, @NonNull View mViewChoose,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClBar = mClBar;
    this.mRbDay = mRbDay;
    this.mRbMonth = mRbMonth;
    this.mRbWeek = mRbWeek;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvChoose = mTvChoose;
    this.mTvDown = mTvDown;
    this.mViewCategory = mViewCategory;
    this.mViewChoose = mViewChoose;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach. Here parent only supplies layout
    // params during inflation, and the attach happens below with addView. This way the returned
    // view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_top_list_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopListDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one leaves the block with its id.
    int id;
    // The block ends with a return, so only a break can lead to the code after it, and that code
    // runs only when a lookup failed.
    missingId: {
      id = R.id.mClBar;
      // findChildViewById searches below the root. Its result is cast to the declared type on
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mRbDay;
      RadioButton mRbDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbDay == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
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

      // This id comes from com.talravel.filter_ease's R class rather than this module's R.
      // Renaming or removing it there breaks this line at compile time, not at bind time.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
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

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new FragmentTopListDetailBinding((ConstraintLayout) rootView, mClBar, mRbDay, mRbMonth,
          mRbWeek, mRgRank, mRvList, mTvCategoryTitle, mTvChoose, mTvDown, mViewCategory,
          mViewChoose, tvChoose);
    }
    // The lookups run in field order, so when several views are missing only the first one is
    // named. The name has the form package:type/entry, for example
    // com.talravel.aidata:id/mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
