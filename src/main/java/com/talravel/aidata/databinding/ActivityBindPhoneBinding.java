/*
 * Gives typed access to the views of the activity_bind_phone layout, such as the two EditText
 * fields, a DropDownView and several TextViews. Callers inflate the layout or pass an existing
 * root to bind. bind checks ten child ids in order. The toolbar view is handed to
 * CommonToolbarBinding.bind, and the resulting nested binding is stored, not the raw view. Any
 * missing id stops bind with an exception naming that id.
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
import com.talravel.aidata.widget.DropDownView;

/**
 * Holds references found once at bind time. Only getRoot reads an instance field.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final DropDownView mDvAreaCode;

  @NonNull
  public final View mViewPhoneBg;

  @NonNull
  public final View splitView;

  /**
   * Typed as CommonToolbarBinding, not as a View, because bind wraps the toolbar view in that
   * class. The toolbar's inner views are reached through this field.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull DropDownView mDvAreaCode, @NonNull View mViewPhoneBg,
      @NonNull View splitView, @NonNull CommonToolbarBinding toolbar, @NonNull TextView tvEnter,
      @NonNull TextView tvGetCode, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.mDvAreaCode = mDvAreaCode;
    this.mViewPhoneBg = mViewPhoneBg;
    this.splitView = splitView;
    this.toolbar = toolbar;
    this.tvEnter = tvEnter;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching, if asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and leads to the exception. id then holds
    // the id that was not found.
    missingId: {
      // The layout uses snake_case ids such as et_code, while the fields use camelCase names such
      // as etCode.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mDvAreaCode;
      DropDownView mDvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (mDvAreaCode == null) {
        break missingId;
      }

      id = R.id.mViewPhoneBg;
      View mViewPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewPhoneBg == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // The toolbar id comes from com.talravel.filter_ease.R, and the view is held as a plain View
      // before being wrapped.
      id = com.talravel.filter_ease.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // CommonToolbarBinding.bind runs here, before tv_enter, tv_get_code, tv_title and view are
      // looked up.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // This id is taken from com.talravel.aidata.common.R, a third R class.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, etCode, etPhone,
          mDvAreaCode, mViewPhoneBg, splitView, binding_toolbar, tvEnter, tvGetCode, tvTitle, view);
    }
    // Turns the last assigned id into its resource name for the NullPointerException message. For
    // example, a missing tv_get_code is reported by its full name ending in id/tv_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
