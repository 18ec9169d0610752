/*
 * Holds typed references to a ConstraintLayout root and fourteen of its descendant views so
 * callers can reach them without their own lookups. Both inflate overloads build the tree from
 * R.layout.fragment_home_goods_monitor_tb and pass it to bind. bind resolves every view by id in a
 * fixed order and only then calls the private constructor, so an instance never exists with a null
 * field. If a view is absent, binding stops with a NullPointerException naming the first id that
 * failed.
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

public final class FragmentHomeGoodsMonitorTbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvTypeDown;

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
  public final RecyclerView rvGoodsList;

  @NonNull
  public final SwipeRefreshLayout swGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentHomeGoodsMonitorTbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIvDown,
      @NonNull IconFontTextView mIvTypeDown, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvTypeRank, @NonNull View mViewChoose,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull View mViewType,
      @NonNull RecyclerView rvGoodsList, @NonNull SwipeRefreshLayout swGoodsList,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvDown = mIvDown;
    this.mIvTypeDown = mIvTypeDown;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewType = mViewType;
    this.rvGoodsList = rvGoodsList;
    this.swGoodsList = swGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoodsMonitorTbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflater nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form when a container must size
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGoodsMonitorTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent is used only to
    // derive LayoutParams and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_goods_monitor_tb, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoodsMonitorTbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id holds the lookup that failed;
    // a full run returns from inside the block and never reaches the throw. For example, if
    // mTvRank and tvChoose are both absent, the block breaks at mTvRank, the fifth lookup, and
    // only that id is reported.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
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

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.swGoodsList;
      SwipeRefreshLayout swGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (swGoodsList == null) {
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

      // The cast is reached only after all fourteen lookups succeed, and it succeeds only when the
      // layout's root is a ConstraintLayout.
      return new FragmentHomeGoodsMonitorTbBinding((ConstraintLayout) rootView, mClTitle, mIvDown,
          mIvTypeDown, mTvLibChooseNum, mTvRank, mTvTypeRank, mViewChoose, mViewLibRight, mViewRank,
          mViewType, rvGoodsList, swGoodsList, tvChoose, tvIconChoose);
    }
    // getResourceName turns the stored integer id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
