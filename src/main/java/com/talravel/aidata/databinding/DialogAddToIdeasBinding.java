/*
 * Holds typed references to the 20 children of the dialog_add_to_ideas layout under a
 * ConstraintLayout root. The children are nested ConstraintLayouts and LinearLayouts, two
 * RecyclerViews, an edit field, icon-font and plain text views, images and a plain View. inflate
 * builds the tree and always routes through bind, which can also be called on an already inflated
 * root. bind checks every child before calling the private constructor, so each public field of a
 * returned binding is non-null and fixed.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAddToIdeasBinding implements ViewBinding {
  /**
   * Reachable only via getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClParent;

  @NonNull
  public final ConstraintLayout mClSub;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconParentGroup;

  @NonNull
  public final ImageView mIvParentCover;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlCreate;

  @NonNull
  public final LinearLayout mLlParent;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvSubList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvCreateAndJoin;

  @NonNull
  public final TextView mTvParentName;

  @NonNull
  public final TextView mTvSelectedParent;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEditBg;

  /**
   * Parameters follow bind's lookup order. Many neighbours share a type (TextView, LinearLayout,
   * RecyclerView), so reordering arguments would compile yet attach views to the wrong fields.
   */
  private DialogAddToIdeasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClParent, @NonNull ConstraintLayout mClSub,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIconParentGroup,
      @NonNull ImageView mIvParentCover, @NonNull ImageView mIvSearch, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlCreate, @NonNull LinearLayout mLlParent, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvSubList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCommit, @NonNull TextView mTvCreateAndJoin,
      @NonNull TextView mTvParentName, @NonNull TextView mTvSelectedParent,
      @NonNull TextView mTvSubTitle, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mClParent = mClParent;
    this.mClSub = mClSub;
    this.mEtSearch = mEtSearch;
    this.mIconParentGroup = mIconParentGroup;
    this.mIvParentCover = mIvParentCover;
    this.mIvSearch = mIvSearch;
    this.mLl = mLl;
    this.mLlCreate = mLlCreate;
    this.mLlParent = mLlParent;
    this.mRvList = mRvList;
    this.mRvSubList = mRvSubList;
    this.mTvBack = mTvBack;
    this.mTvCommit = mTvCommit;
    this.mTvCreateAndJoin = mTvCreateAndJoin;
    this.mTvParentName = mTvParentName;
    this.mTvSelectedParent = mTvSelectedParent;
    this.mTvSubTitle = mTvSubTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and was inflated without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when a parent is
    // supplied; the parent then contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_add_to_ideas, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. addView without an index appends the root after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToIdeasBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.mClParent;
      // Each lookup searches rootView's descendants for the id; a null result skips every later
      // lookup and jumps straight to the error path below.
      ConstraintLayout mClParent = ViewBindings.findChildViewById(rootView, id);
      if (mClParent == null) {
        break missingId;
      }

      id = R.id.mClSub;
      ConstraintLayout mClSub = ViewBindings.findChildViewById(rootView, id);
      if (mClSub == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIconParentGroup;
      IconFontTextView mIconParentGroup = ViewBindings.findChildViewById(rootView, id);
      if (mIconParentGroup == null) {
        break missingId;
      }

      id = R.id.mIvParentCover;
      ImageView mIvParentCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvParentCover == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mLlCreate;
      LinearLayout mLlCreate = ViewBindings.findChildViewById(rootView, id);
      if (mLlCreate == null) {
        break missingId;
      }

      id = R.id.mLlParent;
      LinearLayout mLlParent = ViewBindings.findChildViewById(rootView, id);
      if (mLlParent == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // mRvSubList is checked after mRvList, so if both are absent the message names mRvList.
      id = R.id.mRvSubList;
      RecyclerView mRvSubList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSubList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCommit;
      TextView mTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommit == null) {
        break missingId;
      }

      id = R.id.mTvCreateAndJoin;
      TextView mTvCreateAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateAndJoin == null) {
        break missingId;
      }

      id = R.id.mTvParentName;
      TextView mTvParentName = ViewBindings.findChildViewById(rootView, id);
      if (mTvParentName == null) {
        break missingId;
      }

      id = R.id.mTvSelectedParent;
      TextView mTvSelectedParent = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedParent == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      // The toolbar id belongs to a different package's R class and tvTitle's to the common
      // package's R class; the layout must carry both under those ids.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check: a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new DialogAddToIdeasBinding((ConstraintLayout) rootView, mClParent, mClSub, mEtSearch,
          mIconParentGroup, mIvParentCover, mIvSearch, mLl, mLlCreate, mLlParent, mRvList,
          mRvSubList, mTvBack, mTvCommit, mTvCreateAndJoin, mTvParentName, mTvSelectedParent,
          mTvSubTitle, toolbar, tvTitle, viewEditBg);
    }
    // id was last set for the child that came back null, so the message names exactly that view,
    // for example mLlParent's full resource name if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a layout missing one of these
    // views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
