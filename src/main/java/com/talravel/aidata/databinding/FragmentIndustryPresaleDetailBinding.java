/*
 * Holds typed references to the views of the fragment_industry_presale_detail layout: a
 * LinearLayout root with twelve required children, among them a SwipeRefreshLayout and a
 * RecyclerView. The inflate overloads produce the view tree and pass its root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only when all twelve exist.
 * Otherwise it throws a NullPointerException naming the first id not found, so no instance ever
 * holds a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentIndustryPresaleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  @NonNull
  public final View viewChoose;

  /**
   * Only bind calls this, so every argument arrives already checked for null.
   */
  private FragmentIndustryPresaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull IconFontTextView mIconRank,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvRank, @NonNull TextView mTvTitle,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose, @NonNull View viewChoose) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mIconRank = mIconRank;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvTitle = mTvTitle;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
    this.viewChoose = viewChoose;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout, and every field is a view inside
   * this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentIndustryPresaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryPresaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, because attaching through the
    // inflater would return the parent, and bind would then cast and search the parent.
    View root = inflater.inflate(R.layout.fragment_industry_presale_detail, parent, false);
    // Manual attach after inflation, which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout at the end, so a view of another type throws
   * ClassCastException even when all twelve ids are found.
   */
  @NonNull
  public static FragmentIndustryPresaleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if mSwList is missing, the lookups for mClRank, mIconRank and mRvList succeed,
    // then id is set to R.id.mSwList and its lookup returns null. The break leaves with that id,
    // and the remaining eight views are never searched.
    missingId: {
      id = R.id.mClRank;
      // findChildViewById searches the views beneath rootView, excluding rootView itself, and
      // returns null when none has the id.
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      View viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new FragmentIndustryPresaleDetailBinding((LinearLayout) rootView, mClRank, mIconRank,
          mRvList, mSwList, mTvLibChooseNum, mTvRank, mTvTitle, mViewLibRight, mViewRank, tvChoose,
          tvIconChoose, viewChoose);
    }
    // getResourceName yields the package:id/entry form, so in the case above the message ends with
    // id/mSwList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
