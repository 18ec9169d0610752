/*
 * Binds the views of the fragment_home_main_detail layout to typed fields so callers can reach
 * them without repeated lookups. Callers get an instance from an inflate method, which inflates
 * the layout and passes its root to bind, or call bind directly on a view that already holds the
 * layout. bind looks up fourteen child views by id in a fixed order, stops at the first one that
 * is absent and throws, and otherwise hands them all to the private constructor, so every field of
 * a built instance refers to a found view.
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

public final class FragmentHomeMainDetailBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind; it is private and reached only through getRoot,
   * while the public fields below are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvTypeDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTypeRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private FragmentHomeMainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGroup, @NonNull IconFontTextView mIvDown,
      @NonNull IconFontTextView mIvTypeDown, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvTypeRank, @NonNull View mViewChoose,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull View mViewType,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    // Only stores the references; the null checks behind the @NonNull marks are done in bind,
    // which is this constructor's only caller.
    this.rootView = rootView;
    this.mClGroup = mClGroup;
    this.mIvDown = mIvDown;
    this.mIvTypeDown = mIvTypeDown;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so after inflate with attachToParent
    // true this is the inflated child, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated standalone and not attached, and LayoutInflater
    // has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated layout root
    // rather than parent, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_home_main_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // The return inside this labeled block is the only success path; each break leaves it with id
    // naming the failed lookup and falls through to the throw below.
    missingId: {
      // Views are checked in this order, so if both mIvDown and mRvList are absent, id still holds
      // R.id.mIvDown when the break runs and only that view is named.
      id = R.id.mClGroup;
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvTypeDown;
      IconFontTextView mIvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvTypeDown == null) {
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

      id = R.id.mTvTypeRank;
      TextView mTvTypeRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeRank == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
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

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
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

      // The root is cast without a check, so bind requires a ConstraintLayout; another view type
      // fails here with ClassCastException after all lookups succeed.
      return new FragmentHomeMainDetailBinding((ConstraintLayout) rootView, mClGroup, mIvDown,
          mIvTypeDown, mRvList, mSwList, mTvLibChooseNum, mTvRank, mTvTypeRank, mViewChoose,
          mViewLibRight, mViewRank, mViewType, tvChoose, tvIconChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
