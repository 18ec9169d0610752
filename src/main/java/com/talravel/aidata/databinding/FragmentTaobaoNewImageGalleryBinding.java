/*
 * Binds the fragment_taobao_new_image_gallery layout to thirteen typed view references and its
 * ConstraintLayout root. inflate builds the view tree from that layout and hands the root to bind.
 * bind looks up each id in field order and returns a new instance holding all views. If any id is
 * absent, bind throws a NullPointerException naming that id. Two of the ids come from another
 * package's R and the rest from this module's R, so the layout must carry both.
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
import com.talravel.aidata.widget.DropDownView;

public final class FragmentTaobaoNewImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClHeader;

  /**
   * mDvCategory and mDvRootCategory share the DropDownView type and differ only by the id used to
   * find them in bind.
   */
  @NonNull
  public final DropDownView mDvCategory;

  @NonNull
  public final DropDownView mDvRootCategory;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvEmpty;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRank;

  /**
   * The argument order in bind must match this parameter list. Four parameters are TextView, two
   * DropDownView, two IconFontTextView and two View, so a swapped pair would compile and silently
   * bind the wrong view.
   */
  private FragmentTaobaoNewImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClHeader, @NonNull DropDownView mDvCategory,
      @NonNull DropDownView mDvRootCategory, @NonNull IconFontTextView mIconChoose,
      @NonNull IconFontTextView mIconRank, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvEmpty, @NonNull TextView mTvRank,
      @NonNull View mViewChoose, @NonNull View mViewRank) {
    this.rootView = rootView;
    this.mClHeader = mClHeader;
    this.mDvCategory = mDvCategory;
    this.mDvRootCategory = mDvRootCategory;
    this.mIconChoose = mIconChoose;
    this.mIconRank = mIconRank;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvEmpty = mTvEmpty;
    this.mTvRank = mTvRank;
    this.mViewChoose = mViewChoose;
    this.mViewRank = mViewRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaobaoNewImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaobaoNewImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; the parent only supplies layout params, and
    // addView attaches when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_taobao_new_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaobaoNewImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one error path after it, and id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.mClHeader;
      ConstraintLayout mClHeader = ViewBindings.findChildViewById(rootView, id);
      if (mClHeader == null) {
        break missingId;
      }

      id = R.id.mDvCategory;
      DropDownView mDvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mDvCategory == null) {
        break missingId;
      }

      id = R.id.mDvRootCategory;
      DropDownView mDvRootCategory = ViewBindings.findChildViewById(rootView, id);
      if (mDvRootCategory == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // If the lookups up to mRvList succeed but mSwList is missing, id equals R.id.mSwList at the
      // break. The message then names mSwList, and the six remaining views are never searched.
      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      // mTvChoose and mTvChooseNum use ids from com.talravel.filter_ease.R, while the others use
      // this package's R. The views must carry those ids.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvEmpty;
      TextView mTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new FragmentTaobaoNewImageGalleryBinding((ConstraintLayout) rootView, mClHeader,
          mDvCategory, mDvRootCategory, mIconChoose, mIconRank, mRvList, mSwList, mTvChoose,
          mTvChooseNum, mTvEmpty, mTvRank, mViewChoose, mViewRank);
    }
    // The resource name of the missing id, resolved through the root's resources, forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
