/*
 * Binds the views of the item_give_resource layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the seven child views by id and hands them, with the root, to the private
 * constructor. Only bind calls that constructor, so every instance holds a full set of non-null
 * views. If any id is absent, bind throws instead of returning a partial binding.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemGiveResourceBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is typed as ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final TextView mTvPleaseChoose;

  @NonNull
  public final TextView mTvResourceDetail;

  @NonNull
  public final TextView mTvResourceName;

  @NonNull
  public final TextView mTvTargetMember;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View mViewChoose;

  /**
   * Private, so the null checks in bind hold for every field of every instance.
   */
  private ItemGiveResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull TextView mTvPleaseChoose,
      @NonNull TextView mTvResourceDetail, @NonNull TextView mTvResourceName,
      @NonNull TextView mTvTargetMember, @NonNull View mViewCenter, @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mTvPleaseChoose = mTvPleaseChoose;
    this.mTvResourceDetail = mTvResourceDetail;
    this.mTvResourceName = mTvResourceName;
    this.mTvTargetMember = mTvTargetMember;
    this.mViewCenter = mViewCenter;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses parent to build layout params;
    // attaching is done separately below. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_give_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // reordering the steps changes which id is reported when several are missing.
    missingId: {
      // This id is read from the R class of the com.talravel.filter_ease package, not from the
      // com.talravel.aidata R used for the other six views.
      id = com.talravel.filter_ease.R.id.mIconNext;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is not found.
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTvPleaseChoose;
      TextView mTvPleaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvPleaseChoose == null) {
        break missingId;
      }

      id = R.id.mTvResourceDetail;
      TextView mTvResourceDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvResourceDetail == null) {
        break missingId;
      }

      id = R.id.mTvResourceName;
      TextView mTvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (mTvResourceName == null) {
        break missingId;
      }

      id = R.id.mTvTargetMember;
      TextView mTvTargetMember = ViewBindings.findChildViewById(rootView, id);
      if (mTvTargetMember == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemGiveResourceBinding((ConstraintLayout) rootView, mIconNext, mTvPleaseChoose,
          mTvResourceDetail, mTvResourceName, mTvTargetMember, mViewCenter, mViewChoose);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // mTvTargetMember yields a message ending in "id/mTvTargetMember".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
