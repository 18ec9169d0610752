/*
 * Gives typed access to a data profile card that has a header section and one list. inflate
 * creates the layout and delegates to bind. bind casts the root, then checks the content
 * container, the header and the list in that order. The header view is wrapped in its own binding,
 * so its inner views are reached through that object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutZxhHostDetailDataProfileBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * Same object as the private root, because bind casts the root view itself.
   */
  @NonNull
  public final YcCardView mCvData;

  @NonNull
  public final ConstraintLayout mDataProfileView;

  /**
   * This is a binding object built from the child found under R.id.mHeader, not the raw header
   * View.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvDataList;

  private LayoutZxhHostDetailDataProfileBinding(@NonNull YcCardView rootView,
      @NonNull YcCardView mCvData, @NonNull ConstraintLayout mDataProfileView,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvDataList) {
    this.rootView = rootView;
    this.mCvData = mCvData;
    this.mDataProfileView = mDataProfileView;
    this.mHeader = mHeader;
    this.mRvDataList = mRvDataList;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhHostDetailDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is inflated unattached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHostDetailDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added to the parent only after
    // inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zxh_host_detail_data_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHostDetailDataProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id, which the
    // throw below reports.
    missingId: {
      YcCardView mCvData = (YcCardView) rootView;

      id = R.id.mDataProfileView;
      ConstraintLayout mDataProfileView = ViewBindings.findChildViewById(rootView, id);
      if (mDataProfileView == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so HeaderTiktokHostBinding.bind always receives an
      // existing view.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvDataList;
      RecyclerView mRvDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataList == null) {
        break missingId;
      }

      return new LayoutZxhHostDetailDataProfileBinding((YcCardView) rootView, mCvData,
          mDataProfileView, binding_mHeader, mRvDataList);
    }
    // For example, if mDataProfileView and the header exist but mRvDataList does not, the message
    // ends with the resource name for R.id.mRvDataList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
