/*
 * Wraps the fragment_trend_style layout in an object that holds its root ConstraintLayout and five
 * views found beneath it. The inflate overloads inflate the layout and hand the root to bind,
 * which resolves each id in turn and builds the object only when all five are present. A missing
 * id ends bind with a NullPointerException naming that id, so a returned binding never holds a
 * null view field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTrendStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final TextView tvChoose;

  private FragmentTrendStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvChoose, @NonNull View mViewChoose, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRvList = mRvList;
    this.mTvChoose = mTvChoose;
    this.mViewChoose = mViewChoose;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller gets a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_trend_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when, say, mClTitle and mRvList are found but
    // mTvChoose is not, the break leaves id equal to that id for the message below.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from com.talravel.filter_ease.R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentTrendStyleBinding((ConstraintLayout) rootView, mClTitle, mRvList, mTvChoose,
          mViewChoose, tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name from the line above is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
