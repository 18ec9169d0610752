/*
 * Binds the fragment_taobao_leader_board_root layout to eleven typed view references plus its
 * ConstraintLayout root. The one-argument inflate delegates with no parent, and the three-argument
 * form inflates and calls bind. bind searches the root's descendants for each id in declaration
 * order and stops at the first one that cannot be found. Most ids come from this module's R and
 * one from another package's R, so the layout must carry both kinds. The result holds final
 * references, and nothing here changes them after construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTaobaoLeaderBoardRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references; it does not contain them as children.
   */
  @NonNull
  public final Group mGroupTopType;

  @NonNull
  public final IconFontTextView mIconExpand;

  @NonNull
  public final ConstraintLayout mLlExpand;

  @NonNull
  public final RecyclerView mRvListType;

  @NonNull
  public final IconFontTextView mTvTypeDown;

  @NonNull
  public final TextView mTvTypeTitle;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewType;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * space and topTypeBg, like mViewType, are declared as plain View, so any view type with the
   * matching id satisfies bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View topTypeBg;

  /**
   * Parameter order must match the argument order used in bind. Several parameters share a type:
   * three are View, two are IconFontTextView and two are ConstraintLayout. A swap among these
   * would compile and silently bind the wrong view.
   */
  private FragmentTaobaoLeaderBoardRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mGroupTopType, @NonNull IconFontTextView mIconExpand,
      @NonNull ConstraintLayout mLlExpand, @NonNull RecyclerView mRvListType,
      @NonNull IconFontTextView mTvTypeDown, @NonNull TextView mTvTypeTitle,
      @NonNull RectShadowView mViewShadow, @NonNull View mViewType,
      @NonNull ControlScrollViewPager mVp, @NonNull View space, @NonNull View topTypeBg) {
    this.rootView = rootView;
    this.mGroupTopType = mGroupTopType;
    this.mIconExpand = mIconExpand;
    this.mLlExpand = mLlExpand;
    this.mRvListType = mRvListType;
    this.mTvTypeDown = mTvTypeDown;
    this.mTvTypeTitle = mTvTypeTitle;
    this.mViewShadow = mViewShadow;
    this.mViewType = mViewType;
    this.mVp = mVp;
    this.space = space;
    this.topTypeBg = topTypeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaobaoLeaderBoardRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaobaoLeaderBoardRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, when present, only supplies layout params,
    // and addView does the attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_taobao_leader_board_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaobaoLeaderBoardRootBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path, and the current id tells which view was
    // missing. For example, if everything through mTvTypeTitle is found but the shadow view is
    // not, id is the filter_ease id and the message names it.
    missingId: {
      id = R.id.mGroupTopType;
      // The assignment casts to Group, so a different view type with this id throws
      // ClassCastException instead of being reported as missing.
      Group mGroupTopType = ViewBindings.findChildViewById(rootView, id);
      if (mGroupTopType == null) {
        break missingId;
      }

      id = R.id.mIconExpand;
      IconFontTextView mIconExpand = ViewBindings.findChildViewById(rootView, id);
      if (mIconExpand == null) {
        break missingId;
      }

      id = R.id.mLlExpand;
      ConstraintLayout mLlExpand = ViewBindings.findChildViewById(rootView, id);
      if (mLlExpand == null) {
        break missingId;
      }

      id = R.id.mRvListType;
      RecyclerView mRvListType = ViewBindings.findChildViewById(rootView, id);
      if (mRvListType == null) {
        break missingId;
      }

      id = R.id.mTvTypeDown;
      IconFontTextView mTvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeDown == null) {
        break missingId;
      }

      id = R.id.mTvTypeTitle;
      TextView mTvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeTitle == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R rather than this package's R. The view
      // in the layout must carry that id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // space is required like the other views; its absence fails the whole bind even though it is
      // typed only as View.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topTypeBg;
      View topTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (topTypeBg == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout with another root type fails here
      // after all lookups pass.
      return new FragmentTaobaoLeaderBoardRootBinding((ConstraintLayout) rootView, mGroupTopType,
          mIconExpand, mLlExpand, mRvListType, mTvTypeDown, mTvTypeTitle, mViewShadow, mViewType, mVp,
          space, topTypeBg);
    }
    // getResourceName resolves the id through the root's resources, including the id taken from
    // the other package's R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
