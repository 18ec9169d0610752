/*
 * Binds the fragment_e_brand_detail layout, a ConstraintLayout root, to thirteen typed child
 * views: radio buttons, a RecyclerView, plain Views, text views and a PriceRadioButtonView.
 * inflate produces the tree, and bind resolves every id in a fixed order. The first absent id
 * stops the search and is reported by name, so the binding exists only when all thirteen views are
 * present. Two of the ids come from the filter_ease module's R class rather than this app's.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PriceRadioButtonView;

public final class FragmentEBrandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLFilter;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  /**
   * Typed only as View, so callers must cast before using any widget-specific methods.
   */
  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final PriceRadioButtonView viewPrice;

  /**
   * Private, because instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentEBrandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLFilter, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewPadding, @NonNull RadioButton rbDef, @NonNull RadioButton rbFollow,
      @NonNull RadioButton rbSale, @NonNull TextView tvChoose,
      @NonNull PriceRadioButtonView viewPrice) {
    this.rootView = rootView;
    this.mCLFilter = mCLFilter;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewPadding = mViewPadding;
    this.rbDef = rbDef;
    this.rbFollow = rbFollow;
    this.rbSale = rbSale;
    this.tvChoose = tvChoose;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without being attached. It must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_e_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEBrandDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns into a typed local. If the layout declares a view of a different class
    // under the same id, the assignment throws a ClassCastException instead of breaking to the
    // error path.
    missingId: {
      id = R.id.mCLFilter;
      ConstraintLayout mCLFilter = ViewBindings.findChildViewById(rootView, id);
      if (mCLFilter == null) {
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

      // This id and the next one resolve through the filter_ease module's R class. A change to
      // those ids in that module changes what this lookup finds.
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

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.rbDef;
      RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
      if (rbDef == null) {
        break missingId;
      }

      id = R.id.rbFollow;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rbSale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      PriceRadioButtonView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentEBrandDetailBinding((ConstraintLayout) rootView, mCLFilter, mRgRank,
          mRvList, mTvChoose, mTvChooseNum, mViewChoose, mViewLibRight, mViewPadding, rbDef,
          rbFollow, rbSale, tvChoose, viewPrice);
    }
    // id still holds the first failing lookup, so only the earliest missing view in the order
    // above is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
