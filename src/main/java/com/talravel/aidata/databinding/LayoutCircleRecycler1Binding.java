/*
 * Binds the layout_circle_recycler1 layout to typed, final fields, with mCl standing for the root
 * ConstraintLayout itself. inflate builds the tree and passes it to bind. bind casts the root,
 * then looks up eleven child ids in field order and builds the instance only when every one is
 * found. The first missing id is reported by name in a NullPointerException. The id for mTvChoose
 * comes from the R class of com.talravel.filter_ease, not from this module's R.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutCircleRecycler1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitles;

  /**
   * Typed IconFontTextView, not ImageView; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  private LayoutCircleRecycler1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitles,
      @NonNull IconFontTextView mIvDown, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvRank,
      @NonNull TextView mTvSearch, @NonNull View mViewChoose, @NonNull View mViewRank,
      @NonNull View mViewSearch) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitles = mClTitles;
    this.mIvDown = mIvDown;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mViewChoose = mViewChoose;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleRecycler1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleRecycler1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_circle_recycler1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleRecycler1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so a break out of this block leaves it naming the missing
    // view.
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClTitles;
      ConstraintLayout mClTitles = ViewBindings.findChildViewById(rootView, id);
      if (mClTitles == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R, so the view in this layout must carry
      // the value that constant holds; a mismatch makes the lookup return null and bind fail here.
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

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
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

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      return new LayoutCircleRecycler1Binding((ConstraintLayout) rootView, mCl, mClTitles, mIvDown,
          mIvSearch, mRvList, mTvChoose, mTvIconChoose, mTvRank, mTvSearch, mViewChoose,
          mViewRank, mViewSearch);
    }
    // The message names the first missing view in lookup order; with mRvList and mViewRank both
    // absent, it names mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
