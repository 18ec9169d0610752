/*
 * Binds the views of layout fragment_worktab_inspiration to twenty-two typed public fields plus a
 * private ConstraintLayout root. Both inflate overloads inflate the layout detached, add it to a
 * parent when asked, and pass it to bind. bind may also be called directly on a view tree inflated
 * elsewhere. It performs the twenty-two lookups in a fixed order and builds the binding only when
 * all succeed; otherwise it throws a NullPointerException naming the first id that failed. Several
 * fields are typed as plain View, so callers must cast to use anything narrower.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.LoadingRootView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentWorktabInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind. The same holds for
   * mVRank, mViewLoadBgTitle and mViewLoadTitle.
   */
  @NonNull
  public final View mCvDef;

  @NonNull
  public final FilterView mFilterView;

  /**
   * The six image fields are bound separately. bind checks RoundImageView for mIvOne, mIvTwo and
   * mIvThree, and plain ImageView for the mIvEmpty ones.
   */
  @NonNull
  public final ImageView mIvEmptyOne;

  @NonNull
  public final ImageView mIvEmptyThree;

  @NonNull
  public final ImageView mIvEmptyTwo;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  /**
   * mRbJoin and mRbMine are found by their own ids, independent of mRgRank. bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton mRbJoin;

  @NonNull
  public final RadioButton mRbMine;

  @NonNull
  public final RadioGroup mRgRank;

  /**
   * Three separate RecyclerView fields. Each needs its own id in the layout, and bind fails on
   * whichever is absent first.
   */
  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final RecyclerView mRvSortList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvDefName;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mVRank;

  @NonNull
  public final View mViewLoadBgTitle;

  @NonNull
  public final View mViewLoadTitle;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final LoadingRootView viewLoading;

  /**
   * Private and called only from bind, with arguments in field order. Any change to the parameter
   * order must be matched in the call at the end of bind.
   */
  private FragmentWorktabInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mCvDef, @NonNull FilterView mFilterView, @NonNull ImageView mIvEmptyOne,
      @NonNull ImageView mIvEmptyThree, @NonNull ImageView mIvEmptyTwo,
      @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull RadioButton mRbJoin, @NonNull RadioButton mRbMine,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvRank,
      @NonNull RecyclerView mRvSortList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvDefName, @NonNull TextView mTvRank, @NonNull View mVRank,
      @NonNull View mViewLoadBgTitle, @NonNull View mViewLoadTitle,
      @NonNull RectShadowView mViewShadow, @NonNull LoadingRootView viewLoading) {
    this.rootView = rootView;
    this.mCvDef = mCvDef;
    this.mFilterView = mFilterView;
    this.mIvEmptyOne = mIvEmptyOne;
    this.mIvEmptyThree = mIvEmptyThree;
    this.mIvEmptyTwo = mIvEmptyTwo;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mRbJoin = mRbJoin;
    this.mRbMine = mRbMine;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mRvSortList = mRvSortList;
    this.mSwList = mSwList;
    this.mTvDefName = mTvDefName;
    this.mTvRank = mTvRank;
    this.mVRank = mVRank;
    this.mViewLoadBgTitle = mViewLoadBgTitle;
    this.mViewLoadTitle = mViewLoadTitle;
    this.mViewShadow = mViewShadow;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentWorktabInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorktabInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_worktab_inspiration, parent, false);
    if (attachToParent) {
      // Adds the root by hand. parent must be non-null here, or a NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorktabInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.mCvDef;
      View mCvDef = ViewBindings.findChildViewById(rootView, id);
      if (mCvDef == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      // Lookups typed as FilterView, RoundImageView, RectShadowView or LoadingRootView succeed
      // only when the view with that id is an instance of that class. Otherwise ClassCastException
      // is thrown at the assignment.
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mIvEmptyOne;
      ImageView mIvEmptyOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmptyOne == null) {
        break missingId;
      }

      id = R.id.mIvEmptyThree;
      ImageView mIvEmptyThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmptyThree == null) {
        break missingId;
      }

      id = R.id.mIvEmptyTwo;
      ImageView mIvEmptyTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmptyTwo == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mRbJoin;
      RadioButton mRbJoin = ViewBindings.findChildViewById(rootView, id);
      if (mRbJoin == null) {
        break missingId;
      }

      id = R.id.mRbMine;
      RadioButton mRbMine = ViewBindings.findChildViewById(rootView, id);
      if (mRbMine == null) {
        break missingId;
      }

      // Example: with mRgRank absent but all earlier views present, ten lookups succeed, and id is
      // R.id.mRgRank when the block is left.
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

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mRvSortList;
      RecyclerView mRvSortList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSortList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvDefName;
      TextView mTvDefName = ViewBindings.findChildViewById(rootView, id);
      if (mTvDefName == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mVRank;
      View mVRank = ViewBindings.findChildViewById(rootView, id);
      if (mVRank == null) {
        break missingId;
      }

      id = R.id.mViewLoadBgTitle;
      View mViewLoadBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoadBgTitle == null) {
        break missingId;
      }

      id = R.id.mViewLoadTitle;
      View mViewLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoadTitle == null) {
        break missingId;
      }

      id = R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Last of the twenty-two lookups. The binding is built only after this one succeeds.
      LoadingRootView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast happens after all lookups. A root of the wrong type therefore surfaces as
      // ClassCastException only when every child was found.
      return new FragmentWorktabInspirationBinding((ConstraintLayout) rootView, mCvDef, mFilterView,
          mIvEmptyOne, mIvEmptyThree, mIvEmptyTwo, mIvOne, mIvThree, mIvTwo, mRbJoin, mRbMine,
          mRgRank, mRvList, mRvRank, mRvSortList, mSwList, mTvDefName, mTvRank, mVRank,
          mViewLoadBgTitle, mViewLoadTitle, mViewShadow, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example package:id/mRgRank for
    // the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
