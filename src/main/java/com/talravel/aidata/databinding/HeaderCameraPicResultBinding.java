/*
 * Binds header_camera_pic_result: a LinearLayout root with twelve required children. These are the
 * ConstraintLayouts mClRank and mClTitle, the mRvCategory RecyclerView, four TextViews, two
 * IconFontTextViews and three plain Views. inflate builds the tree and passes it to bind, which
 * resolves each child by id in field order. bind throws a NullPointerException naming the first
 * missing child, so a layout change that drops any of the twelve breaks the whole binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderCameraPicResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvCategory;

  @NonNull
  public final TextView mTvCategoryName;

  /**
   * mTvChoose and tvChoose are separate views with separate ids and types: the first is an
   * IconFontTextView, the second a plain TextView.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvRank;

  /**
   * Because this field is typed as View, its lookup accepts any view class carrying this id. The
   * same holds for mViewChoose and mViewRank.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final TextView tvChoose;

  private HeaderCameraPicResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIvDown, @NonNull RecyclerView mRvCategory,
      @NonNull TextView mTvCategoryName, @NonNull IconFontTextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvRank, @NonNull View mViewBottom,
      @NonNull View mViewChoose, @NonNull View mViewRank, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mClTitle = mClTitle;
    this.mIvDown = mIvDown;
    this.mRvCategory = mRvCategory;
    this.mTvCategoryName = mTvCategoryName;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvRank = mTvRank;
    this.mViewBottom = mViewBottom;
    this.mViewChoose = mViewChoose;
    this.mViewRank = mViewRank;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCameraPicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCameraPicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root. It joins the parent only through
    // the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.header_camera_pic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCameraPicResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twelve lookups share one labeled block, and each sets id before searching. After a
    // break, id identifies the failed view; for example, it is R.id.mTvRank when the seven lookups
    // before it succeeded.
    missingId: {
      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      // The generic result is cast to the declared variable type. A view of a different class
      // under this id therefore fails with ClassCastException rather than the missing-id error.
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvCategory;
      RecyclerView mRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategory == null) {
        break missingId;
      }

      id = R.id.mTvCategoryName;
      TextView mTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryName == null) {
        break missingId;
      }

      id = R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all twelve children are
      // found.
      return new HeaderCameraPicResultBinding((LinearLayout) rootView, mClRank, mClTitle, mIvDown,
          mRvCategory, mTvCategoryName, mTvChoose, mTvChooseNum, mTvRank, mViewBottom, mViewChoose,
          mViewRank, tvChoose);
    }
    // getResourceName gives the package-qualified name of id for the message. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
