/*
 * Binds the activity_group_sort layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. Most of its views come in
 * pairs, one named with Team and one without, and the binding treats every view the same way.
 * inflate creates the view tree and hands it to bind, which resolves twenty-two children in
 * declaration order, stops at the first absent one, and otherwise builds the instance through the
 * private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityGroupSortBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so callers can use LinearLayout methods on getRoot without casting. The
   * cast in bind enforces this root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field. Its absence fails bind before any later lookup runs, because
   * it is looked up first.
   */
  @NonNull
  public final ConstraintLayout clTeam;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClTeamBottom;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ImageView mIvSelectedAll;

  @NonNull
  public final ImageView mIvTeamSelectedAll;

  @NonNull
  public final ImageView mIvTeamUnSelected;

  @NonNull
  public final ImageView mIvUnSelected;

  @NonNull
  public final RadioButton mRbMine;

  @NonNull
  public final RadioButton mRbTeam;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mTeamRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvSelectAll;

  @NonNull
  public final TextView mTvTeamDelete;

  @NonNull
  public final TextView mTvTeamSelectAll;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mView, mViewSelected and mViewTeamSelected are typed as plain View, so bind accepts any view
   * class under those ids.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final View mViewSelected;

  @NonNull
  public final View mViewTeamSelected;

  /**
   * Parameters follow field declaration order one for one. Adding a view means changing the field,
   * the parameter, the assignment and the call in bind together.
   */
  private ActivityGroupSortBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTeam, @NonNull ConstraintLayout mClBottom,
      @NonNull ConstraintLayout mClTeamBottom, @NonNull ConstraintLayout mClTitle,
      @NonNull ImageView mIvSelectedAll, @NonNull ImageView mIvTeamSelectedAll,
      @NonNull ImageView mIvTeamUnSelected, @NonNull ImageView mIvUnSelected,
      @NonNull RadioButton mRbMine, @NonNull RadioButton mRbTeam, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mTeamRvList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvDelete, @NonNull TextView mTvFinish, @NonNull TextView mTvSelectAll,
      @NonNull TextView mTvTeamDelete, @NonNull TextView mTvTeamSelectAll,
      @NonNull TextView mTvTitle, @NonNull View mView, @NonNull View mViewSelected,
      @NonNull View mViewTeamSelected) {
    this.rootView = rootView;
    this.clTeam = clTeam;
    this.mClBottom = mClBottom;
    this.mClTeamBottom = mClTeamBottom;
    this.mClTitle = mClTitle;
    this.mIvSelectedAll = mIvSelectedAll;
    this.mIvTeamSelectedAll = mIvTeamSelectedAll;
    this.mIvTeamUnSelected = mIvTeamUnSelected;
    this.mIvUnSelected = mIvUnSelected;
    this.mRbMine = mRbMine;
    this.mRbTeam = mRbTeam;
    this.mRvList = mRvList;
    this.mTeamRvList = mTeamRvList;
    this.mTvBack = mTvBack;
    this.mTvDelete = mTvDelete;
    this.mTvFinish = mTvFinish;
    this.mTvSelectAll = mTvSelectAll;
    this.mTvTeamDelete = mTvTeamDelete;
    this.mTvTeamSelectAll = mTvTeamSelectAll;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
    this.mViewSelected = mViewSelected;
    this.mViewTeamSelected = mViewTeamSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. attaching through addView afterwards still
    // lets bind see that root.
    View root = inflater.inflate(R.layout.activity_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With twenty-two lookups in a fixed order, a layout missing only mViewTeamSelected still
    // performs all twenty-one earlier lookups before failing, and the message then names
    // mViewTeamSelected.
    missingId: {
      id = R.id.clTeam;
      ConstraintLayout clTeam = ViewBindings.findChildViewById(rootView, id);
      if (clTeam == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClTeamBottom;
      ConstraintLayout mClTeamBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClTeamBottom == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvSelectedAll;
      ImageView mIvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelectedAll == null) {
        break missingId;
      }

      id = R.id.mIvTeamSelectedAll;
      ImageView mIvTeamSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (mIvTeamSelectedAll == null) {
        break missingId;
      }

      id = R.id.mIvTeamUnSelected;
      ImageView mIvTeamUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvTeamUnSelected == null) {
        break missingId;
      }

      id = R.id.mIvUnSelected;
      ImageView mIvUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnSelected == null) {
        break missingId;
      }

      // mRbMine and mRbTeam are bound as separate fields, and this class adds no grouping or
      // checked-state logic between them.
      id = R.id.mRbMine;
      RadioButton mRbMine = ViewBindings.findChildViewById(rootView, id);
      if (mRbMine == null) {
        break missingId;
      }

      id = R.id.mRbTeam;
      RadioButton mRbTeam = ViewBindings.findChildViewById(rootView, id);
      if (mRbTeam == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTeamRvList;
      RecyclerView mTeamRvList = ViewBindings.findChildViewById(rootView, id);
      if (mTeamRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvSelectAll;
      TextView mTvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectAll == null) {
        break missingId;
      }

      id = R.id.mTvTeamDelete;
      TextView mTvTeamDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamDelete == null) {
        break missingId;
      }

      id = R.id.mTvTeamSelectAll;
      TextView mTvTeamSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeamSelectAll == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewSelected;
      View mViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelected == null) {
        break missingId;
      }

      id = R.id.mViewTeamSelected;
      View mViewTeamSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewTeamSelected == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Several share a type (six TextViews, four
      // ImageViews, four ConstraintLayouts, three Views), so a swap would still compile and hand
      // the wrong view to a field.
      return new ActivityGroupSortBinding((LinearLayout) rootView, clTeam, mClBottom,
          mClTeamBottom, mClTitle, mIvSelectedAll, mIvTeamSelectedAll, mIvTeamUnSelected,
          mIvUnSelected, mRbMine, mRbTeam, mRvList, mTeamRvList, mTvBack, mTvDelete, mTvFinish,
          mTvSelectAll, mTvTeamDelete, mTvTeamSelectAll, mTvTitle, mView, mViewSelected,
          mViewTeamSelected);
    }
    // getResourceName gives the readable name of whichever id was set last before the break, so
    // the exception identifies the single view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
