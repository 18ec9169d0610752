/*
 * Binds the host keywords card layout, rooted at a YcCardView, to typed fields for mWCVHot,
 * mRvTopic, mLlHotNoData, two ConstraintLayout containers and an included header. inflate inflates
 * layout_zxh_host_keywords and passes the root to bind, which looks up each child by ID and throws
 * naming the first one missing. The header is an included layout, so its own child views are bound
 * through a nested HeaderTiktokHostBinding rather than through fields here.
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

public final class LayoutZxhHostKeywordsBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mClWcv;

  @NonNull
  public final YcCardView mCvDataProfile;

  @NonNull
  public final ConstraintLayout mDataWcv;

  /**
   * Nested binding for the included header; views inside the header are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final LinearLayout mLlHotNoData;

  @NonNull
  public final RecyclerView mRvTopic;

  @NonNull
  public final WordsCloudViewV2 mWCVHot;

  private LayoutZxhHostKeywordsBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout mClWcv, @NonNull YcCardView mCvDataProfile,
      @NonNull ConstraintLayout mDataWcv, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull LinearLayout mLlHotNoData, @NonNull RecyclerView mRvTopic,
      @NonNull WordsCloudViewV2 mWCVHot) {
    this.rootView = rootView;
    this.mClWcv = mClWcv;
    this.mCvDataProfile = mCvDataProfile;
    this.mDataWcv = mDataWcv;
    this.mHeader = mHeader;
    this.mLlHotNoData = mLlHotNoData;
    this.mRvTopic = mRvTopic;
    this.mWCVHot = mWCVHot;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhHostKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHostKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; passing
    // attachToParent as true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_zxh_host_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHostKeywordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mClWcv;
      ConstraintLayout mClWcv = ViewBindings.findChildViewById(rootView, id);
      if (mClWcv == null) {
        break missingId;
      }

      // Taken from the root view by a cast instead of a child lookup, so it needs no null check
      // and ends up the same object as rootView. A root that is not a YcCardView fails here with a
      // ClassCastException, before the later IDs are checked.
      YcCardView mCvDataProfile = (YcCardView) rootView;

      id = R.id.mDataWcv;
      ConstraintLayout mDataWcv = ViewBindings.findChildViewById(rootView, id);
      if (mDataWcv == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is first found as a plain View and bound on the next step; if it is absent the
      // message names R.id.mHeader, not an ID inside the header.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // HeaderTiktokHostBinding.bind resolves the views inside the included header; the lookup
      // above only ensures the header root exists.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mLlHotNoData;
      LinearLayout mLlHotNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlHotNoData == null) {
        break missingId;
      }

      id = R.id.mRvTopic;
      RecyclerView mRvTopic = ViewBindings.findChildViewById(rootView, id);
      if (mRvTopic == null) {
        break missingId;
      }

      id = R.id.mWCVHot;
      WordsCloudViewV2 mWCVHot = ViewBindings.findChildViewById(rootView, id);
      if (mWCVHot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the rootView
      // field.
      return new LayoutZxhHostKeywordsBinding((YcCardView) rootView, mClWcv, mCvDataProfile,
          mDataWcv, binding_mHeader, mLlHotNoData, mRvTopic, mWCVHot);
    }
    // For example, if mRvTopic is missing, id was last set to R.id.mRvTopic, so the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
