/*
 * Inflates the second blogger list fragment layout and keeps typed references to its root and
 * eighteen views. These include drop-down filters, a Group, a horizontal scroller, two
 * RecyclerViews and several text, icon and plain views. bind searches for each child by id and
 * returns a binding only if every one is present. On the first missing id it throws a
 * NullPointerException with that id's resource name. One field, mNestedScrolledLinearLayout, is
 * not searched at all: it is the root view itself. Most ids come from this package's R class, but
 * three come from the com.talravel.filter_ease R class.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentFindBloggerList2Binding implements ViewBinding {
  /**
   * Root of the layout, typed as NestedScrolledLinearLayout; getRoot returns it, and it is the
   * same object as mNestedScrolledLinearLayout.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final ConstraintLayout mClStyle;

  @NonNull
  public final DropDownView mDpDate;

  @NonNull
  public final DropDownView mDpIndustry;

  @NonNull
  public final DropDownView mDpSort;

  /**
   * A ConstraintLayout Group is looked up like any other child view, so it must also carry its id
   * in the layout.
   */
  @NonNull
  public final Group mGroupStyleDown;

  @NonNull
  public final HorizontalScrollView mHsvFilter;

  @NonNull
  public final IconFontTextView mItvStyleDown;

  /**
   * Refers to the root view, not a child, so it exists even if every child lookup would fail.
   */
  @NonNull
  public final NestedScrolledLinearLayout mNestedScrolledLinearLayout;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvStyle;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mVChoose;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewStyleDown;

  @NonNull
  public final TextView tvChoose;

  /**
   * Private, called only from bind once every lookup has succeeded, so all nineteen arguments are
   * non-null.
   */
  private FragmentFindBloggerList2Binding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull ConstraintLayout mClStyle,
      @NonNull DropDownView mDpDate, @NonNull DropDownView mDpIndustry,
      @NonNull DropDownView mDpSort, @NonNull Group mGroupStyleDown,
      @NonNull HorizontalScrollView mHsvFilter, @NonNull IconFontTextView mItvStyleDown,
      @NonNull NestedScrolledLinearLayout mNestedScrolledLinearLayout,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvStyle,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum, @NonNull View mVChoose,
      @NonNull View mViewBgExpand, @NonNull RectShadowView mViewShadow, @NonNull View mViewStyleDown,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mClStyle = mClStyle;
    this.mDpDate = mDpDate;
    this.mDpIndustry = mDpIndustry;
    this.mDpSort = mDpSort;
    this.mGroupStyleDown = mGroupStyleDown;
    this.mHsvFilter = mHsvFilter;
    this.mItvStyleDown = mItvStyleDown;
    this.mNestedScrolledLinearLayout = mNestedScrolledLinearLayout;
    this.mRvList = mRvList;
    this.mRvStyle = mRvStyle;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mVChoose = mVChoose;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewShadow = mViewShadow;
    this.mViewStyleDown = mViewStyleDown;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBloggerList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBloggerList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because the inflater would otherwise return the parent, and bind
    // must receive the layout's own root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_find_blogger_list2, parent, false);
    // Only this branch adds the root to a parent, which happens before any child lookup in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBloggerList2Binding bind(@NonNull View rootView) {
    int id;
    // Every search first writes its id to id, so breaking out of this labeled block leaves id
    // pointing at the missing view for the message below; searches stop at the first miss.
    missingId: {
      id = R.id.mClFilter;
      ConstraintLayout mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }

      id = R.id.mClStyle;
      ConstraintLayout mClStyle = ViewBindings.findChildViewById(rootView, id);
      if (mClStyle == null) {
        break missingId;
      }

      id = R.id.mDpDate;
      DropDownView mDpDate = ViewBindings.findChildViewById(rootView, id);
      if (mDpDate == null) {
        break missingId;
      }

      id = R.id.mDpIndustry;
      DropDownView mDpIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDpIndustry == null) {
        break missingId;
      }

      id = R.id.mDpSort;
      DropDownView mDpSort = ViewBindings.findChildViewById(rootView, id);
      if (mDpSort == null) {
        break missingId;
      }

      id = R.id.mGroupStyleDown;
      Group mGroupStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mGroupStyleDown == null) {
        break missingId;
      }

      id = R.id.mHsvFilter;
      HorizontalScrollView mHsvFilter = ViewBindings.findChildViewById(rootView, id);
      if (mHsvFilter == null) {
        break missingId;
      }

      id = R.id.mItvStyleDown;
      IconFontTextView mItvStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mItvStyleDown == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups and without changing id, so a root of
      // the wrong type fails with ClassCastException after the first eight lookups instead of
      // reaching the missing-view path.
      NestedScrolledLinearLayout mNestedScrolledLinearLayout = (NestedScrolledLinearLayout) rootView;

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvStyle;
      RecyclerView mRvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyle == null) {
        break missingId;
      }

      // This id and those for mTvChooseNum and mViewShadow are taken from the
      // com.talravel.filter_ease R class, so the layout must use those resource ids for the three
      // views.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mVChoose;
      View mVChoose = ViewBindings.findChildViewById(rootView, id);
      if (mVChoose == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored in
      // mNestedScrolledLinearLayout, so both fields hold one view.
      return new FragmentFindBloggerList2Binding((NestedScrolledLinearLayout) rootView, mClFilter,
          mClStyle, mDpDate, mDpIndustry, mDpSort, mGroupStyleDown, mHsvFilter, mItvStyleDown,
          mNestedScrolledLinearLayout, mRvList, mRvStyle, mTvChoose, mTvChooseNum, mVChoose,
          mViewBgExpand, mViewShadow, mViewStyleDown, tvChoose);
    }
    // Turns the saved numeric id into its full resource name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
