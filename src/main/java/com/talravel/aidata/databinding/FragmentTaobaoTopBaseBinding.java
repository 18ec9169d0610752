/*
 * Gives typed, non-null access to the root and 24 named children of one layout whose root is a
 * ConstraintLayout. The inflate overloads create the view and pass it to bind; bind looks up each
 * child in a fixed order and builds the instance only when all of them are present. A missing
 * child stops bind with a NullPointerException naming the first absent ID. The resulting fields
 * are final, so a fresh instance is needed for each inflated copy of the layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Shares many field names with the binding in the file above, but not their types: here mLlTitle
 * is a LinearLayout instead of a ConstraintLayout, so code written against one binding's field
 * types does not compile against the other.
 */
public final class FragmentTaobaoTopBaseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Group fields draw nothing themselves; visibility set on one is applied to every view
   * it references in the layout.
   */
  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final Group mGroupType;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvGroupTypeDown;

  @NonNull
  public final IconFontTextView mIvSourceDown;

  @NonNull
  public final LinearLayout mLlBrandDate;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvBrandDateList;

  @NonNull
  public final RecyclerView mRvDateList;

  @NonNull
  public final RecyclerView mRvGoodsList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvSubList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvGroupType;

  @NonNull
  public final TextView mTvSourceType;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDeepLine;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewGroupType;

  @NonNull
  public final View mViewSourceType;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private FragmentTaobaoTopBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupChoose, @NonNull Group mGroupType, @NonNull IconFontTextView mIconChoose,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvGroupTypeDown,
      @NonNull IconFontTextView mIvSourceDown, @NonNull LinearLayout mLlBrandDate,
      @NonNull LinearLayout mLlTitle, @NonNull RecyclerView mRvBrandDateList,
      @NonNull RecyclerView mRvDateList, @NonNull RecyclerView mRvGoodsList,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvSubList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvGroupType, @NonNull TextView mTvSourceType,
      @NonNull View mViewCategoryType, @NonNull View mViewChoose, @NonNull View mViewDeepLine,
      @NonNull View mViewEnd, @NonNull View mViewGroupType, @NonNull View mViewSourceType) {
    this.rootView = rootView;
    this.mGroupChoose = mGroupChoose;
    this.mGroupType = mGroupType;
    this.mIconChoose = mIconChoose;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvGroupTypeDown = mIvGroupTypeDown;
    this.mIvSourceDown = mIvSourceDown;
    this.mLlBrandDate = mLlBrandDate;
    this.mLlTitle = mLlTitle;
    this.mRvBrandDateList = mRvBrandDateList;
    this.mRvDateList = mRvDateList;
    this.mRvGoodsList = mRvGoodsList;
    this.mRvList = mRvList;
    this.mRvSubList = mRvSubList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvGroupType = mTvGroupType;
    this.mTvSourceType = mTvSourceType;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDeepLine = mViewDeepLine;
    this.mViewEnd = mViewEnd;
    this.mViewGroupType = mViewGroupType;
    this.mViewSourceType = mViewSourceType;
  }

  /**
   * Returns the concrete ConstraintLayout type, so callers can use its API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent can build LayoutParams for the root from its layout_
   * attributes.
   */
  @NonNull
  public static FragmentTaobaoTopBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaobaoTopBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new view and not the parent; attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_taobao_top_base, parent, false);
    // A true attachToParent with a null parent fails on this addView call, so callers asking to
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaobaoTopBaseBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only if all 24 lookups
    // succeed does control reach the return.
    missingId: {
      // The lookup order fixes which ID the exception names when several are missing;
      // mGroupChoose, being first, wins over any later one.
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

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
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

      id = R.id.mLlBrandDate;
      LinearLayout mLlBrandDate = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandDate == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvBrandDateList;
      RecyclerView mRvBrandDateList = ViewBindings.findChildViewById(rootView, id);
      if (mRvBrandDateList == null) {
        break missingId;
      }

      id = R.id.mRvDateList;
      RecyclerView mRvDateList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateList == null) {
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

      id = R.id.mRvSubList;
      RecyclerView mRvSubList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubList == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      // Like the lookups for mTvChooseNum, this uses IDs from a different R class than the rest,
      // so the layout must assign those IDs for the lookups to succeed.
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

      id = R.id.mViewDeepLine;
      View mViewDeepLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewDeepLine == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewGroupType;
      View mViewGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroupType == null) {
        break missingId;
      }

      id = R.id.mViewSourceType;
      View mViewSourceType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSourceType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a root of another class fails here with
      // ClassCastException even when all children were found.
      return new FragmentTaobaoTopBaseBinding((ConstraintLayout) rootView, mGroupChoose, mGroupType,
          mIconChoose, mIvCategoryDown, mIvGroupTypeDown, mIvSourceDown, mLlBrandDate, mLlTitle,
          mRvBrandDateList, mRvDateList, mRvGoodsList, mRvList, mRvSubList, mTvCategory, mTvChoose,
          mTvChooseNum, mTvGroupType, mTvSourceType, mViewCategoryType, mViewChoose, mViewDeepLine,
          mViewEnd, mViewGroupType, mViewSourceType);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
