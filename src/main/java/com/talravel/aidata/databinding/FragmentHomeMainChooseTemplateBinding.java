/*
 * Binds the fragment_home_main_choose_template layout, whose top element is a
 * CustomSwipeRefreshLayout, to typed fields. inflate creates the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, naming it. The mSwList field is the root itself rather than a looked-up child, so
 * mSwList and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;

public final class FragmentHomeMainChooseTemplateBinding implements ViewBinding {
  /**
   * getRoot exposes this with its narrowed type, so callers reach the root's own methods without a
   * cast.
   */
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout mClSort;

  @NonNull
  public final ConstraintLayout mClTemplate;

  @NonNull
  public final IconFontTextView mIvEdit;

  @NonNull
  public final LinearLayout mLlPicNum;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvListTemplate;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvEdit;

  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvManageTemplate;

  @NonNull
  public final View mViewEdit;

  private FragmentHomeMainChooseTemplateBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout mClSort, @NonNull ConstraintLayout mClTemplate,
      @NonNull IconFontTextView mIvEdit, @NonNull LinearLayout mLlPicNum,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvListTemplate,
      @NonNull CustomSwipeRefreshLayout mSwList, @NonNull TextView mTvEdit,
      @NonNull IconFontTextView mTvInfo, @NonNull TextView mTvManageTemplate,
      @NonNull View mViewEdit) {
    this.rootView = rootView;
    this.mClSort = mClSort;
    this.mClTemplate = mClTemplate;
    this.mIvEdit = mIvEdit;
    this.mLlPicNum = mLlPicNum;
    this.mRvList = mRvList;
    this.mRvListTemplate = mRvListTemplate;
    this.mSwList = mSwList;
    this.mTvEdit = mTvEdit;
    this.mTvInfo = mTvInfo;
    this.mTvManageTemplate = mTvManageTemplate;
    this.mViewEdit = mViewEdit;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params on the root element of the XML are dropped, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root, not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_home_main_choose_template, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainChooseTemplateBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // If, for example, mRvList is absent, the break leaves id as R.id.mRvList, and mRvListTemplate
    // and the views after it are never searched.
    missingId: {
      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mClTemplate;
      ConstraintLayout mClTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mClTemplate == null) {
        break missingId;
      }

      id = R.id.mIvEdit;
      IconFontTextView mIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mIvEdit == null) {
        break missingId;
      }

      id = R.id.mLlPicNum;
      LinearLayout mLlPicNum = ViewBindings.findChildViewById(rootView, id);
      if (mLlPicNum == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvListTemplate;
      RecyclerView mRvListTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mRvListTemplate == null) {
        break missingId;
      }

      // The root is assigned by cast rather than searched, because findChildViewById only looks
      // below the view it is given. Since this comes after the first six lookups, a root of
      // another class throws ClassCastException only when those six views exist.
      CustomSwipeRefreshLayout mSwList = (CustomSwipeRefreshLayout) rootView;

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvManageTemplate;
      TextView mTvManageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mTvManageTemplate == null) {
        break missingId;
      }

      id = R.id.mViewEdit;
      View mViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (mViewEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed twice, as rootView and as
      // mSwList.
      return new FragmentHomeMainChooseTemplateBinding((CustomSwipeRefreshLayout) rootView, mClSort,
          mClTemplate, mIvEdit, mLlPicNum, mRvList, mRvListTemplate, mSwList, mTvEdit, mTvInfo,
          mTvManageTemplate, mViewEdit);
    }
    // Converts the numeric id into its resource name for the message; throwing
    // NullPointerException means bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
