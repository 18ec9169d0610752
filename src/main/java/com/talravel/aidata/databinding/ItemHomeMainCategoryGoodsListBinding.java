/*
 * Binds item_home_main_category_goods_list: a ConstraintLayout root plus twelve required children,
 * among them two RecyclerViews, IconFontTextView and SquareView widgets, and one plain View.
 * inflate builds the hierarchy and passes it to bind, which finds each child by id in field order.
 * bind either returns a binding with all thirteen references or throws naming the first missing
 * id. The binding sets no adapters, listeners or text on these views; it only holds references.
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
import com.talravel.aidata.common.widget.SquareView;

public final class ItemHomeMainCategoryGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClGuideTips;

  @NonNull
  public final IconFontTextView mIconCategoryMore;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlSetTop;

  @NonNull
  public final RecyclerView mRvCategoryGoodsList;

  @NonNull
  public final RecyclerView mRvSubTabList;

  @NonNull
  public final SquareView mSvUp;

  @NonNull
  public final TextView mTvCancelTop;

  @NonNull
  public final TextView mTvCategoryMore;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final View mViewCategoryMore;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ItemHomeMainCategoryGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClGuideTips,
      @NonNull IconFontTextView mIconCategoryMore, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlSetTop, @NonNull RecyclerView mRvCategoryGoodsList,
      @NonNull RecyclerView mRvSubTabList, @NonNull SquareView mSvUp,
      @NonNull TextView mTvCancelTop, @NonNull TextView mTvCategoryMore,
      @NonNull TextView mTvCategoryTitle, @NonNull View mViewCategoryMore) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClGuideTips = mClGuideTips;
    this.mIconCategoryMore = mIconCategoryMore;
    this.mLlContent = mLlContent;
    this.mLlSetTop = mLlSetTop;
    this.mRvCategoryGoodsList = mRvCategoryGoodsList;
    this.mRvSubTabList = mRvSubTabList;
    this.mSvUp = mSvUp;
    this.mTvCancelTop = mTvCancelTop;
    this.mTvCategoryMore = mTvCategoryMore;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mViewCategoryMore = mViewCategoryMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it only borrows parent, if any, for layout
   * params. The explicit addView below attaches the root when asked, and needs a non-null parent
   * when it does.
   */
  @NonNull
  public static ItemHomeMainCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_category_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with these ids somewhere beneath it. The root cast comes
   * after the twelve lookups, so a wrong root type shows up as ClassCastException only when every
   * child exists.
   */
  @NonNull
  public static ItemHomeMainCategoryGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClGuideTips;
      // Each lookup result is cast to the field's class, so a view of another class under the same
      // id throws ClassCastException instead of the missing-id exception.
      ConstraintLayout mClGuideTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mClGuideTips == null) {
        break missingId;
      }

      id = R.id.mIconCategoryMore;
      IconFontTextView mIconCategoryMore = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mIconCategoryMore == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlSetTop;
      LinearLayout mLlSetTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLlSetTop == null) {
        break missingId;
      }

      id = R.id.mRvCategoryGoodsList;
      // If mRvCategoryGoodsList is absent, the chain stops before mRvSubTabList is even checked.
      // Fixing one missing id can therefore reveal the next one on the following run.
      RecyclerView mRvCategoryGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRvCategoryGoodsList == null) {
        break missingId;
      }

      id = R.id.mRvSubTabList;
      RecyclerView mRvSubTabList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRvSubTabList == null) {
        break missingId;
      }

      id = R.id.mSvUp;
      SquareView mSvUp = (SquareView) ViewBindings.findChildViewById(rootView, id);
      if (mSvUp == null) {
        break missingId;
      }

      id = R.id.mTvCancelTop;
      TextView mTvCancelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelTop == null) {
        break missingId;
      }

      id = R.id.mTvCategoryMore;
      TextView mTvCategoryMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryMore == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mViewCategoryMore;
      // No cast is needed: findChildViewById returns View and the field is View, so any view class
      // in the layout passes this last check.
      View mViewCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategoryMore == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Swapping two arguments of
      // the same type, such as the two RecyclerViews or the three TextViews, still compiles but
      // binds fields to the wrong views.
      return new ItemHomeMainCategoryGoodsListBinding((ConstraintLayout) rootView, mCl,
          mClGuideTips, mIconCategoryMore, mLlContent, mLlSetTop, mRvCategoryGoodsList,
          mRvSubTabList, mSvUp, mTvCancelTop, mTvCategoryMore, mTvCategoryTitle,
          mViewCategoryMore);
    }
    // getResourceName yields the full package:type/entry form, e.g.
    // "com.talravel.aidata:id/mSvUp" when mSvUp is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
