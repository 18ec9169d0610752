/*
 * Gives typed, non-null references to the views that the activity_new_category_model layout needs,
 * under a FrameLayout root. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind. It looks up every required
 * view by ID in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws at once and names the first missing ID. Most IDs come from this module's R class, but two
 * come from other modules' R classes, so those modules' layouts or resources must define them.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FilterItemView;

/**
 * Each public field is final and is assigned exactly once, in the private constructor. After a
 * successful bind, callers can use any field without null checks for as long as they hold this
 * instance.
 */
public final class ActivityNewCategoryModelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it from the view it was given, cast
   * to FrameLayout, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clHotTag;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etHotTag;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FilterItemView fiCategory;

  @NonNull
  public final FilterItemView fiFirstDaySale;

  @NonNull
  public final FilterItemView fiFollowCount;

  @NonNull
  public final FilterItemView fiGoodsDate;

  @NonNull
  public final FilterItemView fiGoodsPrice;

  @NonNull
  public final FilterItemView fiGoodsProperty;

  @NonNull
  public final FilterItemView fiGoodsStatus;

  @NonNull
  public final FilterItemView fiMonthSale;

  @NonNull
  public final FilterItemView fiSaleCount;

  @NonNull
  public final FilterItemView fiShopGroup;

  @NonNull
  public final FilterItemView fiShopType;

  /**
   * A ConstraintLayout Group has no visible content of its own. Changing its visibility applies to
   * the views it references, so callers toggle groupBottomView and viewTypeContent instead of each
   * member view.
   */
  @NonNull
  public final Group groupBottomView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final ScrollView nsvContent;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final Group viewTypeContent;

  /**
   * Private so that bind is the only way to build an instance, which is how the non-null guarantee
   * on every field holds.
   */
  private ActivityNewCategoryModelBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clHotTag, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etHotTag, @NonNull EditText etName, @NonNull FilterItemView fiCategory,
      @NonNull FilterItemView fiFirstDaySale, @NonNull FilterItemView fiFollowCount,
      @NonNull FilterItemView fiGoodsDate, @NonNull FilterItemView fiGoodsPrice,
      @NonNull FilterItemView fiGoodsProperty, @NonNull FilterItemView fiGoodsStatus,
      @NonNull FilterItemView fiMonthSale, @NonNull FilterItemView fiSaleCount,
      @NonNull FilterItemView fiShopGroup, @NonNull FilterItemView fiShopType,
      @NonNull Group groupBottomView, @NonNull ImageView ivBg, @NonNull ImageView ivCover,
      @NonNull LinearLayout llMore, @NonNull TextView mTvCancel, @NonNull ScrollView nsvContent,
      @NonNull RecyclerView rvTags, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeContent, @NonNull View viewBg, @NonNull View viewLine,
      @NonNull View viewStatus, @NonNull Group viewTypeContent) {
    this.rootView = rootView;
    this.clHotTag = clHotTag;
    this.clTitle = clTitle;
    this.etHotTag = etHotTag;
    this.etName = etName;
    this.fiCategory = fiCategory;
    this.fiFirstDaySale = fiFirstDaySale;
    this.fiFollowCount = fiFollowCount;
    this.fiGoodsDate = fiGoodsDate;
    this.fiGoodsPrice = fiGoodsPrice;
    this.fiGoodsProperty = fiGoodsProperty;
    this.fiGoodsStatus = fiGoodsStatus;
    this.fiMonthSale = fiMonthSale;
    this.fiSaleCount = fiSaleCount;
    this.fiShopGroup = fiShopGroup;
    this.fiShopType = fiShopType;
    this.groupBottomView = groupBottomView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.llMore = llMore;
    this.mTvCancel = mTvCancel;
    this.nsvContent = nsvContent;
    this.rvTags = rvTags;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTypeContent = tvTypeContent;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewStatus = viewStatus;
    this.viewTypeContent = viewTypeContent;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because there is no parent, LayoutInflater cannot
   * build layout params from the root's XML layout attributes. Callers that need those params
   * should use the three-argument overload with a parent.
   */
  @NonNull
  public static ActivityNewCategoryModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand. LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the new root. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_category_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree that something else already inflated, for example one set as an
   * activity's content. rootView must be the FrameLayout root of this layout, or the cast in the
   * return statement throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityNewCategoryModelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed, and the
    // error message can name it.
    int id;
    // A labelled block used as an early exit. Any failed lookup breaks out past the return, and
    // control falls through to the throw below.
    missingId: {
      id = R.id.clHotTag;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null if no
      // view has the ID. The assignment to the declared type (ConstraintLayout here) relies on the
      // layout using that view class for the ID.
      ConstraintLayout clHotTag = ViewBindings.findChildViewById(rootView, id);
      if (clHotTag == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etHotTag;
      EditText etHotTag = ViewBindings.findChildViewById(rootView, id);
      if (etHotTag == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fiCategory;
      FilterItemView fiCategory = ViewBindings.findChildViewById(rootView, id);
      if (fiCategory == null) {
        break missingId;
      }

      id = R.id.fiFirstDaySale;
      FilterItemView fiFirstDaySale = ViewBindings.findChildViewById(rootView, id);
      if (fiFirstDaySale == null) {
        break missingId;
      }

      id = R.id.fiFollowCount;
      FilterItemView fiFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (fiFollowCount == null) {
        break missingId;
      }

      id = R.id.fiGoodsDate;
      FilterItemView fiGoodsDate = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsDate == null) {
        break missingId;
      }

      id = R.id.fiGoodsPrice;
      FilterItemView fiGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsPrice == null) {
        break missingId;
      }

      id = R.id.fiGoodsProperty;
      FilterItemView fiGoodsProperty = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsProperty == null) {
        break missingId;
      }

      id = R.id.fiGoodsStatus;
      FilterItemView fiGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fiGoodsStatus == null) {
        break missingId;
      }

      id = R.id.fiMonthSale;
      FilterItemView fiMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (fiMonthSale == null) {
        break missingId;
      }

      id = R.id.fiSaleCount;
      FilterItemView fiSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (fiSaleCount == null) {
        break missingId;
      }

      id = R.id.fiShopGroup;
      FilterItemView fiShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiShopGroup == null) {
        break missingId;
      }

      id = R.id.fiShopType;
      FilterItemView fiShopType = ViewBindings.findChildViewById(rootView, id);
      if (fiShopType == null) {
        break missingId;
      }

      id = R.id.groupBottomView;
      Group groupBottomView = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // This ID comes from the filter_ease module's R class, not this module's. The included
      // resources must declare it, or the lookup fails here.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      ScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Resolved through the common module's R class, like mTvCancel. A title view with a
      // different ID in this layout would not match.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeContent;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTypeContent;
      Group viewTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeContent == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument honours its
      // NonNull annotation. The order of arguments must match the constructor parameters exactly.
      // Several share a type, such as the eleven FilterItemView arguments, so a swap would still
      // compile.
      return new ActivityNewCategoryModelBinding((FrameLayout) rootView, clHotTag, clTitle,
          etHotTag, etName, fiCategory, fiFirstDaySale, fiFollowCount, fiGoodsDate, fiGoodsPrice,
          fiGoodsProperty, fiGoodsStatus, fiMonthSale, fiSaleCount, fiShopGroup, fiShopType,
          groupBottomView, ivBg, ivCover, llMore, mTvCancel, nsvContent, rvTags, tvConfirm, tvTitle,
          tvTypeContent, viewBg, viewLine, viewStatus, viewTypeContent);
    }
    // getResourceName turns the stored ID back into its full resource name. For example, if the
    // etName lookup fails, id still holds R.id.etName and the message ends with id/etName. The
    // lookups run in order, so only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
