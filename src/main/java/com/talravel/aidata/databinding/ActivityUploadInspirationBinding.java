/*
 * Gives typed access to the seventeen required views of the activity_upload_inspiration layout, so
 * callers can use them without doing their own lookups. Callers either inflate the layout with one
 * of the inflate methods, which then pass the new root to bind, or pass a root they already
 * inflated straight to bind. bind looks up each id in a fixed order and creates an instance only
 * when every view is found; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, and all references are final, so one instance always describes one view tree.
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

public final class ActivityUploadInspirationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same object, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvDown;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout mClInspiration;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtDes;

  @NonNull
  public final LinearLayout mLlUploadTitle;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View mTvChange;

  @NonNull
  public final TextView mTvInspiration;

  @NonNull
  public final TextView mTvInspirationLabel;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUpload;

  /**
   * Also a plain View, looked up only by id, with no narrower type required.
   */
  @NonNull
  public final View mViewCantUpload;

  @NonNull
  public final LoadingRootView viewLoading;

  /**
   * Private, so instances come only from bind; the parameters match bind's lookups one for one and
   * in the same order, and each is already known to be non-null.
   */
  private ActivityUploadInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvDown, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout mClInspiration, @NonNull ConstraintLayout mClTitle,
      @NonNull EditText mEtDes, @NonNull LinearLayout mLlUploadTitle,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull View mTvChange, @NonNull TextView mTvInspiration,
      @NonNull TextView mTvInspirationLabel, @NonNull TextView mTvTitle, @NonNull TextView mTvUpload,
      @NonNull View mViewCantUpload, @NonNull LoadingRootView viewLoading) {
    this.rootView = rootView;
    this.itvDown = itvDown;
    this.line1 = line1;
    this.line2 = line2;
    this.mClInspiration = mClInspiration;
    this.mClTitle = mClTitle;
    this.mEtDes = mEtDes;
    this.mLlUploadTitle = mLlUploadTitle;
    this.mProgressBar = mProgressBar;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvChange = mTvChange;
    this.mTvInspiration = mTvInspiration;
    this.mTvInspirationLabel = mTvInspirationLabel;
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
  public static ActivityUploadInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_upload_inspiration, parent, false);
    // The view is attached here rather than by the inflater, so bind always receives the layout
    // root. A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadInspirationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup leaves this block at once, so later ids are never searched and only the
    // first missing view is reported.
    missingId: {
      id = R.id.itvDown;
      // findChildViewById searches the views under rootView. If the view it finds is not an
      // IconFontTextView, this assignment throws ClassCastException instead of reporting a missing
      // id.
      IconFontTextView itvDown = ViewBindings.findChildViewById(rootView, id);
      if (itvDown == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mClInspiration;
      ConstraintLayout mClInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mClInspiration == null) {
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

      id = R.id.mLlUploadTitle;
      LinearLayout mLlUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlUploadTitle == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not this package's R, so the layout must
      // use that module's mProgressBar id.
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

      id = R.id.mTvChange;
      View mTvChange = ViewBindings.findChildViewById(rootView, id);
      if (mTvChange == null) {
        break missingId;
      }

      id = R.id.mTvInspiration;
      TextView mTvInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mTvInspiration == null) {
        break missingId;
      }

      id = R.id.mTvInspirationLabel;
      TextView mTvInspirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvInspirationLabel == null) {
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

      id = R.id.viewLoading;
      LoadingRootView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityUploadInspirationBinding((ConstraintLayout) rootView, itvDown, line1,
          line2, mClInspiration, mClTitle, mEtDes, mLlUploadTitle, mProgressBar, mRvList, mTvBack,
          mTvChange, mTvInspiration, mTvInspirationLabel, mTvTitle, mTvUpload, mViewCantUpload,
          viewLoading);
    }
    // Example: if the layout lacks mRvList, the break leaves id equal to R.id.mRvList, and
    // getResourceName turns it into the full resource name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
