/*
 * Binds the layout_home_main_publish_rank layout to typed fields for eight child views under a
 * ConstraintLayout root. inflate produces the tree and passes its root to bind, which looks
 * children up in a fixed order and throws a NullPointerException naming the first missing id.
 * Unlike most of its sibling bindings, this class has no public field for the root, which is
 * reached only through getRoot. Several field names, such as mTvChooseNum, tvChoose and
 * tvIconChoose, also appear in LayoutHomeMainBaseRankBinding, but each class resolves them within
 * its own layout's tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutHomeMainPublishRankBinding implements ViewBinding {
  /**
   * This is the only reference to the root. bind casts it to ConstraintLayout in the return
   * statement, so a root of another type passes every lookup and only then throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvBooked;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRankType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private LayoutHomeMainPublishRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mSwitch, @NonNull TextView mTvBooked, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvRankType, @NonNull View mViewChoose, @NonNull View mViewSwitch,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mSwitch = mSwitch;
    this.mTvBooked = mTvBooked;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRankType = mTvRankType;
    this.mViewChoose = mViewChoose;
    this.mViewSwitch = mViewSwitch;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainPublishRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root then carries no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainPublishRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_main_publish_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainPublishRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the first lookup, so its id is what the exception reports when mSwitch is absent,
      // whichever later children are also missing.
      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvBooked;
      TextView mTvBooked = ViewBindings.findChildViewById(rootView, id);
      if (mTvBooked == null) {
        break missingId;
      }

      // Read from com.talravel.filter_ease.R rather than this package's R, the same source the
      // base-rank binding uses for its mTvChooseNum.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRankType;
      TextView mTvRankType = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      return new LayoutHomeMainPublishRankBinding((ConstraintLayout) rootView, mSwitch, mTvBooked,
          mTvChooseNum, mTvRankType, mViewChoose, mViewSwitch, tvChoose, tvIconChoose);
    }
    // id is never read uninitialized, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
