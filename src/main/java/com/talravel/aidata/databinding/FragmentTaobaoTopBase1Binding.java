/*
 * Gives typed, non-null access to the root and 29 named children of one layout whose root is a
 * NestedScrolledLinearLayout. Both inflate overloads end in bind, which looks up every child by ID
 * under the root and only then calls the private constructor, so an instance exists only when all
 * children were found. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID in lookup order. Callers keep the returned object, read its public final fields and
 * place getRoot's view in their hierarchy.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

/**
 * All fields are final and set once by the constructor, so an instance stays tied to the views
 * found when bind ran; inflating the layout again needs a new instance.
 */
public final class FragmentTaobaoTopBase1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrolledLinearLayout type instead of a plain View.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final DropDownView mDpSubLeaderBoardType;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
   * it references in the layout, so these three fields toggle sets of children at once.
   */
  @NonNull
  public final Group mGroupBrand;

  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final Group mGroupType;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIvBrandDown;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final IconFontTextView mIvGroupTypeDown;

  @NonNull
  public final IconFontTextView mIvSourceDown;

  @NonNull
  public final ConstraintLayout mLlTitle;

  @NonNull
  public final HorizontalScrollView mNsvRank;

  @NonNull
  public final RecyclerView mRvGoodsList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvBrand;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvGroupType;

  @NonNull
  public final TextView mTvSourceType;

  @NonNull
  public final View mViewBrand;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDate;

  @NonNull
  public final View mViewGroupType;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSourceType;

  /**
   * The legacy Space widget takes up room in the layout but draws nothing, so only its size and
   * position matter.
   */
  @NonNull
  public final Space space;

  /**
   * Private so the only way in is bind, which hands over views it has already checked for null;
   * the constructor only stores them.
   */
  private FragmentTaobaoTopBase1Binding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull DropDownView mDpSubLeaderBoardType, @NonNull Group mGroupBrand,
      @NonNull Group mGroupChoose, @NonNull Group mGroupType, @NonNull IconFontTextView mIconChoose,
      @NonNull IconFontTextView mIvBrandDown, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDateDown, @NonNull IconFontTextView mIvGroupTypeDown,
      @NonNull IconFontTextView mIvSourceDown, @NonNull ConstraintLayout mLlTitle,
      @NonNull HorizontalScrollView mNsvRank, @NonNull RecyclerView mRvGoodsList,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvBrand, @NonNull TextView mTvCategory,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum, @NonNull TextView mTvDate,
      @NonNull TextView mTvGroupType, @NonNull TextView mTvSourceType, @NonNull View mViewBrand,
      @NonNull View mViewCategoryType, @NonNull View mViewChoose, @NonNull View mViewDate,
      @NonNull View mViewGroupType, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSourceType, @NonNull Space space) {
    this.rootView = rootView;
    this.mDpSubLeaderBoardType = mDpSubLeaderBoardType;
    this.mGroupBrand = mGroupBrand;
    this.mGroupChoose = mGroupChoose;
    this.mGroupType = mGroupType;
    this.mIconChoose = mIconChoose;
    this.mIvBrandDown = mIvBrandDown;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateDown = mIvDateDown;
    this.mIvGroupTypeDown = mIvGroupTypeDown;
    this.mIvSourceDown = mIvSourceDown;
    this.mLlTitle = mLlTitle;
    this.mNsvRank = mNsvRank;
    this.mRvGoodsList = mRvGoodsList;
    this.mRvList = mRvList;
    this.mTvBrand = mTvBrand;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDate = mTvDate;
    this.mTvGroupType = mTvGroupType;
    this.mTvSourceType = mTvSourceType;
    this.mViewBrand = mViewBrand;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewGroupType = mViewGroupType;
    this.mViewShadow = mViewShadow;
    this.mViewSourceType = mViewSourceType;
    this.space = space;
  }

  /**
   * Narrows the ViewBinding return type, so callers get NestedScrolledLinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from;
   * use the three-argument overload when the view goes into a known container.
   */
  @NonNull
  public static FragmentTaobaoTopBase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaobaoTopBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches; passing parent still builds correct
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_taobao_top_base1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups and the null checks happen in bind, so both inflate paths fail the same
    // way on a missing child.
    return bind(root);
  }

  @NonNull
  public static FragmentTaobaoTopBase1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A missing view breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below, with id still holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported: if both mGroupBrand and space are
      // absent, the exception names mGroupBrand because it is checked first.
      id = R.id.mDpSubLeaderBoardType;
      // The result goes into a typed local, so the generic return is cast there; a view of another
      // class under this ID fails with ClassCastException rather than returning null.
      DropDownView mDpSubLeaderBoardType = ViewBindings.findChildViewById(rootView, id);
      if (mDpSubLeaderBoardType == null) {
        break missingId;
      }

      id = R.id.mGroupBrand;
      Group mGroupBrand = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBrand == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mGroupType;
      Group mGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mGroupType == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mIvBrandDown;
      IconFontTextView mIvBrandDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvBrandDown == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateDown == null) {
        break missingId;
      }

      id = R.id.mIvGroupTypeDown;
      IconFontTextView mIvGroupTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvGroupTypeDown == null) {
        break missingId;
      }

      id = R.id.mIvSourceDown;
      IconFontTextView mIvSourceDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSourceDown == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mNsvRank;
      HorizontalScrollView mNsvRank = ViewBindings.findChildViewById(rootView, id);
      if (mNsvRank == null) {
        break missingId;
      }

      id = R.id.mRvGoodsList;
      RecyclerView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBrand;
      TextView mTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrand == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      // This ID and the ones for mTvChooseNum and mViewShadow come from a different R class than
      // the rest, so those views must carry IDs declared there for the lookup to find them.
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

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvGroupType;
      TextView mTvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroupType == null) {
        break missingId;
      }

      id = R.id.mTvSourceType;
      TextView mTvSourceType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSourceType == null) {
        break missingId;
      }

      id = R.id.mViewBrand;
      View mViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrand == null) {
        break missingId;
      }

      id = R.id.mViewCategoryType;
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewDate;
      View mViewDate = ViewBindings.findChildViewById(rootView, id);
      if (mViewDate == null) {
        break missingId;
      }

      id = R.id.mViewGroupType;
      View mViewGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroupType == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSourceType;
      View mViewSourceType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSourceType == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root itself is cast, so bind must receive a NestedScrolledLinearLayout; any other root
      // view fails here with ClassCastException after every child was found.
      return new FragmentTaobaoTopBase1Binding((NestedScrolledLinearLayout) rootView,
          mDpSubLeaderBoardType, mGroupBrand, mGroupChoose, mGroupType, mIconChoose, mIvBrandDown,
          mIvCategoryDown, mIvDateDown, mIvGroupTypeDown, mIvSourceDown, mLlTitle, mNsvRank,
          mRvGoodsList, mRvList, mTvBrand, mTvCategory, mTvChoose, mTvChooseNum, mTvDate,
          mTvGroupType, mTvSourceType, mViewBrand, mViewCategoryType, mViewChoose, mViewDate,
          mViewGroupType, mViewShadow, mViewSourceType, space);
    }
    // Reached only through a break, so id is the last ID tried; getResourceName turns it into
    // package:type/entry text, for example ending in id/mTvDate if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
