/*
 * Binds the fragment_camera layout to typed fields, including a nested DialogCameraResultBinding
 * for the section with id mClDialog. Both inflate overloads create the tree and call bind. bind
 * looks up each required view by id in field order, wraps the mClDialog view in its own binding,
 * and passes everything to the private constructor. A missing view stops binding and raises an
 * exception naming the first absent id. The root must be a ConstraintLayout, which a cast checks
 * only after all lookups succeed.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.AutoFitTextureView;
import com.talravel.aidata.common.widget.BottomSheetView;
import com.talravel.aidata.common.widget.DragScaleView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.TagAutoOrientationLayout;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetView mBTL;

  /**
   * Holds a binding object rather than a view. bind finds the view with id mClDialog and builds a
   * DialogCameraResultBinding from it, so that section's views are reached through this field.
   */
  @NonNull
  public final DialogCameraResultBinding mClDialog;

  @NonNull
  public final ConstraintLayout mClPickBox;

  @NonNull
  public final DragScaleView mDsView;

  @NonNull
  public final TagAutoOrientationLayout mFlContent;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIvPreview;

  @NonNull
  public final ScrollView mScroll;

  @NonNull
  public final AutoFitTextureView mTuvCamera;

  @NonNull
  public final IconFontTextView mTvAlbums;

  @NonNull
  public final IconFontTextView mTvHistory;

  @NonNull
  public final IconFontTextView mTvTakePhoto;

  @NonNull
  public final View mVBG;

  @NonNull
  public final View mVBottom;

  @NonNull
  public final View mVPreview;

  @NonNull
  public final View mVTakePhoto;

  @NonNull
  public final View mViewAction;

  @NonNull
  public final View mViewBottomMask;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final RealtimeBlurView mViewTopBg;

  /**
   * Private, so instances come only from bind in this class. bind passes views it has
   * null-checked, and the constructor stores them without further checks.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull BottomSheetView mBTL,
      @NonNull DialogCameraResultBinding mClDialog, @NonNull ConstraintLayout mClPickBox,
      @NonNull DragScaleView mDsView, @NonNull TagAutoOrientationLayout mFlContent,
      @NonNull FrameLayout mFlRoot, @NonNull ImageView mIvPreview, @NonNull ScrollView mScroll,
      @NonNull AutoFitTextureView mTuvCamera, @NonNull IconFontTextView mTvAlbums,
      @NonNull IconFontTextView mTvHistory, @NonNull IconFontTextView mTvTakePhoto,
      @NonNull View mVBG, @NonNull View mVBottom, @NonNull View mVPreview,
      @NonNull View mVTakePhoto, @NonNull View mViewAction, @NonNull View mViewBottomMask,
      @NonNull View mViewStatus, @NonNull RealtimeBlurView mViewTopBg) {
    this.rootView = rootView;
    this.mBTL = mBTL;
    this.mClDialog = mClDialog;
    this.mClPickBox = mClPickBox;
    this.mDsView = mDsView;
    this.mFlContent = mFlContent;
    this.mFlRoot = mFlRoot;
    this.mIvPreview = mIvPreview;
    this.mScroll = mScroll;
    this.mTuvCamera = mTuvCamera;
    this.mTvAlbums = mTvAlbums;
    this.mTvHistory = mTvHistory;
    this.mTvTakePhoto = mTvTakePhoto;
    this.mVBG = mVBG;
    this.mVBottom = mVBottom;
    this.mVPreview = mVPreview;
    this.mVTakePhoto = mVTakePhoto;
    this.mViewAction = mViewAction;
    this.mViewBottomMask = mViewBottomMask;
    this.mViewStatus = mViewStatus;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that depend on a parent container are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params. The
    // root is added below, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so any break out of this block leaves id pointing at the
    // missing view. The code after the block turns that id into a name for the exception.
    missingId: {
      id = R.id.mBTL;
      BottomSheetView mBTL = ViewBindings.findChildViewById(rootView, id);
      if (mBTL == null) {
        break missingId;
      }

      id = R.id.mClDialog;
      // Kept as a plain View because this field stores only its nested binding, never the view
      // itself.
      View mClDialog = ViewBindings.findChildViewById(rootView, id);
      if (mClDialog == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups. The nested binding is
      // therefore created even if a later lookup fails and the whole bind throws.
      DialogCameraResultBinding binding_mClDialog = DialogCameraResultBinding.bind(mClDialog);

      id = R.id.mClPickBox;
      ConstraintLayout mClPickBox = ViewBindings.findChildViewById(rootView, id);
      if (mClPickBox == null) {
        break missingId;
      }

      id = R.id.mDsView;
      DragScaleView mDsView = ViewBindings.findChildViewById(rootView, id);
      if (mDsView == null) {
        break missingId;
      }

      id = R.id.mFlContent;
      TagAutoOrientationLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mIvPreview;
      ImageView mIvPreview = ViewBindings.findChildViewById(rootView, id);
      if (mIvPreview == null) {
        break missingId;
      }

      id = R.id.mScroll;
      ScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.mTuvCamera;
      AutoFitTextureView mTuvCamera = ViewBindings.findChildViewById(rootView, id);
      if (mTuvCamera == null) {
        break missingId;
      }

      id = R.id.mTvAlbums;
      IconFontTextView mTvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlbums == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      IconFontTextView mTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvHistory == null) {
        break missingId;
      }

      id = R.id.mTvTakePhoto;
      IconFontTextView mTvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mTvTakePhoto == null) {
        break missingId;
      }

      id = R.id.mVBG;
      View mVBG = ViewBindings.findChildViewById(rootView, id);
      if (mVBG == null) {
        break missingId;
      }

      id = R.id.mVBottom;
      View mVBottom = ViewBindings.findChildViewById(rootView, id);
      if (mVBottom == null) {
        break missingId;
      }

      id = R.id.mVPreview;
      View mVPreview = ViewBindings.findChildViewById(rootView, id);
      if (mVPreview == null) {
        break missingId;
      }

      id = R.id.mVTakePhoto;
      View mVTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mVTakePhoto == null) {
        break missingId;
      }

      id = R.id.mViewAction;
      View mViewAction = ViewBindings.findChildViewById(rootView, id);
      if (mViewAction == null) {
        break missingId;
      }

      id = R.id.mViewBottomMask;
      View mViewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomMask == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      RealtimeBlurView mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast here throws ClassCastException for a
      // root that is not a ConstraintLayout, and the dialog is passed as its binding object, not
      // as the raw view.
      return new FragmentCameraBinding((ConstraintLayout) rootView, mBTL, binding_mClDialog,
          mClPickBox, mDsView, mFlContent, mFlRoot, mIvPreview, mScroll, mTuvCamera, mTvAlbums,
          mTvHistory, mTvTakePhoto, mVBG, mVBottom, mVPreview, mVTakePhoto, mViewAction,
          mViewBottomMask, mViewStatus, mViewTopBg);
    }
    // getResourceName yields the full package:type/entry name, so the message names the view
    // instead of showing a raw integer. It throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
