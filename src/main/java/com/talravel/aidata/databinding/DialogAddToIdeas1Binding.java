/*
 * Holds typed references to the 24 children of the dialog_add_to_ideas1 layout under a
 * ConstraintLayout root. These include three ConstraintLayout Groups, nested ConstraintLayouts, a
 * RecyclerView, an edit field and several image, text and plain views. An instance is made either
 * by inflate, which creates the tree and passes its root to bind, or by bind on a root the caller
 * already has. bind looks up every child in a fixed order and throws on the first one absent, so a
 * returned binding has all fields filled, and they never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAddToIdeas1Binding implements ViewBinding {
  /**
   * Not a public field; callers reach it through getRoot, which is the ViewBinding method for the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvAdd;

  /**
   * Typed as ImageView, so the view carrying this id in the layout must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final ConstraintLayout mClParent;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references.
   */
  @NonNull
  public final Group mCreateAndJoinGroup;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvPage;

  @NonNull
  public final ImageView mIvParentCover;

  @NonNull
  public final ImageView mIvParentCoverBottom;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final ConstraintLayout mLlCreate;

  /**
   * Same Group behaviour as mCreateAndJoinGroup: a member view's own visibility can be overwritten
   * by its group's, so set visibility on mParentGroup, mSearchGroup or mCreateAndJoinGroup rather
   * than on their members.
   */
  @NonNull
  public final Group mParentGroup;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final Group mSearchGroup;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBackLabel;

  @NonNull
  public final TextView mTvCommit;

  @NonNull
  public final TextView mTvCreateAndJoin;

  @NonNull
  public final TextView mTvParentName;

  @NonNull
  public final View mViewBack;

  @NonNull
  public final View mViewCreateAndJoin;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEditBg;

  /**
   * Receives the root and the 24 children in the order bind resolves them. Many neighbouring
   * parameters share a type, so a swapped argument would still compile yet wire the wrong view to
   * a field.
   */
  private DialogAddToIdeas1Binding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvAdd, @NonNull ImageView line,
      @NonNull ConstraintLayout mClParent, @NonNull Group mCreateAndJoinGroup,
      @NonNull CloseEditText mEtSearch, @NonNull ImageView mIvPage,
      @NonNull ImageView mIvParentCover, @NonNull ImageView mIvParentCoverBottom,
      @NonNull ImageView mIvSearch, @NonNull ConstraintLayout mLlCreate,
      @NonNull Group mParentGroup, @NonNull RecyclerView mRvList, @NonNull Group mSearchGroup,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBackLabel, @NonNull TextView mTvCommit,
      @NonNull TextView mTvCreateAndJoin, @NonNull TextView mTvParentName, @NonNull View mViewBack,
      @NonNull View mViewCreateAndJoin, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.itvAdd = itvAdd;
    this.line = line;
    this.mClParent = mClParent;
    this.mCreateAndJoinGroup = mCreateAndJoinGroup;
    this.mEtSearch = mEtSearch;
    this.mIvPage = mIvPage;
    this.mIvParentCover = mIvParentCover;
    this.mIvParentCoverBottom = mIvParentCoverBottom;
    this.mIvSearch = mIvSearch;
    this.mLlCreate = mLlCreate;
    this.mParentGroup = mParentGroup;
    this.mRvList = mRvList;
    this.mSearchGroup = mSearchGroup;
    this.mTvBack = mTvBack;
    this.mTvBackLabel = mTvBackLabel;
    this.mTvCommit = mTvCommit;
    this.mTvCreateAndJoin = mTvCreateAndJoin;
    this.mTvParentName = mTvParentName;
    this.mViewBack = mViewBack;
    this.mViewCreateAndJoin = mViewCreateAndJoin;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToIdeas1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent; the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToIdeas1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at this point. Attaching is done
    // separately below, so the returned root is the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_add_to_ideas1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToIdeas1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.itvAdd;
      // The lookups run in declaration order, so when several children are absent the one reported
      // is the earliest. For example, with both line and mRvList missing, bind breaks at line and
      // names it.
      IconFontTextView itvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvAdd == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mClParent;
      ConstraintLayout mClParent = ViewBindings.findChildViewById(rootView, id);
      if (mClParent == null) {
        break missingId;
      }

      id = R.id.mCreateAndJoinGroup;
      // Group extends View, so the same descendant lookup finds it like any other child.
      Group mCreateAndJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCreateAndJoinGroup == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvPage;
      ImageView mIvPage = ViewBindings.findChildViewById(rootView, id);
      if (mIvPage == null) {
        break missingId;
      }

      id = R.id.mIvParentCover;
      ImageView mIvParentCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvParentCover == null) {
        break missingId;
      }

      id = R.id.mIvParentCoverBottom;
      ImageView mIvParentCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (mIvParentCoverBottom == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlCreate;
      ConstraintLayout mLlCreate = ViewBindings.findChildViewById(rootView, id);
      if (mLlCreate == null) {
        break missingId;
      }

      id = R.id.mParentGroup;
      Group mParentGroup = ViewBindings.findChildViewById(rootView, id);
      if (mParentGroup == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSearchGroup;
      Group mSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSearchGroup == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBackLabel;
      TextView mTvBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBackLabel == null) {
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

      id = R.id.mViewBack;
      View mViewBack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBack == null) {
        break missingId;
      }

      id = R.id.mViewCreateAndJoin;
      View mViewCreateAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (mViewCreateAndJoin == null) {
        break missingId;
      }

      // Resolved through another package's R class, as is tvTitle below, so a layout that renames
      // either shared id fails bind.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The ConstraintLayout cast happens only after all 24 lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new DialogAddToIdeas1Binding((ConstraintLayout) rootView, itvAdd, line, mClParent,
          mCreateAndJoinGroup, mEtSearch, mIvPage, mIvParentCover, mIvParentCoverBottom, mIvSearch,
          mLlCreate, mParentGroup, mRvList, mSearchGroup, mTvBack, mTvBackLabel, mTvCommit,
          mTvCreateAndJoin, mTvParentName, mViewBack, mViewCreateAndJoin, toolbar, tvSubTitle,
          tvTitle, viewEditBg);
    }
    // id is whatever the last assignment before the break set, that is, the failing child's id;
    // getResourceName expands it to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
