/*
 * Binds the dialog_top_info layout, whose root is a LinearLayout exposed both through getRoot and
 * as mLl. The inflate overloads build the view tree and hand it to bind. bind resolves a
 * MaxHeightRecyclerView list and two text views in order and constructs the binding only when all
 * three exist. Otherwise it throws with the first id it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogTopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView. bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final TextView mTvBottomTips;

  @NonNull
  public final TextView mTvStartTitle;

  private DialogTopInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull MaxHeightRecyclerView mRvList, @NonNull TextView mTvBottomTips,
      @NonNull TextView mTvStartTitle) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mRvList = mRvList;
    this.mTvBottomTips = mTvBottomTips;
    this.mTvStartTitle = mTvStartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // LinearLayout. Attaching to the parent happens next.
    View root = inflater.inflate(R.layout.dialog_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the ConstraintLayout bindings, the root here must be a LinearLayout. If it is not,
      // the cast fails before any child lookup.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBottomTips;
      TextView mTvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomTips == null) {
        break missingId;
      }

      id = R.id.mTvStartTitle;
      TextView mTvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStartTitle == null) {
        break missingId;
      }

      return new DialogTopInfoBinding((LinearLayout) rootView, mLl, mRvList, mTvBottomTips,
          mTvStartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
