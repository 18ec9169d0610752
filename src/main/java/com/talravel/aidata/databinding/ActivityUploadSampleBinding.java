/*
 * Gives typed access to the thirty-four required views of the activity_upload_sample layout: eight
 * EditTexts, twelve FilterItemViews, five LinearLayouts, plus a list, a progress bar, text views
 * and a LoadingRootView. inflate creates the tree, attaches it to a parent only on request, and
 * passes the root to bind; bind also accepts a root inflated elsewhere. bind checks each id in
 * declaration order and builds the instance only when every view is present, so a caller never
 * receives a partly filled binding. If any view is missing, the exception names the first one in
 * that order.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.LoadingRootView;
import com.talravel.aidata.widget.FilterItemView;

public final class ActivityUploadSampleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the same ConstraintLayout object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * The eight EditText fields from here through mEtSampleMaker are each resolved by their own id,
   * and their types are checked when bind assigns them.
   */
  @NonNull
  public final EditText mEtColor;

  @NonNull
  public final EditText mEtDes;

  @NonNull
  public final EditText mEtMarker;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtNum;

  @NonNull
  public final EditText mEtPic;

  @NonNull
  public final EditText mEtPrice;

  @NonNull
  public final EditText mEtSampleMaker;

  /**
   * The twelve FilterItemView fields from here through mFiSampleType must each be a FilterItemView
   * in the layout, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final FilterItemView mFiDesigner;

  @NonNull
  public final FilterItemView mFiDesignerAssistant;

  @NonNull
  public final FilterItemView mFiMainIngredients;

  @NonNull
  public final FilterItemView mFiMainLining;

  @NonNull
  public final FilterItemView mFiMainStyle;

  @NonNull
  public final FilterItemView mFiSampleCategory;

  @NonNull
  public final FilterItemView mFiSampleGender;

  @NonNull
  public final FilterItemView mFiSampleResource;

  @NonNull
  public final FilterItemView mFiSampleSeason;

  @NonNull
  public final FilterItemView mFiSampleSize;

  @NonNull
  public final FilterItemView mFiSampleStatus;

  @NonNull
  public final FilterItemView mFiSampleType;

  /**
   * The five LinearLayout fields through mLlUserInfo are required just like the widgets, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout mLlBaseInfo;

  @NonNull
  public final LinearLayout mLlSampleInfo;

  @NonNull
  public final LinearLayout mLlSampleTitle;

  @NonNull
  public final LinearLayout mLlUploadTitle;

  @NonNull
  public final LinearLayout mLlUserInfo;

  /**
   * Bound through com.talravel.filter_ease.R.id.mProgressBar, not this package's R, so its id
   * depends on that module's resources.
   */
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvRedStar;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUpload;

  /**
   * Typed as a bare View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mViewCantUpload;

  /**
   * A custom LoadingRootView; bind needs this exact type under the viewLoading id.
   */
  @NonNull
  public final LoadingRootView viewLoading;

  /**
   * Private, with thirty-four view parameters after the root; bind must pass them in exactly this
   * order, because several neighbours share a type and a swap would still compile.
   */
  private ActivityUploadSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull EditText mEtColor, @NonNull EditText mEtDes,
      @NonNull EditText mEtMarker, @NonNull EditText mEtName, @NonNull EditText mEtNum,
      @NonNull EditText mEtPic, @NonNull EditText mEtPrice, @NonNull EditText mEtSampleMaker,
      @NonNull FilterItemView mFiDesigner, @NonNull FilterItemView mFiDesignerAssistant,
      @NonNull FilterItemView mFiMainIngredients, @NonNull FilterItemView mFiMainLining,
      @NonNull FilterItemView mFiMainStyle, @NonNull FilterItemView mFiSampleCategory,
      @NonNull FilterItemView mFiSampleGender, @NonNull FilterItemView mFiSampleResource,
      @NonNull FilterItemView mFiSampleSeason, @NonNull FilterItemView mFiSampleSize,
      @NonNull FilterItemView mFiSampleStatus, @NonNull FilterItemView mFiSampleType,
      @NonNull LinearLayout mLlBaseInfo, @NonNull LinearLayout mLlSampleInfo,
      @NonNull LinearLayout mLlSampleTitle, @NonNull LinearLayout mLlUploadTitle,
      @NonNull LinearLayout mLlUserInfo, @NonNull ProgressBar mProgressBar,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvRedStar, @NonNull TextView mTvTitle, @NonNull TextView mTvUpload,
      @NonNull View mViewCantUpload, @NonNull LoadingRootView viewLoading) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mEtColor = mEtColor;
    this.mEtDes = mEtDes;
    this.mEtMarker = mEtMarker;
    this.mEtName = mEtName;
    this.mEtNum = mEtNum;
    this.mEtPic = mEtPic;
    this.mEtPrice = mEtPrice;
    this.mEtSampleMaker = mEtSampleMaker;
    this.mFiDesigner = mFiDesigner;
    this.mFiDesignerAssistant = mFiDesignerAssistant;
    this.mFiMainIngredients = mFiMainIngredients;
    this.mFiMainLining = mFiMainLining;
    this.mFiMainStyle = mFiMainStyle;
    this.mFiSampleCategory = mFiSampleCategory;
    this.mFiSampleGender = mFiSampleGender;
    this.mFiSampleResource = mFiSampleResource;
    this.mFiSampleSeason = mFiSampleSeason;
    this.mFiSampleSize = mFiSampleSize;
    this.mFiSampleStatus = mFiSampleStatus;
    this.mFiSampleType = mFiSampleType;
    this.mLlBaseInfo = mLlBaseInfo;
    this.mLlSampleInfo = mLlSampleInfo;
    this.mLlSampleTitle = mLlSampleTitle;
    this.mLlUploadTitle = mLlUploadTitle;
    this.mLlUserInfo = mLlUserInfo;
    this.mProgressBar = mProgressBar;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvRedStar = mTvRedStar;
    this.mTvTitle = mTvTitle;
    this.mTvUpload = mTvUpload;
    this.mViewCantUpload = mViewCantUpload;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams, and the new
    // tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root; a non-null parent still
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_upload_sample, parent, false);
    // When the flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadSampleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the code after the block uses for the error
    // message.
    int id;
    // Every null result breaks out of this block; because the lookups run in order, only the
    // earliest missing id is ever reported.
    missingId: {
      id = R.id.mClTitle;
      // The search covers the views under rootView; a match of the wrong type throws
      // ClassCastException here instead of breaking out.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtColor;
      EditText mEtColor = ViewBindings.findChildViewById(rootView, id);
      if (mEtColor == null) {
        break missingId;
      }

      id = R.id.mEtDes;
      EditText mEtDes = ViewBindings.findChildViewById(rootView, id);
      if (mEtDes == null) {
        break missingId;
      }

      id = R.id.mEtMarker;
      EditText mEtMarker = ViewBindings.findChildViewById(rootView, id);
      if (mEtMarker == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mEtNum;
      EditText mEtNum = ViewBindings.findChildViewById(rootView, id);
      if (mEtNum == null) {
        break missingId;
      }

      id = R.id.mEtPic;
      EditText mEtPic = ViewBindings.findChildViewById(rootView, id);
      if (mEtPic == null) {
        break missingId;
      }

      id = R.id.mEtPrice;
      EditText mEtPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtPrice == null) {
        break missingId;
      }

      id = R.id.mEtSampleMaker;
      EditText mEtSampleMaker = ViewBindings.findChildViewById(rootView, id);
      if (mEtSampleMaker == null) {
        break missingId;
      }

      // The FilterItemView lookups begin here, and each one fails on a wrong type in the same way
      // as the EditText lookups above.
      id = R.id.mFiDesigner;
      FilterItemView mFiDesigner = ViewBindings.findChildViewById(rootView, id);
      if (mFiDesigner == null) {
        break missingId;
      }

      id = R.id.mFiDesignerAssistant;
      FilterItemView mFiDesignerAssistant = ViewBindings.findChildViewById(rootView, id);
      if (mFiDesignerAssistant == null) {
        break missingId;
      }

      id = R.id.mFiMainIngredients;
      FilterItemView mFiMainIngredients = ViewBindings.findChildViewById(rootView, id);
      if (mFiMainIngredients == null) {
        break missingId;
      }

      id = R.id.mFiMainLining;
      FilterItemView mFiMainLining = ViewBindings.findChildViewById(rootView, id);
      if (mFiMainLining == null) {
        break missingId;
      }

      id = R.id.mFiMainStyle;
      FilterItemView mFiMainStyle = ViewBindings.findChildViewById(rootView, id);
      if (mFiMainStyle == null) {
        break missingId;
      }

      id = R.id.mFiSampleCategory;
      FilterItemView mFiSampleCategory = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleCategory == null) {
        break missingId;
      }

      id = R.id.mFiSampleGender;
      FilterItemView mFiSampleGender = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleGender == null) {
        break missingId;
      }

      id = R.id.mFiSampleResource;
      FilterItemView mFiSampleResource = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleResource == null) {
        break missingId;
      }

      id = R.id.mFiSampleSeason;
      FilterItemView mFiSampleSeason = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleSeason == null) {
        break missingId;
      }

      id = R.id.mFiSampleSize;
      FilterItemView mFiSampleSize = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleSize == null) {
        break missingId;
      }

      id = R.id.mFiSampleStatus;
      FilterItemView mFiSampleStatus = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleStatus == null) {
        break missingId;
      }

      id = R.id.mFiSampleType;
      FilterItemView mFiSampleType = ViewBindings.findChildViewById(rootView, id);
      if (mFiSampleType == null) {
        break missingId;
      }

      // The container lookups follow; a layout that renames any of these LinearLayouts stops bind
      // at that point.
      id = R.id.mLlBaseInfo;
      LinearLayout mLlBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlBaseInfo == null) {
        break missingId;
      }

      id = R.id.mLlSampleInfo;
      LinearLayout mLlSampleInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlSampleInfo == null) {
        break missingId;
      }

      id = R.id.mLlSampleTitle;
      LinearLayout mLlSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlSampleTitle == null) {
        break missingId;
      }

      id = R.id.mLlUploadTitle;
      LinearLayout mLlUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlUploadTitle == null) {
        break missingId;
      }

      id = R.id.mLlUserInfo;
      LinearLayout mLlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlUserInfo == null) {
        break missingId;
      }

      // Uses the com.talravel.filter_ease id, the same source as the field comment notes, so this
      // step fails if that module's id is absent from this layout.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvRedStar;
      TextView mTvRedStar = ViewBindings.findChildViewById(rootView, id);
      if (mTvRedStar == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUpload;
      TextView mTvUpload = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpload == null) {
        break missingId;
      }

      id = R.id.mViewCantUpload;
      View mViewCantUpload = ViewBindings.findChildViewById(rootView, id);
      if (mViewCantUpload == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all thirty-four views are known to be non-null.
      id = R.id.viewLoading;
      LoadingRootView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityUploadSampleBinding((ConstraintLayout) rootView, mClTitle, mEtColor,
          mEtDes, mEtMarker, mEtName, mEtNum, mEtPic, mEtPrice, mEtSampleMaker, mFiDesigner,
          mFiDesignerAssistant, mFiMainIngredients, mFiMainLining, mFiMainStyle, mFiSampleCategory,
          mFiSampleGender, mFiSampleResource, mFiSampleSeason, mFiSampleSize, mFiSampleStatus,
          mFiSampleType, mLlBaseInfo, mLlSampleInfo, mLlSampleTitle, mLlUploadTitle, mLlUserInfo,
          mProgressBar, mRvList, mTvBack, mTvRedStar, mTvTitle, mTvUpload, mViewCantUpload,
          viewLoading);
    }
    // Example: if mEtPrice is absent, the break leaves id equal to R.id.mEtPrice, none of the
    // later ids are looked up, and getResourceName supplies the full name at the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
