/*
 * Binds the dialog_ban_member_suc layout to typed fields: one LinearLayout and three TextViews
 * under a ConstraintLayout root. Callers can inflate the layout through either inflate method,
 * which ends in bind, or hand an inflated view to bind. bind checks the ids in the order mLlTitle,
 * mTvCancel, mTvDetail, mTvToGiveAuth and throws naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogBanMemberSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvToGiveAuth;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogBanMemberSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLlTitle, @NonNull TextView mTvCancel, @NonNull TextView mTvDetail,
      @NonNull TextView mTvToGiveAuth) {
    this.rootView = rootView;
    this.mLlTitle = mLlTitle;
    this.mTvCancel = mTvCancel;
    this.mTvDetail = mTvDetail;
    this.mTvToGiveAuth = mTvToGiveAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanMemberSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanMemberSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for the explicit branch
    // below.
    View root = inflater.inflate(R.layout.dialog_ban_member_suc, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, a layout lacking mTvDetail reports that id
   * without ever checking mTvToGiveAuth. The ConstraintLayout cast runs only after every lookup
   * has succeeded.
   */
  @NonNull
  public static DialogBanMemberSucBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvToGiveAuth;
      TextView mTvToGiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvToGiveAuth == null) {
        break missingId;
      }

      return new DialogBanMemberSucBinding((ConstraintLayout) rootView, mLlTitle, mTvCancel,
          mTvDetail, mTvToGiveAuth);
    }
    // id was set just before the failed lookup, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
