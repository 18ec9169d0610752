/*
 * Wraps the fragment_trend_report layout in one object whose final fields hold its root
 * ConstraintLayout and nine views found beneath it. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order and calls the private constructor only after every
 * lookup has succeeded, so no view field of a built binding is null. A layout that lacks any
 * listed id makes bind throw rather than return a partial binding. The object keeps no state
 * beyond these view references.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTrendReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private FragmentTrendReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull IconFontTextView mIconRank, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvRank, @NonNull View mViewChoose, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconRank = mIconRank;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewChoose = mViewChoose;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use the result without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentTrendReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params and the add
    // happens explicitly below; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_trend_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view; for example, if mCl and mIconRank are found but mRvList is not, id holds R.id.mRvList
    // and the message names that view.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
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

      // This id is read from com.talravel.filter_ease.R rather than from the aidata package's
      // resource class that the other lookups use.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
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

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and runs only after all nine
      // lookups have succeeded.
      return new FragmentTrendReportBinding((ConstraintLayout) rootView, mCl, mIconRank, mRvList,
          mSwList, mTvChooseNum, mTvRank, mViewChoose, tvChoose, tvIconChoose);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
