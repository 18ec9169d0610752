/*
 * Binds the dialog_sample_more_op layout, whose root is a FrameLayout, to six child views: a
 * LinearLayout, four TextViews and a plain View. Callers get an instance from inflate, which
 * inflates the layout and delegates to bind, or from bind on a view they already hold. bind finds
 * each child under the root in the order of the fields and fails on the first id it cannot find.
 * The exception names the missing resource, so a layout edit that drops or renames a view fails
 * the first time the dialog is bound.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogSampleMoreOpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvDismiss;

  @NonNull
  public final TextView mTvReStart;

  @NonNull
  public final TextView mTvTerminate;

  @NonNull
  public final TextView mTvWithDraw;

  @NonNull
  public final View mViewYes;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private DialogSampleMoreOpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvDismiss, @NonNull TextView mTvReStart, @NonNull TextView mTvTerminate,
      @NonNull TextView mTvWithDraw, @NonNull View mViewYes) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvDismiss = mTvDismiss;
    this.mTvReStart = mTvReStart;
    this.mTvTerminate = mTvTerminate;
    this.mTvWithDraw = mTvWithDraw;
    this.mViewYes = mViewYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleMoreOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleMoreOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params
    // without being added yet. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_sample_more_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleMoreOpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so on a break it holds exactly the failing view's id for
    // the message below.
    missingId: {
      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mTvDismiss;
      TextView mTvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (mTvDismiss == null) {
        break missingId;
      }

      id = R.id.mTvReStart;
      TextView mTvReStart = ViewBindings.findChildViewById(rootView, id);
      if (mTvReStart == null) {
        break missingId;
      }

      id = R.id.mTvTerminate;
      TextView mTvTerminate = ViewBindings.findChildViewById(rootView, id);
      if (mTvTerminate == null) {
        break missingId;
      }

      id = R.id.mTvWithDraw;
      TextView mTvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (mTvWithDraw == null) {
        break missingId;
      }

      id = R.id.mViewYes;
      View mViewYes = ViewBindings.findChildViewById(rootView, id);
      if (mViewYes == null) {
        break missingId;
      }

      // The cast assumes the layout file's root element is a FrameLayout. A different root throws
      // ClassCastException after all lookups have succeeded.
      return new DialogSampleMoreOpBinding((FrameLayout) rootView, mLl, mTvDismiss, mTvReStart,
          mTvTerminate, mTvWithDraw, mViewYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, rather than returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
