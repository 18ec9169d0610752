/*
 * Binds a layout whose views are inflated straight into a caller's container, so that container
 * serves as the root. inflate attaches the layout's views to parent and then binds parent itself.
 * bind finds an icon-font view and two text views inside parent. The root is a plain View, and no
 * inflate form exists without a parent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FilterSimpleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  private FilterSimpleItemBinding(@NonNull View rootView, @NonNull IconFontTextView mIconChoose,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum) {
    this.rootView = rootView;
    this.mIconChoose = mIconChoose;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and bound through it. A null parent
    // throws NullPointerException with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the result is not needed.
    inflater.inflate(R.layout.filter_simple_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIconChoose;
      // Lookups search parent's children, so a view already in parent with one of these IDs may be
      // matched as well.
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      // No cast is done, so any View works as the root here.
      return new FilterSimpleItemBinding(rootView, mIconChoose, mTvChoose, mTvChooseNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
