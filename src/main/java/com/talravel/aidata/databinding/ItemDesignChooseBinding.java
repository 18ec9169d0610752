/*
 * Binds the item_design_choose layout to typed references for its root ConstraintLayout and four
 * child views. Both inflate methods end in bind, and callers holding an already inflated view can
 * call bind directly. bind finds each child by id before the private constructor runs, so a
 * returned binding has every field set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemDesignChooseBinding implements ViewBinding {
/**
 * Private and reachable only through getRoot, whose return type is narrowed to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CircleView mIvCircle;

@NonNull
public final TextView mTvName;

@NonNull
public final IconFontTextView mTvSelected;

@NonNull
public final View mViewBg;

private ItemDesignChooseBinding(@NonNull ConstraintLayout rootView,
    @NonNull CircleView mIvCircle, @NonNull TextView mTvName,
    @NonNull IconFontTextView mTvSelected, @NonNull View mViewBg) {
  this.rootView = rootView;
  this.mIvCircle = mIvCircle;
  this.mTvName = mTvName;
  this.mTvSelected = mTvSelected;
  this.mViewBg = mViewBg;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDesignChooseBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDesignChooseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with false applies the parent's layout params but still returns the
  // inflated view rather than the parent, which is what bind needs.
  View root = inflater.inflate(R.layout.item_design_choose, parent, false);
  if (attachToParent) {
    // A true attachToParent requires a non-null parent; otherwise this call throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDesignChooseBinding bind(@NonNull View rootView) {
  int id;
  // id is reassigned before each lookup, so a break leaves it naming the first child that was
  // missing, and later children are never searched.
  missingId: {
    id = R.id.mIvCircle;
    CircleView mIvCircle = ViewBindings.findChildViewById(rootView, id);
    if (mIvCircle == null) {
      break missingId;
    }

    id = R.id.mTvName;
    TextView mTvName = ViewBindings.findChildViewById(rootView, id);
    if (mTvName == null) {
      break missingId;
    }

    id = R.id.mTvSelected;
    IconFontTextView mTvSelected = ViewBindings.findChildViewById(rootView, id);
    if (mTvSelected == null) {
      break missingId;
    }

    id = R.id.mViewBg;
    View mViewBg = ViewBindings.findChildViewById(rootView, id);
    if (mViewBg == null) {
      break missingId;
    }

    // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new ItemDesignChooseBinding((ConstraintLayout) rootView, mIvCircle, mTvName,
        mTvSelected, mViewBg);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
