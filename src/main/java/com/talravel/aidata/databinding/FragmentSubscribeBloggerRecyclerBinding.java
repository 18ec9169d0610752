/*
 * Binds the views of the fragment_subscribe_blogger_recycler layout to typed final fields. inflate
 * creates the layout and passes its root to bind, and a caller can also call bind on a tree it
 * already inflated. bind searches for thirteen child IDs in a fixed order and, at the first one
 * not found, throws a NullPointerException naming that ID. When all are present, the private
 * constructor stores them, and getRoot returns the root, which has to be a ConstraintLayout.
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

public final class FragmentSubscribeBloggerRecyclerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is private and returned only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field holds the descendant whose resource ID has the field's name; bind
   * guarantees each is non-null and the references never change after construction.
   */
  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final IconFontTextView mIconInfo;

  @NonNull
  public final IconFontTextView mIvBloggerTypeDown;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvSortDown;

  @NonNull
  public final LinearLayout mLlGroup;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvBloggerType;

  @NonNull
  public final TextView mTvGroup;

  @NonNull
  public final TextView mTvSortType;

  @NonNull
  public final View mViewBloggerType;

  @NonNull
  public final View mViewSortType;

  /**
   * Only bind calls this, after checking every view for null, so the constructor just stores the
   * references.
   */
  private FragmentSubscribeBloggerRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGroup, @NonNull IconFontTextView mIconInfo,
      @NonNull IconFontTextView mIvBloggerTypeDown, @NonNull IconFontTextView mIvDown,
      @NonNull IconFontTextView mIvSortDown, @NonNull LinearLayout mLlGroup,
      @NonNull RecyclerView mRvList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvBloggerType, @NonNull TextView mTvGroup, @NonNull TextView mTvSortType,
      @NonNull View mViewBloggerType, @NonNull View mViewSortType) {
    this.rootView = rootView;
    this.mClGroup = mClGroup;
    this.mIconInfo = mIconInfo;
    this.mIvBloggerTypeDown = mIvBloggerTypeDown;
    this.mIvDown = mIvDown;
    this.mIvSortDown = mIvSortDown;
    this.mLlGroup = mLlGroup;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvBloggerType = mTvBloggerType;
    this.mTvGroup = mTvGroup;
    this.mTvSortType = mTvSortType;
    this.mViewBloggerType = mViewBloggerType;
    this.mViewSortType = mViewSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attaching, so the root
   * receives no container layout params.
   */
  @NonNull
  public static FragmentSubscribeBloggerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBloggerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only provides layout params, and the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_subscribe_blogger_recycler, parent, false);
    // Attaching is done here instead, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so the lookups search the inflated subtree in either
    // case.
    return bind(root);
  }

  /**
   * Returns a binding for an existing tree, or throws NullPointerException naming the first of the
   * thirteen IDs in lookup order that no descendant carries.
   */
  @NonNull
  public static FragmentSubscribeBloggerRecyclerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the search that just ran and, after a break,
    // the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error code that follows it, so the
    // remaining lookups and the return are skipped.
    missingId: {
      // Order matters for the error message: if both mIconInfo and mTvGroup are missing, the break
      // occurs at mIconInfo and the message names that ID alone.
      id = R.id.mClGroup;
      // findChildViewById returns null when no descendant has this ID; a view of a different class
      // with this ID would instead fail with ClassCastException at this assignment.
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

      id = R.id.mIconInfo;
      IconFontTextView mIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (mIconInfo == null) {
        break missingId;
      }

      id = R.id.mIvBloggerTypeDown;
      IconFontTextView mIvBloggerTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvBloggerTypeDown == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSortDown;
      IconFontTextView mIvSortDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSortDown == null) {
        break missingId;
      }

      id = R.id.mLlGroup;
      LinearLayout mLlGroup = ViewBindings.findChildViewById(rootView, id);
      if (mLlGroup == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      // A view found under this ID has to be a SwipeRefreshLayout; one of another class fails at
      // this assignment rather than reaching the missing-view error.
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvBloggerType;
      TextView mTvBloggerType = ViewBindings.findChildViewById(rootView, id);
      if (mTvBloggerType == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mTvSortType;
      TextView mTvSortType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSortType == null) {
        break missingId;
      }

      id = R.id.mViewBloggerType;
      View mViewBloggerType = ViewBindings.findChildViewById(rootView, id);
      if (mViewBloggerType == null) {
        break missingId;
      }

      id = R.id.mViewSortType;
      View mViewSortType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSortType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
      // unless the root itself is a ConstraintLayout.
      return new FragmentSubscribeBloggerRecyclerBinding((ConstraintLayout) rootView, mClGroup,
          mIconInfo, mIvBloggerTypeDown, mIvDown, mIvSortDown, mLlGroup, mRvList, mSwList,
          mTvBloggerType, mTvGroup, mTvSortType, mViewBloggerType, mViewSortType);
    }
    // Runs only after a break; getResourceName converts the int ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
