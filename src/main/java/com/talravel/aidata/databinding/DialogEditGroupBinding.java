/*
 * Collects typed references to all nineteen views of the dialog_edit_group layout under its
 * ConstraintLayout root. inflate inflates that layout and delegates to bind. bind resolves each
 * view by id in a fixed order and either builds the instance through the private constructor or
 * throws for the first absent view. Fields are final, so a binding never re-reads the hierarchy
 * after creation.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final EditText mEtGroupName;

  @NonNull
  public final LinearLayout mLlChooseMember;

  @NonNull
  public final LinearLayout mLlNone;

  @NonNull
  public final LinearLayout mLlSelectAll;

  @NonNull
  public final LinearLayout mLlSelected;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvEditTitle;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvMemberNum;

  @NonNull
  public final TextView mTvOther;

  @NonNull
  public final TextView mTvPleaseChoose;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, like mViewSelected, mViewSelectedAll, mViewSlip and viewLoading. bind
   * accepts whatever widget carries this id, so code using these fields can rely only on View
   * methods without a cast.
   */
  @NonNull
  public final View mViewNone;

  @NonNull
  public final View mViewSelected;

  @NonNull
  public final View mViewSelectedAll;

  @NonNull
  public final View mViewSlip;

  @NonNull
  public final View viewLoading;

  /**
   * Takes the root plus one argument per field in declaration order. Only bind calls it, after
   * every lookup has returned non-null.
   */
  private DialogEditGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull EditText mEtGroupName, @NonNull LinearLayout mLlChooseMember,
      @NonNull LinearLayout mLlNone, @NonNull LinearLayout mLlSelectAll,
      @NonNull LinearLayout mLlSelected, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvDelete, @NonNull TextView mTvEditTitle, @NonNull TextView mTvFinish,
      @NonNull TextView mTvMemberNum, @NonNull TextView mTvOther, @NonNull TextView mTvPleaseChoose,
      @NonNull TextView mTvTitle, @NonNull View mViewNone, @NonNull View mViewSelected,
      @NonNull View mViewSelectedAll, @NonNull View mViewSlip, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mEtGroupName = mEtGroupName;
    this.mLlChooseMember = mLlChooseMember;
    this.mLlNone = mLlNone;
    this.mLlSelectAll = mLlSelectAll;
    this.mLlSelected = mLlSelected;
    this.mTvBack = mTvBack;
    this.mTvDelete = mTvDelete;
    this.mTvEditTitle = mTvEditTitle;
    this.mTvFinish = mTvFinish;
    this.mTvMemberNum = mTvMemberNum;
    this.mTvOther = mTvOther;
    this.mTvPleaseChoose = mTvPleaseChoose;
    this.mTvTitle = mTvTitle;
    this.mViewNone = mViewNone;
    this.mViewSelected = mViewSelected;
    this.mViewSelectedAll = mViewSelectedAll;
    this.mViewSlip = mViewSlip;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the view bind was given, the ancestor under which all public fields were found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never asks LayoutInflater to attach. parent then only shapes the root's
    // LayoutParams, and inflate returns the layout root that bind expects. Attaching, when
    // requested, is done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so a returned binding always has all
   * nineteen fields set.
   */
  @NonNull
  public static DialogEditGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view exits this block through break, bypassing the return; id keeps the value of
    // the failed lookup, which the throw then reports. Example: if mTvMemberNum is not in the
    // layout, the ten lookups before it succeed, id becomes R.id.mTvMemberNum, its lookup returns
    // null, and the exception names mTvMemberNum. Later views are never looked up.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mEtGroupName;
      EditText mEtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (mEtGroupName == null) {
        break missingId;
      }

      id = R.id.mLlChooseMember;
      LinearLayout mLlChooseMember = ViewBindings.findChildViewById(rootView, id);
      if (mLlChooseMember == null) {
        break missingId;
      }

      id = R.id.mLlNone;
      LinearLayout mLlNone = ViewBindings.findChildViewById(rootView, id);
      if (mLlNone == null) {
        break missingId;
      }

      id = R.id.mLlSelectAll;
      LinearLayout mLlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mLlSelectAll == null) {
        break missingId;
      }

      id = R.id.mLlSelected;
      LinearLayout mLlSelected = ViewBindings.findChildViewById(rootView, id);
      if (mLlSelected == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvEditTitle;
      TextView mTvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditTitle == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvMemberNum;
      TextView mTvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMemberNum == null) {
        break missingId;
      }

      id = R.id.mTvOther;
      TextView mTvOther = ViewBindings.findChildViewById(rootView, id);
      if (mTvOther == null) {
        break missingId;
      }

      id = R.id.mTvPleaseChoose;
      TextView mTvPleaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvPleaseChoose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewNone;
      View mViewNone = ViewBindings.findChildViewById(rootView, id);
      if (mViewNone == null) {
        break missingId;
      }

      id = R.id.mViewSelected;
      View mViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelected == null) {
        break missingId;
      }

      id = R.id.mViewSelectedAll;
      View mViewSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelectedAll == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      // Last lookup. The order only decides which id is reported when more than one view is
      // absent, not which views are required.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here after all lookups have succeeded.
      return new DialogEditGroupBinding((ConstraintLayout) rootView, mCl, mEtGroupName,
          mLlChooseMember, mLlNone, mLlSelectAll, mLlSelected, mTvBack, mTvDelete, mTvEditTitle,
          mTvFinish, mTvMemberNum, mTvOther, mTvPleaseChoose, mTvTitle, mViewNone, mViewSelected,
          mViewSelectedAll, mViewSlip, viewLoading);
    }
    // The int id becomes a package:type/entry resource name for the message. This call itself
    // throws Resources.NotFoundException if rootView's resources have no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
