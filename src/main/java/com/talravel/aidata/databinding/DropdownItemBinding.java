/*
 * Binds the dropdown_item layout, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. So there is only a two-argument inflate, bind treats the parent
 * as the root, and the three children must all be found beneath it.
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

public final class DropdownItemBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the caller supplied, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontTextView mIvDropDown;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final TextView tvDropDownTitle;

  private DropdownItemBinding(@NonNull View rootView, @NonNull IconFontTextView mIvDropDown,
      @NonNull TextView mTvNum, @NonNull TextView tvDropDownTitle) {
    this.rootView = rootView;
    this.mIvDropDown = mIvDropDown;
    this.mTvNum = mTvNum;
    this.tvDropDownTitle = tvDropDownTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly despite @NonNull, so a null parent fails with the message "parent" before
    // any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.dropdown_item, parent);
    // Binding the parent means getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static DropdownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id naming that view; the order is mIvDropDown, mTvNum,
    // tvDropDownTitle.
    missingId: {
      id = R.id.mIvDropDown;
      IconFontTextView mIvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDropDown == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.tvDropDownTitle;
      TextView tvDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownTitle == null) {
        break missingId;
      }

      return new DropdownItemBinding(rootView, mIvDropDown, mTvNum, tvDropDownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
