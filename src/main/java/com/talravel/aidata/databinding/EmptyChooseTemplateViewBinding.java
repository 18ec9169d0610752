/*
 * Binds the empty_choose_template_view layout, whose root is a NestedScrolledConstantLayout
 * holding an image and four text views. The root is exposed twice, through getRoot and as
 * mClEmpty. inflate and bind follow the same path as the other bindings, failing on the first text
 * or image view that is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class EmptyChooseTemplateViewBinding implements ViewBinding {
  /**
   * Same object as mClEmpty; both come from the view passed to bind.
   */
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final NestedScrolledConstantLayout mClEmpty;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final TextView mTvCreate;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  private EmptyChooseTemplateViewBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull NestedScrolledConstantLayout mClEmpty, @NonNull ImageView mIvEmpty,
      @NonNull TextView mTvCreate, @NonNull TextView mTvManage, @NonNull TextView mTvSubTitle,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClEmpty = mClEmpty;
    this.mIvEmpty = mIvEmpty;
    this.mTvCreate = mTvCreate;
    this.mTvManage = mTvManage;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChooseTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChooseTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind sees the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.empty_choose_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChooseTemplateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing-view check runs.
      NestedScrolledConstantLayout mClEmpty = (NestedScrolledConstantLayout) rootView;

      // From here on, a null result breaks out with id naming that child.
      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvCreate;
      TextView mTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreate == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the mClEmpty arguments.
      return new EmptyChooseTemplateViewBinding((NestedScrolledConstantLayout) rootView, mClEmpty,
          mIvEmpty, mTvCreate, mTvManage, mTvSubTitle, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
