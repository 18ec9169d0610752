/*
 * Binds the dialog_tiktok_host_detail layout by finding 46 descendants by id and exposing each as
 * a final field, so callers can fill in text, images and lists without doing their own lookups.
 * Both inflate methods lead into bind, the only place a binding is built. bind checks the ids one
 * at a time in a fixed order and stops at the first miss with a NullPointerException that names
 * that id. Construction happens only after every lookup succeeds, so no public field of a returned
 * binding is ever null. The root is never looked up; it is cast to ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.MaxHeightNestScrollView;

/**
 * Holds one reference per required view, and every field needs a view with a matching id and type
 * in the layout, or bind fails.
 */
public final class DialogTiktokHostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Guideline and Group come from ConstraintLayout. They are View subclasses, which is
   * why the same id lookup finds them, though they only steer the position or visibility of other
   * children.
   */
  @NonNull
  public final Barrier areaAgeBarrier;

  @NonNull
  public final Barrier contentBarrier;

  /**
   * halfGuideline is an invisible anchor that other children are positioned against, so moving it
   * from code shifts every view constrained to it.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final IconFontTextView itvShopIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSign;

  /**
   * A second ConstraintLayout, separate from the root held in rootView. It is found by id like any
   * other child, and the views inside it are reached by the same searches from rootView.
   */
  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The view at this id must be this widget class or a subclass of it. Any other scroll view there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaxHeightNestScrollView nsvContent;

  /**
   * Setting this Group's visibility changes the visibility of each view it references in the
   * layout. Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group shopGroup;

  @NonNull
  public final IconFontTextView shopNext;

  @NonNull
  public final Barrier starScoreBarrier;

  /**
   * The binding attaches no adapter to tflCategory or tflStyle, so any items they show come from
   * code outside this class.
   */
  @NonNull
  public final RecyclerView tflCategory;

  @NonNull
  public final RecyclerView tflStyle;

  @NonNull
  public final TextView tvAccount;

  /**
   * Values and their captions are separate views (tvAge and tvAgeLabel, and likewise for area,
   * auth, fans, likes and the rest), so changing or hiding one leaves its partner untouched.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaLabel;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthLabel;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvFansGroup;

  @NonNull
  public final TextView tvFansGroupLabel;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFansNumLabel;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvIncludeTime;

  @NonNull
  public final TextView tvIncludeTimeLabel;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeNumLabel;

  @NonNull
  public final TextView tvMcn;

  @NonNull
  public final TextView tvMcnLabel;

  @NonNull
  public final TextView tvRelativeBrand;

  @NonNull
  public final TextView tvRelativeBrandLabel;

  @NonNull
  public final TextView tvSalePraise;

  @NonNull
  public final TextView tvSalePraiseLabel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStarIndex;

  @NonNull
  public final TextView tvStarIndexLabel;

  @NonNull
  public final TextView tvStyleLabel;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoLabel;

  /**
   * Private and called only from bind, which passes the root and then the 46 views it found. The
   * parameters are positional, so swapping two of the same type still compiles but wires the wrong
   * views.
   */
  private DialogTiktokHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier areaAgeBarrier, @NonNull Barrier contentBarrier,
      @NonNull Guideline halfGuideline, @NonNull IconFontTextView itvShopIcon,
      @NonNull ImageView ivAvatar, @NonNull IconFontTextView ivClose, @NonNull ImageView ivSex,
      @NonNull ImageView ivSign, @NonNull ConstraintLayout mClContent, @NonNull TextView mTvTitle,
      @NonNull MaxHeightNestScrollView nsvContent, @NonNull Group shopGroup,
      @NonNull IconFontTextView shopNext, @NonNull Barrier starScoreBarrier,
      @NonNull RecyclerView tflCategory, @NonNull RecyclerView tflStyle, @NonNull TextView tvAccount,
      @NonNull TextView tvAge, @NonNull TextView tvAgeLabel, @NonNull TextView tvArea,
      @NonNull TextView tvAreaLabel, @NonNull TextView tvAuth, @NonNull TextView tvAuthLabel,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvFansGroup,
      @NonNull TextView tvFansGroupLabel, @NonNull TextView tvFansNum,
      @NonNull TextView tvFansNumLabel, @NonNull TextView tvHostName, @NonNull TextView tvIncludeTime,
      @NonNull TextView tvIncludeTimeLabel, @NonNull TextView tvIntro, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLikeNumLabel, @NonNull TextView tvMcn, @NonNull TextView tvMcnLabel,
      @NonNull TextView tvRelativeBrand, @NonNull TextView tvRelativeBrandLabel,
      @NonNull TextView tvSalePraise, @NonNull TextView tvSalePraiseLabel,
      @NonNull TextView tvShopName, @NonNull TextView tvStarIndex, @NonNull TextView tvStarIndexLabel,
      @NonNull TextView tvStyleLabel, @NonNull TextView tvVideo, @NonNull TextView tvVideoLabel) {
    // Plain assignment with no checks: the non-null guarantee comes entirely from bind leaving
    // before this call whenever a lookup fails.
    this.rootView = rootView;
    this.areaAgeBarrier = areaAgeBarrier;
    this.contentBarrier = contentBarrier;
    this.halfGuideline = halfGuideline;
    this.itvShopIcon = itvShopIcon;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivSex = ivSex;
    this.ivSign = ivSign;
    this.mClContent = mClContent;
    this.mTvTitle = mTvTitle;
    this.nsvContent = nsvContent;
    this.shopGroup = shopGroup;
    this.shopNext = shopNext;
    this.starScoreBarrier = starScoreBarrier;
    this.tflCategory = tflCategory;
    this.tflStyle = tflStyle;
    this.tvAccount = tvAccount;
    this.tvAge = tvAge;
    this.tvAgeLabel = tvAgeLabel;
    this.tvArea = tvArea;
    this.tvAreaLabel = tvAreaLabel;
    this.tvAuth = tvAuth;
    this.tvAuthLabel = tvAuthLabel;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvFansGroup = tvFansGroup;
    this.tvFansGroupLabel = tvFansGroupLabel;
    this.tvFansNum = tvFansNum;
    this.tvFansNumLabel = tvFansNumLabel;
    this.tvHostName = tvHostName;
    this.tvIncludeTime = tvIncludeTime;
    this.tvIncludeTimeLabel = tvIncludeTimeLabel;
    this.tvIntro = tvIntro;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumLabel = tvLikeNumLabel;
    this.tvMcn = tvMcn;
    this.tvMcnLabel = tvMcnLabel;
    this.tvRelativeBrand = tvRelativeBrand;
    this.tvRelativeBrandLabel = tvRelativeBrandLabel;
    this.tvSalePraise = tvSalePraise;
    this.tvSalePraiseLabel = tvSalePraiseLabel;
    this.tvShopName = tvShopName;
    this.tvStarIndex = tvStarIndex;
    this.tvStarIndexLabel = tvStarIndexLabel;
    this.tvStyleLabel = tvStyleLabel;
    this.tvVideo = tvVideo;
    this.tvVideoLabel = tvVideoLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind received. It is an ancestor of every field above
   * and is not itself one of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static DialogTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, and
    // attaching is done by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tiktok_host_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while root is already among parent's
    // children.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere. The only requirement checked is that every listed id
   * exists below rootView with a compatible type.
   */
  @NonNull
  public static DialogTiktokHostDetailBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id it searched for,
    // which skips the constructor. Success returns from inside the block, so falling out of it
    // always means a miss. The label and the String declared below share a name legally, because
    // Java keeps labels in a separate namespace.
    missingId: {
      // Each lookup searches below rootView and returns null when no view has the id. A view of
      // another class under that id makes the assignment throw ClassCastException instead of
      // reaching the break.
      id = R.id.areaAgeBarrier;
      Barrier areaAgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (areaAgeBarrier == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.itvShopIcon;
      IconFontTextView itvShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (itvShopIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // Order matters only for the message. If both mClContent and tvIntro were missing,
      // mClContent is reported because it is checked first and the search stops there.
      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      MaxHeightNestScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.shopGroup;
      Group shopGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopGroup == null) {
        break missingId;
      }

      id = R.id.shopNext;
      IconFontTextView shopNext = ViewBindings.findChildViewById(rootView, id);
      if (shopNext == null) {
        break missingId;
      }

      id = R.id.starScoreBarrier;
      Barrier starScoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (starScoreBarrier == null) {
        break missingId;
      }

      id = R.id.tflCategory;
      RecyclerView tflCategory = ViewBindings.findChildViewById(rootView, id);
      if (tflCategory == null) {
        break missingId;
      }

      id = R.id.tflStyle;
      RecyclerView tflStyle = ViewBindings.findChildViewById(rootView, id);
      if (tflStyle == null) {
        break missingId;
      }

      // The remaining 30 lookups are all TextViews, and like every lookup in this method they run
      // in alphabetical order of their ids, each with the same find-then-break step.
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaLabel;
      TextView tvAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthLabel;
      TextView tvAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLabel == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvFansGroup;
      TextView tvFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroup == null) {
        break missingId;
      }

      id = R.id.tvFansGroupLabel;
      TextView tvFansGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvFansNumLabel;
      TextView tvFansNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumLabel == null) {
        break missingId;
      }

      // tvHostName has no matching Label view, and neither do tvAccount, tvIntro or tvShopName.
      // tvCategoryLabel and tvStyleLabel have no TextView partner.
      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvIncludeTime;
      TextView tvIncludeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTime == null) {
        break missingId;
      }

      id = R.id.tvIncludeTimeLabel;
      TextView tvIncludeTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNumLabel;
      TextView tvLikeNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumLabel == null) {
        break missingId;
      }

      id = R.id.tvMcn;
      TextView tvMcn = ViewBindings.findChildViewById(rootView, id);
      if (tvMcn == null) {
        break missingId;
      }

      id = R.id.tvMcnLabel;
      TextView tvMcnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMcnLabel == null) {
        break missingId;
      }

      id = R.id.tvRelativeBrand;
      TextView tvRelativeBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeBrand == null) {
        break missingId;
      }

      id = R.id.tvRelativeBrandLabel;
      TextView tvRelativeBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeBrandLabel == null) {
        break missingId;
      }

      id = R.id.tvSalePraise;
      TextView tvSalePraise = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePraise == null) {
        break missingId;
      }

      id = R.id.tvSalePraiseLabel;
      TextView tvSalePraiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePraiseLabel == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvStarIndex;
      TextView tvStarIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStarIndex == null) {
        break missingId;
      }

      id = R.id.tvStarIndexLabel;
      TextView tvStarIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStarIndexLabel == null) {
        break missingId;
      }

      id = R.id.tvStyleLabel;
      TextView tvStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleLabel == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 46 views were found.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The root is cast here rather than at the top, so a wrong root type surfaces only after
      // every child has been found. rootView and the result of getRoot() are the same object.
      return new DialogTiktokHostDetailBinding((ConstraintLayout) rootView, areaAgeBarrier,
          contentBarrier, halfGuideline, itvShopIcon, ivAvatar, ivClose, ivSex, ivSign,
          mClContent, mTvTitle, nsvContent, shopGroup, shopNext, starScoreBarrier, tflCategory,
          tflStyle, tvAccount, tvAge, tvAgeLabel, tvArea, tvAreaLabel, tvAuth, tvAuthLabel,
          tvCategoryLabel, tvFansGroup, tvFansGroupLabel, tvFansNum, tvFansNumLabel, tvHostName,
          tvIncludeTime, tvIncludeTimeLabel, tvIntro, tvLikeNum, tvLikeNumLabel, tvMcn,
          tvMcnLabel, tvRelativeBrand, tvRelativeBrandLabel, tvSalePraise, tvSalePraiseLabel,
          tvShopName, tvStarIndex, tvStarIndexLabel, tvStyleLabel, tvVideo, tvVideoLabel);
    }
    // getResourceName gives the full package:type/entry name of the id the search stopped at,
    // which is why id is declared outside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as NullPointerException, whichever inflate or bind path led
    // here, so a caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
