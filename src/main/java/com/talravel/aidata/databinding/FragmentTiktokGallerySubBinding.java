/*
 * Binds the fragment_tiktok_gallery_sub layout to typed fields. inflate builds the view tree under
 * a ConstraintLayout root and passes that root to bind. bind looks up each required child by id
 * and hands all of them to the private constructor. Instances come only from inflate or bind, so
 * once an instance exists every public field holds a non-null view. bind checks ids in field
 * order, and the first absent id stops the search and is named in the error.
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

public final class FragmentTiktokGallerySubBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a descendant of this view, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvListFirst;

  @NonNull
  public final RecyclerView mRvListSecond;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mVRankShadow;

  @NonNull
  public final View mVShadow;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them, so the non-null guarantee rests on bind.
   */
  private FragmentTiktokGallerySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDown, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvListFirst, @NonNull RecyclerView mRvListSecond,
      @NonNull RecyclerView mRvRank, @NonNull TextView mTvCategoryChooseNum,
      @NonNull TextView mTvCategoryTitle, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull View mVRankShadow, @NonNull View mVShadow,
      @NonNull View mViewCategory, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewRank) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mRvListFirst = mRvListFirst;
    this.mRvListSecond = mRvListSecond;
    this.mRvRank = mRvRank;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mVRankShadow = mVRankShadow;
    this.mVShadow = mVShadow;
    this.mViewCategory = mViewCategory;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTiktokGallerySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot and adds the view afterwards, so bind receives the
   * layout's own root rather than the parent. The parent is still passed so the inflater can build
   * the root's layout params from it. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static FragmentTiktokGallerySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiktok_gallery_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because the final step casts it;
   * findChildViewById searches rootView's descendants, not rootView itself. For example, if
   * mTvRank is absent, the checks before it pass. id still holds R.id.mTvRank when the break
   * leaves the block, and the exception names that resource.
   */
  @NonNull
  public static FragmentTiktokGallerySubBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Any break from this labeled block skips the constructor call and falls through to the error
    // path below; reaching the return means all views were found.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvListFirst;
      RecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
      if (mRvListFirst == null) {
        break missingId;
      }

      id = R.id.mRvListSecond;
      RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSecond == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R rather than this package's R, so the view
      // found must carry that module's resource id.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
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

      id = R.id.mVRankShadow;
      View mVRankShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVRankShadow == null) {
        break missingId;
      }

      id = R.id.mVShadow;
      View mVShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVShadow == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentTiktokGallerySubBinding((ConstraintLayout) rootView, mClTitle,
          mIvCategoryDown, mIvDown, mRvList, mRvListFirst, mRvListSecond, mRvRank,
          mTvCategoryChooseNum, mTvCategoryTitle, mTvChoose, mTvIconChoose, mTvLibChooseNum,
          mTvRank, mVRankShadow, mVShadow, mViewCategory, mViewChoose, mViewLibRight, mViewRank);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message; a
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
