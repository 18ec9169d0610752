/*
 * Binds a YcCardView-rooted layout that holds a ConstraintLayout, an included header, a
 * LinearLayout, a RecyclerView and a WordsCloudViewV2. bind resolves the children by id in that
 * order and stops at the first missing one with a NullPointerException that names it. The header
 * is not kept as a raw view. It is passed to HeaderTiktokHostBinding.bind and the resulting nested
 * binding is stored, so the header's own children are reached through mHeader.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.wordscloud.WordsCloudViewV2;
import com.zyp.cardview.YcCardView;

public final class LayoutCommentIntentBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mClCommentIntent;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.mHeader.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final LinearLayout mLlHotNoData;

  @NonNull
  public final RecyclerView mRvCommentDim;

  @NonNull
  public final WordsCloudViewV2 mWCVHot;

  private LayoutCommentIntentBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout mClCommentIntent, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull LinearLayout mLlHotNoData, @NonNull RecyclerView mRvCommentDim,
      @NonNull WordsCloudViewV2 mWCVHot) {
    this.rootView = rootView;
    this.mClCommentIntent = mClCommentIntent;
    this.mHeader = mHeader;
    this.mLlHotNoData = mLlHotNoData;
    this.mRvCommentDim = mRvCommentDim;
    this.mWCVHot = mWCVHot;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_comment_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentIntentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout mClCommentIntent = ViewBindings.findChildViewById(rootView, R.id.mClCommentIntent);
      if (mClCommentIntent == null) {
        id = R.id.mClCommentIntent;
        break missingId;
      }

      // Looked up as a plain View because its typed children are resolved by the nested binding,
      // not here.
      View mHeader = ViewBindings.findChildViewById(rootView, R.id.mHeader);
      if (mHeader == null) {
        id = R.id.mHeader;
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the header binding surfaces ahead
      // of the checks for mLlHotNoData, mRvCommentDim and mWCVHot.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      LinearLayout mLlHotNoData = ViewBindings.findChildViewById(rootView, R.id.mLlHotNoData);
      if (mLlHotNoData == null) {
        id = R.id.mLlHotNoData;
        break missingId;
      }

      RecyclerView mRvCommentDim = ViewBindings.findChildViewById(rootView, R.id.mRvCommentDim);
      if (mRvCommentDim == null) {
        id = R.id.mRvCommentDim;
        break missingId;
      }

      // The view at this id must be a WordsCloudViewV2, or the assignment fails with
      // ClassCastException.
      WordsCloudViewV2 mWCVHot = ViewBindings.findChildViewById(rootView, R.id.mWCVHot);
      if (mWCVHot == null) {
        id = R.id.mWCVHot;
        break missingId;
      }

      // The root must be a YcCardView for this cast to succeed.
      return new LayoutCommentIntentBinding((YcCardView) rootView, mClCommentIntent,
          binding_mHeader, mLlHotNoData, mRvCommentDim, mWCVHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
