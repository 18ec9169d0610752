/*
 * Gives typed access to nineteen child views of the fragment_find_picture_detail layout, whose
 * root is a ConstraintLayout. bind looks up each child by id in field order and stops at the first
 * absent one with a NullPointerException carrying its resource name. The inflate overloads only
 * create the view tree and then delegate to bind. All fields are final and set once by the private
 * constructor, so an instance keeps pointing at the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentFindPictureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a raw ConstraintLayout, not wrapped in a nested binding.
   */
  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  /**
   * Despite the Tv prefix, this is an IconFontTextView, and its id comes from
   * com.talravel.filter_ease.R. tvChoose below is a separate TextView looked up with this module's
   * R.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  /**
   * Also looked up with the com.talravel.filter_ease id, like mTvChoose.
   */
  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View mVChoose;

  @NonNull
  public final View mViewCategoryType;

  /**
   * Another plain View field. Like mViewCategoryType and mViewSubCategoryType, no subtype is
   * checked when it is found.
   */
  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSubCategoryType;

  @NonNull
  public final View mViewTitle;

  @NonNull
  public final TextView tvChoose;

  private FragmentFindPictureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBar, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvSubCategoryDown,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvCategoryChooseNum, @NonNull IconFontTextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull IconFontTextView mTvDown, @NonNull TextView mTvRank,
      @NonNull TextView mTvSubCategory, @NonNull TextView mTvTitle, @NonNull View mVChoose,
      @NonNull View mViewCategoryType, @NonNull View mViewPadding,
      @NonNull View mViewSubCategoryType, @NonNull View mViewTitle, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClBar = mClBar;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDown = mTvDown;
    this.mTvRank = mTvRank;
    this.mTvSubCategory = mTvSubCategory;
    this.mTvTitle = mTvTitle;
    this.mVChoose = mVChoose;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewPadding = mViewPadding;
    this.mViewSubCategoryType = mViewSubCategoryType;
    this.mViewTitle = mViewTitle;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentFindPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only shapes the layout params. attachToParent set to true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_find_picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPictureDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Nineteen lookups run in field order, and only the first missing one is reported. For
    // example, if mTvRank and mViewTitle were both absent, the message would name mTvRank, because
    // its lookup comes earlier.
    missingId: {
      id = R.id.mClBar;
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvSubCategoryDown;
      IconFontTextView mIvSubCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubCategoryDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      // This lookup and the next use ids from com.talravel.filter_ease.R. The other seventeen use
      // this module's R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      // The second of the two lookups that use the other package's ids.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSubCategory;
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategory == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVChoose;
      View mVChoose = ViewBindings.findChildViewById(rootView, id);
      if (mVChoose == null) {
        break missingId;
      }

      id = R.id.mViewCategoryType;
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSubCategoryType;
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSubCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many neighbouring parameters
      // share a type (TextView, View, IconFontTextView), so a swap would compile but would bind
      // the wrong views. The root cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new FragmentFindPictureDetailBinding((ConstraintLayout) rootView, mClBar, mIconRank,
          mIvCategoryDown, mIvSubCategoryDown, mRvList, mTvCategory, mTvCategoryChooseNum, mTvChoose,
          mTvChooseNum, mTvDown, mTvRank, mTvSubCategory, mTvTitle, mVChoose, mViewCategoryType,
          mViewPadding, mViewSubCategoryType, mViewTitle, tvChoose);
    }
    // Holds the id of the lookup that failed, turned into its full resource name so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
