/*
 * Holds typed references to the sixteen child views of the activity_inspiration_edit layout, under
 * a ConstraintLayout root. It builds them either by inflating that layout or from a view that
 * already holds it. inflate creates the root and, if asked, adds it to a parent before passing it
 * to bind. bind looks up each id in field order and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name. Otherwise it returns a binding
 * whose fields are all set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Built only through bind, so every public field of an instance is non-null.
 */
public final class ActivityInspirationEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields below are separate children found by id; none of them is the
   * root.
   */
  @NonNull
  public final ConstraintLayout mClGuest;

  @NonNull
  public final ConstraintLayout mClMarkTimes;

  @NonNull
  public final ConstraintLayout mClParent;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Both EditText fields are handed over as found; the binding attaches no watcher or length limit
   * to them.
   */
  @NonNull
  public final EditText mEtInfo;

  @NonNull
  public final EditText mEtName;

  /**
   * Typed as the app's IconFontTextView, so the view with this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIconLevel;

  @NonNull
  public final TextView mTvAddGuest;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvEditTitle;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvInfoTextNum;

  @NonNull
  public final TextView mTvMarkTimes;

  @NonNull
  public final TextView mTvNameTextNum;

  @NonNull
  public final TextView mTvParent;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only assigns; every argument has already passed its null check in bind.
   */
  private ActivityInspirationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGuest, @NonNull ConstraintLayout mClMarkTimes,
      @NonNull ConstraintLayout mClParent, @NonNull ConstraintLayout mClTitle,
      @NonNull EditText mEtInfo, @NonNull EditText mEtName, @NonNull IconFontTextView mIconLevel,
      @NonNull TextView mTvAddGuest, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvEditTitle, @NonNull TextView mTvFinish, @NonNull TextView mTvInfoTextNum,
      @NonNull TextView mTvMarkTimes, @NonNull TextView mTvNameTextNum, @NonNull TextView mTvParent,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClGuest = mClGuest;
    this.mClMarkTimes = mClMarkTimes;
    this.mClParent = mClParent;
    this.mClTitle = mClTitle;
    this.mEtInfo = mEtInfo;
    this.mEtName = mEtName;
    this.mIconLevel = mIconLevel;
    this.mTvAddGuest = mTvAddGuest;
    this.mTvBack = mTvBack;
    this.mTvEditTitle = mTvEditTitle;
    this.mTvFinish = mTvFinish;
    this.mTvInfoTextNum = mTvInfoTextNum;
    this.mTvMarkTimes = mTvMarkTimes;
    this.mTvNameTextNum = mTvNameTextNum;
    this.mTvParent = mTvParent;
    this.mTvTitle = mTvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, which leaves the root detached and without
   * parent layout params.
   */
  @NonNull
  public static ActivityInspirationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root layout params from parent while leaving the
    // add to the next step.
    View root = inflater.inflate(R.layout.activity_inspiration_edit, parent, false);
    // Requires a non-null parent when true; the add happens before bind, so a failed bind leaves
    // the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view holding this layout can be passed; lookups search its descendants and skip rootView
   * itself.
   */
  @NonNull
  public static ActivityInspirationEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first missing view and
    // skips the rest.
    missingId: {
      // mClGuest is checked first, so if it is missing the error names it even when other ids are
      // absent too.
      id = R.id.mClGuest;
      ConstraintLayout mClGuest = ViewBindings.findChildViewById(rootView, id);
      if (mClGuest == null) {
        break missingId;
      }

      id = R.id.mClMarkTimes;
      ConstraintLayout mClMarkTimes = ViewBindings.findChildViewById(rootView, id);
      if (mClMarkTimes == null) {
        break missingId;
      }

      id = R.id.mClParent;
      ConstraintLayout mClParent = ViewBindings.findChildViewById(rootView, id);
      if (mClParent == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtInfo;
      EditText mEtInfo = ViewBindings.findChildViewById(rootView, id);
      if (mEtInfo == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      // A view with this id but another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      id = R.id.mIconLevel;
      IconFontTextView mIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIconLevel == null) {
        break missingId;
      }

      id = R.id.mTvAddGuest;
      TextView mTvAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddGuest == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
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

      id = R.id.mTvInfoTextNum;
      TextView mTvInfoTextNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoTextNum == null) {
        break missingId;
      }

      id = R.id.mTvMarkTimes;
      TextView mTvMarkTimes = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkTimes == null) {
        break missingId;
      }

      id = R.id.mTvNameTextNum;
      TextView mTvNameTextNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameTextNum == null) {
        break missingId;
      }

      id = R.id.mTvParent;
      TextView mTvParent = ViewBindings.findChildViewById(rootView, id);
      if (mTvParent == null) {
        break missingId;
      }

      // Last of the sixteen lookups; passing it leads straight to the return.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root of another type throws
      // ClassCastException.
      return new ActivityInspirationEditBinding((ConstraintLayout) rootView, mClGuest, mClMarkTimes,
          mClParent, mClTitle, mEtInfo, mEtName, mIconLevel, mTvAddGuest, mTvBack, mTvEditTitle,
          mTvFinish, mTvInfoTextNum, mTvMarkTimes, mTvNameTextNum, mTvParent, mTvTitle);
    }
    // Produces the full resource name of the failing id, in the form package:id/mTvParent when
    // mTvParent is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
