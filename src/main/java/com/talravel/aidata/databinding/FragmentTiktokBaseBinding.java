/*
 * Binds the views of the fragment_tiktok_base layout to typed, non-null fields so callers can
 * reach them without repeated lookups by ID. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required view in a fixed order, and the first one it cannot find aborts the
 * whole binding with a NullPointerException naming that ID, so a returned object always has every
 * field set. The root must itself be a ConstraintLayout, and it is exposed both by getRoot and by
 * the mCl field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.talravel.aidata.widget.RectShadowView;

/**
 * Each instance holds one final reference per bound view, assigned once in the private
 * constructor, so the fields never change after bind returns; getting references into a different
 * view tree takes a new inflate or bind call.
 */
public final class FragmentTiktokBaseBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills it with the same object as mCl, since both come from casting the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is the root view itself, not a child looked up by ID; it is the same object getRoot returns,
   * so code that modifies either one modifies both.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Looked up by R.id.mHSv, an ID distinct from the R.id.mHsv used for the next field even though
   * the names differ only in letter case; both views must exist for bind to succeed.
   */
  @NonNull
  public final HorizontalScrollView mHSv;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvGoodsSourceDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final RadioButton mRbAll;

  @NonNull
  public final RadioButton mRbCustom;

  @NonNull
  public final RadioButton mRbHalfMonth;

  @NonNull
  public final RadioButton mRbLikeNumDown;

  @NonNull
  public final RadioButton mRbLiveEarliest;

  @NonNull
  public final RadioButton mRbLiveNewest;

  @NonNull
  public final RadioButton mRbLiveSaleAmountDown;

  @NonNull
  public final RadioButton mRbLiveSaleAmountUp;

  @NonNull
  public final RadioButton mRbLiveSaleDown;

  @NonNull
  public final RadioButton mRbLiveSaleUp;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbSaleDown;

  @NonNull
  public final RadioButton mRbThreeDays;

  @NonNull
  public final RadioButton mRbWatcherNumDown;

  @NonNull
  public final RadioButton mRbWatcherNumUp;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioButton mRbYesterdayLikeNumDown;

  @NonNull
  public final RadioGroup mRgLiveRank;

  @NonNull
  public final RadioGroup mRgTime;

  @NonNull
  public final RadioGroup mRgVideoRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  /**
   * Its ID comes from the com.talravel.filter_ease R class rather than this module's, as do the
   * IDs for mTvChooseNum and mViewShadow; the layout must still contain a view with that ID below
   * the root.
   */
  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvGoodsSource;

  /**
   * Typed as IconFontTextView although its name starts like the plain TextView fields; if the view
   * carrying this ID is of another type, bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final TextView mTvSubCategoryChooseNum;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewGoodsSource;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check; it only stores the references and does no lookup of its own.
   */
  private FragmentTiktokBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClTitle, @NonNull HorizontalScrollView mHSv,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvGoodsSourceDown,
      @NonNull ImageView mIvSearch, @NonNull IconFontTextView mIvSubCategoryDown,
      @NonNull RadioButton mRbAll, @NonNull RadioButton mRbCustom,
      @NonNull RadioButton mRbHalfMonth, @NonNull RadioButton mRbLikeNumDown,
      @NonNull RadioButton mRbLiveEarliest, @NonNull RadioButton mRbLiveNewest,
      @NonNull RadioButton mRbLiveSaleAmountDown, @NonNull RadioButton mRbLiveSaleAmountUp,
      @NonNull RadioButton mRbLiveSaleDown, @NonNull RadioButton mRbLiveSaleUp,
      @NonNull RadioButton mRbMonth, @NonNull RadioButton mRbNewest,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbSaleDown,
      @NonNull RadioButton mRbThreeDays, @NonNull RadioButton mRbWatcherNumDown,
      @NonNull RadioButton mRbWatcherNumUp, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioButton mRbYesterdayLikeNumDown,
      @NonNull RadioGroup mRgLiveRank, @NonNull RadioGroup mRgTime,
      @NonNull RadioGroup mRgVideoRank, @NonNull RecyclerView mRvList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum, @NonNull TextView mTvGoodsSource,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvRank,
      @NonNull TextView mTvSearch, @NonNull TextView mTvSubCategory,
      @NonNull TextView mTvSubCategoryChooseNum, @NonNull View mViewCategoryType,
      @NonNull View mViewChoose, @NonNull View mViewEnd, @NonNull View mViewGoodsSource,
      @NonNull View mViewRank, @NonNull View mViewSearch, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mHSv = mHSv;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvGoodsSourceDown = mIvGoodsSourceDown;
    this.mIvSearch = mIvSearch;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mRbAll = mRbAll;
    this.mRbCustom = mRbCustom;
    this.mRbHalfMonth = mRbHalfMonth;
    this.mRbLikeNumDown = mRbLikeNumDown;
    this.mRbLiveEarliest = mRbLiveEarliest;
    this.mRbLiveNewest = mRbLiveNewest;
    this.mRbLiveSaleAmountDown = mRbLiveSaleAmountDown;
    this.mRbLiveSaleAmountUp = mRbLiveSaleAmountUp;
    this.mRbLiveSaleDown = mRbLiveSaleDown;
    this.mRbLiveSaleUp = mRbLiveSaleUp;
    this.mRbMonth = mRbMonth;
    this.mRbNewest = mRbNewest;
    this.mRbQuarter = mRbQuarter;
    this.mRbSaleDown = mRbSaleDown;
    this.mRbThreeDays = mRbThreeDays;
    this.mRbWatcherNumDown = mRbWatcherNumDown;
    this.mRbWatcherNumUp = mRbWatcherNumUp;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRbYesterdayLikeNumDown = mRbYesterdayLikeNumDown;
    this.mRgLiveRank = mRgLiveRank;
    this.mRgTime = mRgTime;
    this.mRgVideoRank = mRgVideoRank;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvGoodsSource = mTvGoodsSource;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mTvSubCategory = mTvSubCategory;
    this.mTvSubCategoryChooseNum = mTvSubCategoryChooseNum;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewEnd = mViewEnd;
    this.mViewGoodsSource = mViewGoodsSource;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout; when the binding came from inflate
   * this is the freshly inflated root, which is attached to a parent only if attachToParent was
   * true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentTiktokBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from its XML
    // attributes; with attachToRoot false, inflate returns the layout root itself rather than the
    // parent, which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_tiktok_base, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null and only affects layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root already inflated from fragment_tiktok_base and resolves each required child by
   * ID; the returned binding and the root share the same view objects.
   */
  @NonNull
  public static FragmentTiktokBaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed and can be turned into a resource name below.
    int id;
    // Every lookup jumps out of this block on the first null and skips the rest, so only one
    // missing view is reported per call even if several are absent; only a complete set reaches
    // the return inside the block.
    missingId: {
      // The root cast comes first and is not null-checked: if the view passed in is not a
      // ConstraintLayout, bind throws ClassCastException before any child lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Each step below follows one pattern: store the ID, search among the root's descendants for
      // it, and break out on null. Example: if only mRbCustom is absent, the lookups from mClTitle
      // through mRbAll succeed, id is left as R.id.mRbCustom, and the exception names that ID.
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHSv;
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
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

      id = R.id.mIvGoodsSourceDown;
      IconFontTextView mIvGoodsSourceDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoodsSourceDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mIvSubCategoryDown;
      IconFontTextView mIvSubCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubCategoryDown == null) {
        break missingId;
      }

      id = R.id.mRbAll;
      RadioButton mRbAll = ViewBindings.findChildViewById(rootView, id);
      if (mRbAll == null) {
        break missingId;
      }

      id = R.id.mRbCustom;
      RadioButton mRbCustom = ViewBindings.findChildViewById(rootView, id);
      if (mRbCustom == null) {
        break missingId;
      }

      id = R.id.mRbHalfMonth;
      RadioButton mRbHalfMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbHalfMonth == null) {
        break missingId;
      }

      id = R.id.mRbLikeNumDown;
      RadioButton mRbLikeNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeNumDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveEarliest;
      RadioButton mRbLiveEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveEarliest == null) {
        break missingId;
      }

      id = R.id.mRbLiveNewest;
      RadioButton mRbLiveNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveNewest == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleAmountDown;
      RadioButton mRbLiveSaleAmountDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleAmountDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleAmountUp;
      RadioButton mRbLiveSaleAmountUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleAmountUp == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleDown;
      RadioButton mRbLiveSaleDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleDown == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleUp;
      RadioButton mRbLiveSaleUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleUp == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
        break missingId;
      }

      id = R.id.mRbSaleDown;
      RadioButton mRbSaleDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleDown == null) {
        break missingId;
      }

      id = R.id.mRbThreeDays;
      RadioButton mRbThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (mRbThreeDays == null) {
        break missingId;
      }

      id = R.id.mRbWatcherNumDown;
      RadioButton mRbWatcherNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatcherNumDown == null) {
        break missingId;
      }

      id = R.id.mRbWatcherNumUp;
      RadioButton mRbWatcherNumUp = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatcherNumUp == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterday == null) {
        break missingId;
      }

      id = R.id.mRbYesterdayLikeNumDown;
      RadioButton mRbYesterdayLikeNumDown = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterdayLikeNumDown == null) {
        break missingId;
      }

      // The three radio groups are looked up by their own IDs, separately from the radio buttons
      // above, so bind does not depend on which group holds which button.
      id = R.id.mRgLiveRank;
      RadioGroup mRgLiveRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgLiveRank == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mRgVideoRank;
      RadioGroup mRgVideoRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgVideoRank == null) {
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

      // Reads the ID from com.talravel.filter_ease.R; a failure here is reported exactly like one
      // for a local ID.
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

      id = R.id.mTvGoodsSource;
      TextView mTvGoodsSource = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsSource == null) {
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

      id = R.id.mTvSubCategory;
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategory == null) {
        break missingId;
      }

      id = R.id.mTvSubCategoryChooseNum;
      TextView mTvSubCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategoryChooseNum == null) {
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

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewGoodsSource;
      View mViewGoodsSource = ViewBindings.findChildViewById(rootView, id);
      if (mViewGoodsSource == null) {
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

      // Also from the filter_ease R class and assigned as a RectShadowView; a view with this ID of
      // any other type makes the assignment throw ClassCastException instead of breaking out.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSubCategoryType;
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSubCategoryType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once as the private
      // root and once as mCl, and the arguments must keep the constructor's parameter order
      // because many share a type and a swap would not be caught.
      return new FragmentTiktokBaseBinding((ConstraintLayout) rootView, mCl, mClTitle, mHSv, mHsv,
          mIconRank, mIvCategoryDown, mIvGoodsSourceDown, mIvSearch, mIvSubCategoryDown, mRbAll,
          mRbCustom, mRbHalfMonth, mRbLikeNumDown, mRbLiveEarliest, mRbLiveNewest,
          mRbLiveSaleAmountDown, mRbLiveSaleAmountUp, mRbLiveSaleDown, mRbLiveSaleUp, mRbMonth,
          mRbNewest, mRbQuarter, mRbSaleDown, mRbThreeDays, mRbWatcherNumDown, mRbWatcherNumUp,
          mRbWeek, mRbYesterday, mRbYesterdayLikeNumDown, mRgLiveRank, mRgTime, mRgVideoRank,
          mRvList, mTvCategory, mTvChoose, mTvChooseNum, mTvGoodsSource, mTvIconChoose, mTvRank,
          mTvSearch, mTvSubCategory, mTvSubCategoryChooseNum, mViewCategoryType, mViewChoose,
          mViewEnd, mViewGoodsSource, mViewRank, mViewSearch, mViewShadow, mViewSubCategoryType);
    }
    // Reached only by a break, so id is the ID of the first missing view in lookup order;
    // getResourceName turns it into a package:type/entry string, for example one ending in
    // id/mRbCustom.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name, so a layout that drops
    // or renames any of these IDs fails at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
