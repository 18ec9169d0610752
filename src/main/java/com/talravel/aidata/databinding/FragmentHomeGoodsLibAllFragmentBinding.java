/*
 * Binds the fragment_home_goods_lib_all_fragment layout. The ConstraintLayout root holds two
 * nested ConstraintLayouts, a horizontal scroller, four icon-font text views, six text views, five
 * plain views, a shadow view, a SwipeRefreshLayout and a RecyclerView. inflate builds the view
 * tree and passes it to bind, which looks up these twenty-one required descendants in a fixed
 * order and stores each in a final public field. The first lookup that returns null aborts
 * construction with a NullPointerException naming that id, so a partial binding is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

/**
 * Only bind calls the private constructor, and it passes each argument only after that argument's
 * null check. All twenty-one view fields are therefore set and non-null for the binding's
 * lifetime.
 */
public final class FragmentHomeGoodsLibAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGoodsFilter;

  @NonNull
  public final ConstraintLayout mClMaxWidth;

  @NonNull
  public final HorizontalScrollView mHsv;

  /**
   * The field type decides the cast applied to the lookup's generic result. A view of an unrelated
   * class under this id would throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private FragmentHomeGoodsLibAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGoodsFilter, @NonNull ConstraintLayout mClMaxWidth,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvSubCategoryDown,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvSubCategory,
      @NonNull View mViewCategoryType, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClGoodsFilter = mClGoodsFilter;
    this.mClMaxWidth = mClMaxWidth;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mSwList = mSwList;
    this.mTvCategory = mTvCategory;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvSubCategory = mTvSubCategory;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
    this.rvGoodsList = rvGoodsList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, narrowed from the View type declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoodsLibAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGoodsLibAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. A true attachToParent
    // adds the view afterwards and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_goods_lib_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoodsLibAllFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and only the first failure is reported. For example, if both
    // mTvRank and tvChoose are missing, the break fires at mTvRank and tvChoose is never checked.
    missingId: {
      id = R.id.mClGoodsFilter;
      ConstraintLayout mClGoodsFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClGoodsFilter == null) {
        break missingId;
      }

      id = R.id.mClMaxWidth;
      ConstraintLayout mClMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (mClMaxWidth == null) {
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

      // mSwList is found by its own id like any other descendant. The later rvGoodsList lookup
      // does not go through it, so each of the two ids must exist on its own.
      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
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

      id = R.id.mTvSubCategory;
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategory == null) {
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

      // Resolved from the com.talravel.filter_ease R class, not this module's R, so the view in
      // this layout must carry that module's id.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      // A view under this id that is not a RectShadowView makes the assignment throw
      // ClassCastException. That exception leaves bind directly instead of going through the
      // missing-id message.
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSubCategoryType;
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSubCategoryType == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-one lookups have passed,
      // so a missing child is reported before a wrong root type raises ClassCastException.
      return new FragmentHomeGoodsLibAllFragmentBinding((ConstraintLayout) rootView, mClGoodsFilter,
          mClMaxWidth, mHsv, mIconRank, mIvCategoryDown, mIvSubCategoryDown, mSwList, mTvCategory,
          mTvCategoryChooseNum, mTvLibChooseNum, mTvRank, mTvSubCategory, mViewCategoryType,
          mViewChoose, mViewLibRight, mViewRank, mViewShadow, mViewSubCategoryType, rvGoodsList,
          tvChoose, tvIconChoose);
    }
    // Worked case: if only tvIconChoose is absent, all twenty earlier lookups succeed and id is
    // left at R.id.tvIconChoose. getResourceName then turns it into a package:type/entry name that
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
