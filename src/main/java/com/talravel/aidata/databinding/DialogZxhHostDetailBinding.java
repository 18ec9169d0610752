/*
 * Gives typed, non-null access to each view of the dialog_zxh_host_detail layout, so callers never
 * look children up by id themselves. Either inflate overload builds the view tree from the layout,
 * may add it to a parent, and passes the root to bind. bind looks up every child by id in a fixed
 * order and either returns a binding holding all of them or throws at the first one that is
 * absent. The root is cast to ConstraintLayout, so the layout's top element must be of that type.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same view tree for its whole life.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class DialogZxhHostDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the view passed to bind, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final IconFontTextView iconCopyContactType;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llIndustryTags;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final LinearLayout llStyleTags;

  @NonNull
  public final LinearLayout llUpdateAt;

  @NonNull
  public final TextView mTvIndustryTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TagFlowLayout tflFans;

  @NonNull
  public final TagFlowLayout tflIndustry;

  @NonNull
  public final TagFlowLayout tflStyle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeTitle;

  @NonNull
  public final TextView tvUpdateAt;

  @NonNull
  public final TextView tvUpdateAtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument found
   * is non-null.
   */
  private DialogZxhHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull IconFontTextView iconCopyContactType,
      @NonNull ImageView ivHeader, @NonNull ImageView ivSex, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llIndustryTags, @NonNull LinearLayout llRecordTime,
      @NonNull LinearLayout llStyleTags, @NonNull LinearLayout llUpdateAt,
      @NonNull TextView mTvIndustryTitle, @NonNull Space space, @NonNull TagFlowLayout tfl,
      @NonNull TagFlowLayout tflFans, @NonNull TagFlowLayout tflIndustry,
      @NonNull TagFlowLayout tflStyle, @NonNull TextView tvContact, @NonNull TextView tvFansTitle,
      @NonNull TextView tvHostName, @NonNull TextView tvHostTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvIntro, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTimeTitle, @NonNull TextView tvUpdateAt,
      @NonNull TextView tvUpdateAtTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.iconCopyContactType = iconCopyContactType;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.llFans = llFans;
    this.llIndustryTags = llIndustryTags;
    this.llRecordTime = llRecordTime;
    this.llStyleTags = llStyleTags;
    this.llUpdateAt = llUpdateAt;
    this.mTvIndustryTitle = mTvIndustryTitle;
    this.space = space;
    this.tfl = tfl;
    this.tflFans = tflFans;
    this.tflIndustry = tflIndustry;
    this.tflStyle = tflStyle;
    this.tvContact = tvContact;
    this.tvFansTitle = tvFansTitle;
    this.tvHostName = tvHostName;
    this.tvHostTitle = tvHostTitle;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeTitle = tvRecordTimeTitle;
    this.tvUpdateAt = tvUpdateAt;
    this.tvUpdateAtTitle = tvUpdateAtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZxhHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree stands alone, and the layout's own root layout
    // parameters are not applied by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZxhHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachToRoot is false so that inflate
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_zxh_host_detail, parent, false);
    if (attachToParent) {
      // Adding by hand means parent must be non-null whenever attachToParent is true; a null
      // parent with true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view is reported even if the tree is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogZxhHostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name it.
    missingId: {
      // The lookup order decides which id is reported when several are absent; if both iconClose
      // and tvIntro are missing, only iconClose is named.
      id = R.id.iconClose;
      // findChildViewById searches only the root's descendants and never matches the root view
      // itself.
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iconCopyContactType;
      IconFontTextView iconCopyContactType = ViewBindings.findChildViewById(rootView, id);
      if (iconCopyContactType == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llIndustryTags;
      LinearLayout llIndustryTags = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryTags == null) {
        break missingId;
      }

      id = R.id.llRecordTime;
      LinearLayout llRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTime == null) {
        break missingId;
      }

      id = R.id.llStyleTags;
      LinearLayout llStyleTags = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTags == null) {
        break missingId;
      }

      id = R.id.llUpdateAt;
      LinearLayout llUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAt == null) {
        break missingId;
      }

      id = R.id.mTvIndustryTitle;
      TextView mTvIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndustryTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = ViewBindings.findChildViewById(rootView, id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tflFans;
      TagFlowLayout tflFans = ViewBindings.findChildViewById(rootView, id);
      if (tflFans == null) {
        break missingId;
      }

      id = R.id.tflIndustry;
      TagFlowLayout tflIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tflIndustry == null) {
        break missingId;
      }

      id = R.id.tflStyle;
      TagFlowLayout tflStyle = ViewBindings.findChildViewById(rootView, id);
      if (tflStyle == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFansTitle;
      TextView tvFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTitle == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvHostTitle;
      TextView tvHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeTitle;
      TextView tvRecordTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateAt;
      TextView tvUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAt == null) {
        break missingId;
      }

      id = R.id.tvUpdateAtTitle;
      TextView tvUpdateAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAtTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new DialogZxhHostDetailBinding((ConstraintLayout) rootView, iconClose,
          iconCopyContactType, ivHeader, ivSex, llFans, llIndustryTags, llRecordTime, llStyleTags,
          llUpdateAt, mTvIndustryTitle, space, tfl, tflFans, tflIndustry, tflStyle, tvContact,
          tvFansTitle, tvHostName, tvHostTitle, tvInfo, tvIntro, tvRecordTime, tvRecordTimeTitle,
          tvUpdateAt, tvUpdateAtTitle);
    }
    // Turns the numeric id into its resource name. For example, an absent tvIntro gives "Missing
    // required view with ID: com.talravel.aidata:id/tvIntro".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
