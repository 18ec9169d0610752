/*
 * Wraps R.layout.layout_tiktok_data_profile, whose root is a YcCardView, in typed references. bind
 * resolves five child views plus an included header whose subtree is bound by
 * HeaderTiktokHostBinding, so callers reach the header's views through mHeader rather than through
 * fields here. Lookups stop at the first missing id and report it by resource name in a
 * NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.AlignSpanFolderTextView;
import com.zyp.cardview.YcCardView;

public final class LayoutTiktokDataProfileBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout mDataProfileView;

  /**
   * This is a nested binding, not a View. Its root is the view found under R.id.mHeader.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvDataList;

  @NonNull
  public final AlignSpanFolderTextView mTvStatistic;

  @NonNull
  public final TextView tvStatisticLabel;

  private LayoutTiktokDataProfileBinding(@NonNull YcCardView rootView, @NonNull View dividerLine,
      @NonNull ConstraintLayout mDataProfileView, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull RecyclerView mRvDataList, @NonNull AlignSpanFolderTextView mTvStatistic,
      @NonNull TextView tvStatisticLabel) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.mDataProfileView = mDataProfileView;
    this.mHeader = mHeader;
    this.mRvDataList = mRvDataList;
    this.mTvStatistic = mTvStatistic;
    this.tvStatisticLabel = tvStatisticLabel;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tiktok_data_profile, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokDataProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.mDataProfileView;
      ConstraintLayout mDataProfileView = ViewBindings.findChildViewById(rootView, id);
      if (mDataProfileView == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is fetched as a plain View because only its presence is checked here. The typed
      // wrapping happens in the next step.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so any error from the nested bind
      // surfaces ahead of the checks for mRvDataList and the two text views.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvDataList;
      RecyclerView mRvDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataList == null) {
        break missingId;
      }

      id = R.id.mTvStatistic;
      // The generic lookup casts to AlignSpanFolderTextView here, so a plain TextView under this
      // id fails with ClassCastException rather than breaking out.
      AlignSpanFolderTextView mTvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatistic == null) {
        break missingId;
      }

      id = R.id.tvStatisticLabel;
      TextView tvStatisticLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticLabel == null) {
        break missingId;
      }

      // YcCardView is cast here, so a layout rooted in another view class fails at this point,
      // after all lookups have passed.
      return new LayoutTiktokDataProfileBinding((YcCardView) rootView, dividerLine,
          mDataProfileView, binding_mHeader, mRvDataList, mTvStatistic, tvStatisticLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
