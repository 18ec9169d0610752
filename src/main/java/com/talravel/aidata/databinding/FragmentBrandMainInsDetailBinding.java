/*
 * Binds the views of the fragment_brand_main_ins_detail layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload creates the view tree
 * and hands it to bind. bind can also be called directly on a tree that is already inflated. It
 * looks up every required child by id, in field order, and builds the instance through the private
 * constructor. A missing view aborts the whole binding with an exception naming the first absent
 * id, so a finished instance holds a non-null reference in every field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;

public final class FragmentBrandMainInsDetailBinding implements ViewBinding {
  /**
   * Top of the tree that getRoot returns. bind stores this same object in mCl as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so mCl and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final DropDownView mDvAccount;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final RadioButton mRbCollect;

  @NonNull
  public final RadioButton mRbComment;

  @NonNull
  public final RadioButton mRbLike;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioButton mRbSelected;

  @NonNull
  public final RadioButton mRbTranspond;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewCommentInfoMore;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewNews;

  @NonNull
  public final View mViewSelected;

  @NonNull
  public final View mViewTitle;

  @NonNull
  public final TextView tvChoose;

  /**
   * Private, so instances come only from bind in this class. bind passes views it has already
   * null-checked, and the constructor stores them without checks of its own.
   */
  private FragmentBrandMainInsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClBar,
      @NonNull DropDownView mDvAccount, @NonNull HorizontalScrollView mHsv,
      @NonNull IconFontTextView mIconRank, @NonNull RadioButton mRbCollect,
      @NonNull RadioButton mRbComment, @NonNull RadioButton mRbLike, @NonNull RadioButton mRbNewest,
      @NonNull RadioButton mRbSelected, @NonNull RadioButton mRbTranspond,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull IconFontTextView mTvDown, @NonNull TextView mTvRank, @NonNull TextView mTvTitle,
      @NonNull View mViewChoose, @NonNull View mViewCommentInfoMore, @NonNull View mViewEnd,
      @NonNull View mViewLibRight, @NonNull View mViewNews, @NonNull View mViewSelected,
      @NonNull View mViewTitle, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClBar = mClBar;
    this.mDvAccount = mDvAccount;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mRbCollect = mRbCollect;
    this.mRbComment = mRbComment;
    this.mRbLike = mRbLike;
    this.mRbNewest = mRbNewest;
    this.mRbSelected = mRbSelected;
    this.mRbTranspond = mRbTranspond;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDown = mTvDown;
    this.mTvRank = mTvRank;
    this.mTvTitle = mTvTitle;
    this.mViewChoose = mViewChoose;
    this.mViewCommentInfoMore = mViewCommentInfoMore;
    this.mViewEnd = mViewEnd;
    this.mViewLibRight = mViewLibRight;
    this.mViewNews = mViewNews;
    this.mViewSelected = mViewSelected;
    this.mViewTitle = mViewTitle;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which satisfies the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public static FragmentBrandMainInsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandMainInsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The root is added to the parent by hand below, and when attachToParent is true the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_brand_main_ins_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout. A root of another type
   * fails with ClassCastException at the first cast, before any lookup runs.
   */
  @NonNull
  public static FragmentBrandMainInsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching. When a check breaks out of this labeled
    // block, id still holds the view that was not found, and the code after the block reports it.
    // Checks run in field order, so only the first missing id is reported.
    missingId: {
      // The root is bound as mCl with no lookup, so there is no missing-id check for it.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClBar;
      // findChildViewById searches rootView's descendants and returns null, rather than throwing,
      // when the id is absent.
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mDvAccount;
      DropDownView mDvAccount = ViewBindings.findChildViewById(rootView, id);
      if (mDvAccount == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mRbCollect;
      RadioButton mRbCollect = ViewBindings.findChildViewById(rootView, id);
      if (mRbCollect == null) {
        break missingId;
      }

      id = R.id.mRbComment;
      RadioButton mRbComment = ViewBindings.findChildViewById(rootView, id);
      if (mRbComment == null) {
        break missingId;
      }

      id = R.id.mRbLike;
      RadioButton mRbLike = ViewBindings.findChildViewById(rootView, id);
      if (mRbLike == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRbSelected;
      RadioButton mRbSelected = ViewBindings.findChildViewById(rootView, id);
      if (mRbSelected == null) {
        break missingId;
      }

      id = R.id.mRbTranspond;
      RadioButton mRbTranspond = ViewBindings.findChildViewById(rootView, id);
      if (mRbTranspond == null) {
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

      // This id and the one for mTvChooseNum come from the filter_ease package's R class, not this
      // app's R. The layout must therefore give these two views those resource ids.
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewCommentInfoMore;
      View mViewCommentInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (mViewCommentInfoMore == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewNews;
      View mViewNews = ViewBindings.findChildViewById(rootView, id);
      if (mViewNews == null) {
        break missingId;
      }

      id = R.id.mViewSelected;
      View mViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelected == null) {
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

      // Reached only when every lookup above found its view, so every argument passed here is
      // non-null.
      return new FragmentBrandMainInsDetailBinding((ConstraintLayout) rootView, mCl, mClBar,
          mDvAccount, mHsv, mIconRank, mRbCollect, mRbComment, mRbLike, mRbNewest, mRbSelected,
          mRbTranspond, mRgRank, mRvList, mTvChoose, mTvChooseNum, mTvDown, mTvRank, mTvTitle,
          mViewChoose, mViewCommentInfoMore, mViewEnd, mViewLibRight, mViewNews, mViewSelected,
          mViewTitle, tvChoose);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing mRvList
    // is reported by its full name rather than a number. getResourceName itself throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
