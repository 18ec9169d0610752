/*
 * Binds the activity_record_shop layout, which has a title bar with a back icon, an EditText and
 * two generic Views, to seven typed fields. inflate always passes through bind. bind either finds
 * all seven children and returns a binding or throws on the first absent id.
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

public final class ActivityRecordShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtUrl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Declared as plain View, so the lookup accepts any view class in the layout under these ids;
   * code needing subclass methods must cast itself.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final View mViewStart;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the seven fields is ever null.
   */
  private ActivityRecordShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull EditText mEtUrl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvSearch, @NonNull TextView mTvTitle,
      @NonNull View mView, @NonNull View mViewStart) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mEtUrl = mEtUrl;
    this.mTvBack = mTvBack;
    this.mTvSearch = mTvSearch;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
    this.mViewStart = mViewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; it is attached by addView
    // just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordShopBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the throw, with id still naming that view;
    // for example, a layout lacking mTvSearch fails there before mTvTitle, mView or mViewStart are
    // looked up.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtUrl;
      EditText mEtUrl = ViewBindings.findChildViewById(rootView, id);
      if (mEtUrl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewStart;
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; if it is not, this throws
      // a ClassCastException instead of the missing-view error.
      return new ActivityRecordShopBinding((ConstraintLayout) rootView, mClTitle, mEtUrl, mTvBack,
          mTvSearch, mTvTitle, mView, mViewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
