/*
 * Binds the views of the header_tiktok_goods_detail_auther_sub layout to typed fields, so callers
 * can reach each child without looking it up themselves. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind, or call bind directly on a view already
 * inflated from that layout. bind resolves every required child by ID and only then hands them,
 * with the root, to the private constructor, so a returned binding has every field filled. If any
 * child is missing, bind throws instead of returning a partial binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderTiktokGoodsDetailAutherSubBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout
   * instance that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewTypeClick;

  private HeaderTiktokGoodsDetailAutherSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSearch, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRgTime,
      @NonNull IconFontTextView mTvIconDown, @NonNull TextView mTvSearch,
      @NonNull TextView mTvType, @NonNull View mViewPadding, @NonNull View mViewSearch,
      @NonNull View mViewTypeClick) {
    this.rootView = rootView;
    this.mIvSearch = mIvSearch;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvIconDown = mTvIconDown;
    this.mTvSearch = mTvSearch;
    this.mTvType = mTvType;
    this.mViewPadding = mViewPadding;
    this.mViewSearch = mViewSearch;
    this.mViewTypeClick = mViewTypeClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokGoodsDetailAutherSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the layout's root element are not turned into params until the view is later
    // added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailAutherSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is false
    // so the inflater never adds the view itself; adding happens below only when asked. With
    // attachToParent true the parent must be non-null, since calling addView on a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.header_tiktok_goods_detail_auther_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokGoodsDetailAutherSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for every failed lookup: each check breaks out of it and
    // skips the return, while id still holds the ID being looked up at that moment. Lookups run in
    // a fixed order and stop at the first miss, so only one missing ID is reported even when
    // several are absent.
    missingId: {
      id = R.id.mIvSearch;
      // A null result means no child has this ID; a view that exists under the ID but has another
      // class fails at this assignment with ClassCastException and never reaches the null check.
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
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

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewTypeClick;
      View mViewTypeClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewTypeClick == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a ConstraintLayout; none of the ID lookups above
      // check the root's own type.
      return new HeaderTiktokGoodsDetailAutherSubBinding((ConstraintLayout) rootView, mIvSearch,
          mRbMonth, mRbQuarter, mRbWeek, mRbYesterday, mRgTime, mTvIconDown, mTvSearch, mTvType,
          mViewPadding, mViewSearch, mViewTypeClick);
    }
    // Example: if mRbWeek is absent, the block is left right after id was set to R.id.mRbWeek, so
    // getResourceName gives a name of the form package:id/mRbWeek and the message ends with it.
    // This local String may share its name with the label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
