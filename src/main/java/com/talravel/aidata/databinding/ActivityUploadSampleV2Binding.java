/*
 * Binds the activity_upload_sample_v2 layout to typed view references. Both entry points end in
 * bind: inflate loads the layout and hands its root to bind, which looks up twelve required
 * descendants by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Callers can either inflate a new tree or bind one that already exists, and both get
 * the same lookups and the same failure rule. All fields are final, so an instance only exposes
 * the views that were found when bind ran.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityUploadSampleV2Binding implements ViewBinding {
  /**
   * Root of the bound tree; it is private, so callers reach it only through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClDesc;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtDes;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final LinearLayout mLlSampleProcess;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvDescNum;

  @NonNull
  public final TextView mTvDescTitle;

  @NonNull
  public final TextView mTvRedStar;

  @NonNull
  public final TextView mTvSampleProcessValue;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleNum;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private ActivityUploadSampleV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClDesc, @NonNull ConstraintLayout mClTitle,
      @NonNull EditText mEtDes, @NonNull EditText mEtName, @NonNull LinearLayout mLlSampleProcess,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvDescNum, @NonNull TextView mTvDescTitle,
      @NonNull TextView mTvRedStar, @NonNull TextView mTvSampleProcessValue,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTitleNum) {
    this.rootView = rootView;
    this.mClDesc = mClDesc;
    this.mClTitle = mClTitle;
    this.mEtDes = mEtDes;
    this.mEtName = mEtName;
    this.mLlSampleProcess = mLlSampleProcess;
    this.mRvList = mRvList;
    this.mTvDescNum = mTvDescNum;
    this.mTvDescTitle = mTvDescTitle;
    this.mTvRedStar = mTvRedStar;
    this.mTvSampleProcessValue = mTvSampleProcessValue;
    this.mTvTitle = mTvTitle;
    this.mTvTitleNum = mTvTitleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityUploadSampleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadSampleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // never left to the inflater; it happens below with addView.
    View root = inflater.inflate(R.layout.activity_upload_sample_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one inflated elsewhere. The root must be a ConstraintLayout, or
   * the cast in the return throws ClassCastException, and that cast runs only after all twelve
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityUploadSampleV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup is followed by a null check. The first null breaks out of the block, which skips
    // the return and falls through to the throw below.
    missingId: {
      id = R.id.mClDesc;
      ConstraintLayout mClDesc = ViewBindings.findChildViewById(rootView, id);
      if (mClDesc == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtDes;
      EditText mEtDes = ViewBindings.findChildViewById(rootView, id);
      if (mEtDes == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mLlSampleProcess;
      LinearLayout mLlSampleProcess = ViewBindings.findChildViewById(rootView, id);
      if (mLlSampleProcess == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvDescNum;
      TextView mTvDescNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvDescNum == null) {
        break missingId;
      }

      id = R.id.mTvDescTitle;
      TextView mTvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDescTitle == null) {
        break missingId;
      }

      id = R.id.mTvRedStar;
      TextView mTvRedStar = ViewBindings.findChildViewById(rootView, id);
      if (mTvRedStar == null) {
        break missingId;
      }

      id = R.id.mTvSampleProcessValue;
      TextView mTvSampleProcessValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvSampleProcessValue == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitleNum;
      TextView mTvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleNum == null) {
        break missingId;
      }

      // Several adjacent parameters share a type, such as the six TextViews, so a reordered
      // argument list would still compile but would assign views to the wrong fields.
      return new ActivityUploadSampleV2Binding((ConstraintLayout) rootView, mClDesc, mClTitle,
          mEtDes, mEtName, mLlSampleProcess, mRvList, mTvDescNum, mTvDescTitle, mTvRedStar,
          mTvSampleProcessValue, mTvTitle, mTvTitleNum);
    }
    // Only the first missing ID in lookup order is reported. The name has the form
    // package:id/entry, for example "com.talravel.aidata:id/mEtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
