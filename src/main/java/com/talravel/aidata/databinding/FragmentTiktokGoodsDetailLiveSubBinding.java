/*
 * Binds the views of the fragment_tiktok_goods_detail_live_sub layout, whose root is a
 * NestedScrolledLinearLayout, to typed final fields. The inflate overloads create the tree and
 * pass its root to bind. bind looks up twenty-two children by id in a fixed order and uses the
 * root itself for mNsv. It then either builds the binding or throws, naming the first id it could
 * not find. Only bind calls the private constructor, so every binding holds non-null views from a
 * single tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.zyp.cardview.YcCardView;

public final class FragmentTiktokGoodsDetailLiveSubBinding implements ViewBinding {
  /**
   * Same object as mNsv; the root is stored twice, once for getRoot and once as a public field.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final YcCardView mCvTop;

  /**
   * mGroupChoose and mGroupDate are ConstraintLayout Groups; they draw nothing themselves and
   * apply visibility to the views they reference.
   */
  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final Group mGroupDate;

  @NonNull
  public final IconFontTextView mIvDateDown;

  /**
   * Not a child: bind assigns the root view itself here, so mNsv and getRoot() return the same
   * object.
   */
  @NonNull
  public final NestedScrolledLinearLayout mNsv;

  /**
   * The five RadioButtons are bound separately from mRgData; bind does not check that they sit
   * inside that RadioGroup, so any single-choice behaviour comes from how the layout nests them.
   */
  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbSeason;

  @NonNull
  public final RadioButton mRbToday;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgData;

  @NonNull
  public final RecyclerView mRvDateDataList;

  /**
   * A SlidingTabLayout from com.flyco.tablayout; this class only finds it and does not connect it
   * to mVp or to any other view.
   */
  @NonNull
  public final SlidingTabLayout mStl;

  /**
   * A separate view from tvChoose: mTvChoose takes its id from the filter_ease R class and is an
   * IconFontTextView, while tvChoose uses the app's R and is a plain TextView.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvDataTitle;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDate;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final TextView tvChoose;

  /**
   * Private, so only bind can call it; it stores each reference as given and does no null checks,
   * relying on bind.
   */
  private FragmentTiktokGoodsDetailLiveSubBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull YcCardView mCvTop, @NonNull Group mGroupChoose,
      @NonNull Group mGroupDate, @NonNull IconFontTextView mIvDateDown,
      @NonNull NestedScrolledLinearLayout mNsv, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbSeason, @NonNull RadioButton mRbToday, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRgData,
      @NonNull RecyclerView mRvDateDataList, @NonNull SlidingTabLayout mStl,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvDataTitle, @NonNull TextView mTvDate, @NonNull View mViewChoose,
      @NonNull View mViewDate, @NonNull View mViewLibRight, @NonNull ControlScrollViewPager mVp,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mCvTop = mCvTop;
    this.mGroupChoose = mGroupChoose;
    this.mGroupDate = mGroupDate;
    this.mIvDateDown = mIvDateDown;
    this.mNsv = mNsv;
    this.mRbMonth = mRbMonth;
    this.mRbSeason = mRbSeason;
    this.mRbToday = mRbToday;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgData = mRgData;
    this.mRvDateDataList = mRvDateDataList;
    this.mStl = mStl;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDataTitle = mTvDataTitle;
    this.mTvDate = mTvDate;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewLibRight = mViewLibRight;
    this.mVp = mVp;
    this.tvChoose = tvChoose;
  }

  /**
   * Returns the view passed to bind, cast there to NestedScrolledLinearLayout; this is the same
   * object as mNsv.
   */
  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailLiveSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; attaching, if asked for, happens
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_live_sub, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws only after the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; rootView must be a NestedScrolledLinearLayout, or
   * the cast that fills mNsv throws ClassCastException.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveSubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order, so with mCvTop and mVp both missing, the message names mCvTop,
    // which is checked first.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mCvTop;
      // findChildViewById is generic; a view of another class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      YcCardView mCvTop = ViewBindings.findChildViewById(rootView, id);
      if (mCvTop == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mGroupDate;
      Group mGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (mGroupDate == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateDown == null) {
        break missingId;
      }

      // The root is reused as mNsv rather than searched for among the children; if rootView has
      // the wrong class, this cast throws before any later lookup runs.
      NestedScrolledLinearLayout mNsv = (NestedScrolledLinearLayout) rootView;

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbSeason;
      RadioButton mRbSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbSeason == null) {
        break missingId;
      }

      id = R.id.mRbToday;
      RadioButton mRbToday = ViewBindings.findChildViewById(rootView, id);
      if (mRbToday == null) {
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

      id = R.id.mRgData;
      RadioGroup mRgData = ViewBindings.findChildViewById(rootView, id);
      if (mRgData == null) {
        break missingId;
      }

      id = R.id.mRvDateDataList;
      RecyclerView mRvDateDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateDataList == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      // This id and the next are read from the com.talravel.filter_ease R class, so they match
      // only if the layout uses that module's ids.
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

      id = R.id.mTvDataTitle;
      TextView mTvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTitle == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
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

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Read from the app's own R, unlike mTvChoose, so the two fields refer to different views.
      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; rootView is cast again and passed
      // both as the root and as mNsv.
      return new FragmentTiktokGoodsDetailLiveSubBinding((NestedScrolledLinearLayout) rootView,
          mClTitle, mCvTop, mGroupChoose, mGroupDate, mIvDateDown, mNsv, mRbMonth, mRbSeason,
          mRbToday, mRbWeek, mRbYesterday, mRgData, mRvDateDataList, mStl, mTvChoose, mTvChooseNum,
          mTvDataTitle, mTvDate, mViewChoose, mViewDate, mViewLibRight, mVp, tvChoose);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing at compile time forces callers to handle a layout
    // that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
