/*
 * Binds the dialog_choose_today_uninterested layout, whose root is a LinearLayout, to six TextView
 * fields. inflate creates the views and passes the root to bind, which finds each child by ID and
 * builds the binding through the private constructor. Each field is assigned once and never
 * changes. A missing child makes bind throw, so a returned binding never has a null view.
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

public final class DialogChooseTodayUninterestedBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; the return type is narrowed to LinearLayout, so
   * callers get that type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvNotCategory;

  @NonNull
  public final TextView mTvNotGoods;

  @NonNull
  public final TextView mTvNotPrice;

  @NonNull
  public final TextView mTvNotShop;

  @NonNull
  public final TextView mTvNotStyle;

  /**
   * Called only from bind once all six lookups have succeeded.
   */
  private DialogChooseTodayUninterestedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvNotCategory,
      @NonNull TextView mTvNotGoods, @NonNull TextView mTvNotPrice,
      @NonNull TextView mTvNotShop, @NonNull TextView mTvNotStyle) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvNotCategory = mTvNotCategory;
    this.mTvNotGoods = mTvNotGoods;
    this.mTvNotPrice = mTvNotPrice;
    this.mTvNotShop = mTvNotShop;
    this.mTvNotStyle = mTvNotStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTodayUninterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout root itself. attachToParent
   * set to true with a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static DialogChooseTodayUninterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_today_uninterested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTodayUninterestedBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID so that the code after the labeled block can report which
    // view was missing. A break leaves the failing ID here.
    int id;
    missingId: {
      // The cancel button's ID comes from the filter_ease module's R class, so the layout must use
      // that module's ID for this lookup to succeed.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvNotCategory;
      TextView mTvNotCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotCategory == null) {
        break missingId;
      }

      id = R.id.mTvNotGoods;
      TextView mTvNotGoods = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotGoods == null) {
        break missingId;
      }

      id = R.id.mTvNotPrice;
      TextView mTvNotPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotPrice == null) {
        break missingId;
      }

      id = R.id.mTvNotShop;
      TextView mTvNotShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotShop == null) {
        break missingId;
      }

      id = R.id.mTvNotStyle;
      TextView mTvNotStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotStyle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new DialogChooseTodayUninterestedBinding((LinearLayout) rootView, mTvCancel,
          mTvNotCategory, mTvNotGoods, mTvNotPrice, mTvNotShop, mTvNotStyle);
    }
    // Only reached after a break; resolves the ID left in id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
