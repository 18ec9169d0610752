/*
 * Binds the dialog_bind_operate_bottom layout, whose root is a LinearLayout, to three TextViews.
 * inflate creates the views and delegates to bind. bind resolves the children one by one, building
 * the binding when all are found and throwing with the missing id's resource name otherwise. The
 * fields are final and public, so callers read them directly after construction.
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

public final class DialogBindOperateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvReBind;

  @NonNull
  public final TextView mTvUnBind;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private DialogBindOperateBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvReBind, @NonNull TextView mTvUnBind) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvReBind = mTvReBind;
    this.mTvUnBind = mTvUnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindOperateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindOperateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. A true
    // attachToParent then adds the root through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_operate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindOperateBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, with its id from com.talravel.filter_ease.R. If it is missing, the error
      // names it even when the other two are also absent.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // This lookup and the next one use the app's R, unlike the cancel lookup before them. A
      // rename in either resource set affects only its own lookups.
      id = R.id.mTvReBind;
      TextView mTvReBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvReBind == null) {
        break missingId;
      }

      id = R.id.mTvUnBind;
      TextView mTvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnBind == null) {
        break missingId;
      }

      // The cast to LinearLayout fixes the layout root's type; a root of any other type throws
      // ClassCastException at this point.
      return new DialogBindOperateBottomBinding((LinearLayout) rootView, mTvCancel, mTvReBind,
          mTvUnBind);
    }
    // id still holds the value set just before the failed lookup. A miss at mTvUnBind therefore
    // reports R.id.mTvUnBind's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
