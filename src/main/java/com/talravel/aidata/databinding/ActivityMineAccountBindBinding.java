/*
 * Gives typed access to the 18 child views of the activity_mine_account_bind layout, whose root is
 * a LinearLayout. Those views form three parallel groups of six, one group per name suffix. Each
 * group has a RelativeLayout, an ImageView, an IconFontTextView and three TextViews. inflate
 * builds the layout and passes the root to bind, which checks each id in field order against the
 * app's own R class. bind then either hands all views to the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityMineAccountBindBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered by view type rather than by group, so the six members of one group are
   * spread across the list. Adding a group means adding one field of each of the six types, plus a
   * matching lookup in bind.
   */
  @NonNull
  public final IconFontTextView mItvInsMore;

  @NonNull
  public final IconFontTextView mItvTiktokMore;

  @NonNull
  public final IconFontTextView mItvXhsMore;

  @NonNull
  public final ImageView mIvIns;

  @NonNull
  public final ImageView mIvTiktok;

  @NonNull
  public final ImageView mIvXhs;

  @NonNull
  public final RelativeLayout mRlIns;

  @NonNull
  public final RelativeLayout mRlTiktok;

  @NonNull
  public final RelativeLayout mRlXhs;

  @NonNull
  public final TextView mTvIns;

  @NonNull
  public final TextView mTvInsBindState;

  @NonNull
  public final TextView mTvTiktok;

  @NonNull
  public final TextView mTvTiktokBindState;

  @NonNull
  public final TextView mTvToInsBind;

  @NonNull
  public final TextView mTvToTiktokBind;

  @NonNull
  public final TextView mTvToXhsBind;

  @NonNull
  public final TextView mTvXhs;

  @NonNull
  public final TextView mTvXhsBindState;

  /**
   * Reached only from bind, after all 18 lookups have returned non-null views, so none of these
   * final fields can be null.
   */
  private ActivityMineAccountBindBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mItvInsMore, @NonNull IconFontTextView mItvTiktokMore,
      @NonNull IconFontTextView mItvXhsMore, @NonNull ImageView mIvIns, @NonNull ImageView mIvTiktok,
      @NonNull ImageView mIvXhs, @NonNull RelativeLayout mRlIns, @NonNull RelativeLayout mRlTiktok,
      @NonNull RelativeLayout mRlXhs, @NonNull TextView mTvIns, @NonNull TextView mTvInsBindState,
      @NonNull TextView mTvTiktok, @NonNull TextView mTvTiktokBindState,
      @NonNull TextView mTvToInsBind, @NonNull TextView mTvToTiktokBind,
      @NonNull TextView mTvToXhsBind, @NonNull TextView mTvXhs,
      @NonNull TextView mTvXhsBindState) {
    this.rootView = rootView;
    this.mItvInsMore = mItvInsMore;
    this.mItvTiktokMore = mItvTiktokMore;
    this.mItvXhsMore = mItvXhsMore;
    this.mIvIns = mIvIns;
    this.mIvTiktok = mIvTiktok;
    this.mIvXhs = mIvXhs;
    this.mRlIns = mRlIns;
    this.mRlTiktok = mRlTiktok;
    this.mRlXhs = mRlXhs;
    this.mTvIns = mTvIns;
    this.mTvInsBindState = mTvInsBindState;
    this.mTvTiktok = mTvTiktok;
    this.mTvTiktokBindState = mTvTiktokBindState;
    this.mTvToInsBind = mTvToInsBind;
    this.mTvToTiktokBind = mTvToTiktokBind;
    this.mTvToXhsBind = mTvToXhsBind;
    this.mTvXhs = mTvXhs;
    this.mTvXhsBindState = mTvXhsBindState;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * root is attached somewhere.
   */
  @NonNull
  public static ActivityMineAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. The parent is still used to build LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.activity_mine_account_bind, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAccountBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      // Because checks run top to bottom, a layout missing both mItvInsMore and mTvXhsBindState
      // reports only mItvInsMore, since id holds its value when the block is left.
      id = R.id.mItvInsMore;
      // The generic result is cast to IconFontTextView on assignment, so a view of another class
      // under this id throws ClassCastException. Only the children of rootView are searched, not
      // rootView itself.
      IconFontTextView mItvInsMore = ViewBindings.findChildViewById(rootView, id);
      if (mItvInsMore == null) {
        break missingId;
      }

      id = R.id.mItvTiktokMore;
      IconFontTextView mItvTiktokMore = ViewBindings.findChildViewById(rootView, id);
      if (mItvTiktokMore == null) {
        break missingId;
      }

      id = R.id.mItvXhsMore;
      IconFontTextView mItvXhsMore = ViewBindings.findChildViewById(rootView, id);
      if (mItvXhsMore == null) {
        break missingId;
      }

      id = R.id.mIvIns;
      ImageView mIvIns = ViewBindings.findChildViewById(rootView, id);
      if (mIvIns == null) {
        break missingId;
      }

      id = R.id.mIvTiktok;
      ImageView mIvTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mIvTiktok == null) {
        break missingId;
      }

      id = R.id.mIvXhs;
      ImageView mIvXhs = ViewBindings.findChildViewById(rootView, id);
      if (mIvXhs == null) {
        break missingId;
      }

      id = R.id.mRlIns;
      RelativeLayout mRlIns = ViewBindings.findChildViewById(rootView, id);
      if (mRlIns == null) {
        break missingId;
      }

      id = R.id.mRlTiktok;
      RelativeLayout mRlTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mRlTiktok == null) {
        break missingId;
      }

      id = R.id.mRlXhs;
      RelativeLayout mRlXhs = ViewBindings.findChildViewById(rootView, id);
      if (mRlXhs == null) {
        break missingId;
      }

      id = R.id.mTvIns;
      TextView mTvIns = ViewBindings.findChildViewById(rootView, id);
      if (mTvIns == null) {
        break missingId;
      }

      id = R.id.mTvInsBindState;
      TextView mTvInsBindState = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsBindState == null) {
        break missingId;
      }

      id = R.id.mTvTiktok;
      TextView mTvTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktok == null) {
        break missingId;
      }

      id = R.id.mTvTiktokBindState;
      TextView mTvTiktokBindState = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktokBindState == null) {
        break missingId;
      }

      id = R.id.mTvToInsBind;
      TextView mTvToInsBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvToInsBind == null) {
        break missingId;
      }

      id = R.id.mTvToTiktokBind;
      TextView mTvToTiktokBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvToTiktokBind == null) {
        break missingId;
      }

      id = R.id.mTvToXhsBind;
      TextView mTvToXhsBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvToXhsBind == null) {
        break missingId;
      }

      id = R.id.mTvXhs;
      TextView mTvXhs = ViewBindings.findChildViewById(rootView, id);
      if (mTvXhs == null) {
        break missingId;
      }

      id = R.id.mTvXhsBindState;
      TextView mTvXhsBindState = ViewBindings.findChildViewById(rootView, id);
      if (mTvXhsBindState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMineAccountBindBinding((LinearLayout) rootView, mItvInsMore, mItvTiktokMore,
          mItvXhsMore, mIvIns, mIvTiktok, mIvXhs, mRlIns, mRlTiktok, mRlXhs, mTvIns, mTvInsBindState,
          mTvTiktok, mTvTiktokBindState, mTvToInsBind, mTvToTiktokBind, mTvToXhsBind, mTvXhs,
          mTvXhsBindState);
    }
    // The int id left by the failing check is turned back into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
