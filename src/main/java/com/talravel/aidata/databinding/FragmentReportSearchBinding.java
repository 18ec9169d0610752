/*
 * Binds the fragment_report_search layout: a FrameLayout root with twelve required children, among
 * them three RadioButtons, a RadioGroup, a RecyclerView, several text views and a Group. inflate
 * builds the view tree and passes the root to bind. bind looks up the children in declaration
 * order, two of them by ids from another module's R class. It either returns the binding or throws
 * naming the first missing id. Each reference is final and set once by the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentReportSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout only after all twelve lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClSort;

  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final IconFontTextView mIconChoose;

  /**
   * The three RadioButtons and mRgRank are separate fields, each found by searching from the root.
   * The binding therefore holds no link between them beyond what the layout itself sets up.
   */
  @NonNull
  public final RadioButton mRbHot;

  @NonNull
  public final RadioButton mRbRecent;

  @NonNull
  public final RadioButton mRbWatched;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvTotalNum;

  @NonNull
  public final View mViewChoose;

  /**
   * Takes the root and the twelve children in the order bind finds them. A new view needs a
   * matching field, parameter, assignment, lookup and constructor argument, all kept in that
   * order.
   */
  private FragmentReportSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClSort, @NonNull Group mGroupChoose,
      @NonNull IconFontTextView mIconChoose, @NonNull RadioButton mRbHot,
      @NonNull RadioButton mRbRecent, @NonNull RadioButton mRbWatched, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvTotalNum, @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mClSort = mClSort;
    this.mGroupChoose = mGroupChoose;
    this.mIconChoose = mIconChoose;
    this.mRbHot = mRbHot;
    this.mRbRecent = mRbRecent;
    this.mRbWatched = mRbWatched;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvTotalNum = mTvTotalNum;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent supplies only layout params, and addView attaches
   * afterwards. That needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentReportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if mRgRank is present but mRvList is absent, id holds R.id.mRvList at the break. The
   * lookups for the four views after it are then skipped.
   */
  @NonNull
  public static FragmentReportSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mRbHot;
      RadioButton mRbHot = ViewBindings.findChildViewById(rootView, id);
      if (mRbHot == null) {
        break missingId;
      }

      id = R.id.mRbRecent;
      RadioButton mRbRecent = ViewBindings.findChildViewById(rootView, id);
      if (mRbRecent == null) {
        break missingId;
      }

      id = R.id.mRbWatched;
      RadioButton mRbWatched = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatched == null) {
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

      // This id comes from the R class of com.talravel.filter_ease, not from the app's own R.
      // Renaming or removing it in that module breaks this line.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      // Uses the same other-module R class as mTvChoose, so the dependency described there applies
      // to this lookup too.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvTotalNum;
      TextView mTvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // Reached only when every lookup, including the two using filter_ease ids, returned
      // non-null.
      return new FragmentReportSearchBinding((FrameLayout) rootView, mClSort, mGroupChoose,
          mIconChoose, mRbHot, mRbRecent, mRbWatched, mRgRank, mRvList, mTvChoose, mTvChooseNum,
          mTvTotalNum, mViewChoose);
    }
    // When the break came from mTvChoose or mTvChooseNum, id holds a filter_ease id. It is
    // resolved through rootView's Resources in the same way as the app's own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
