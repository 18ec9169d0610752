/*
 * Binds layout item_choose_property_filter to its ConstraintLayout root and four child views: an
 * IconFontTextView, an ImageView, a TextView and a plain View. The inflate overloads inflate the
 * layout without attaching it, add it to a parent only when attachToParent is true, and hand the
 * root to bind. bind resolves the four ids in order. It either returns a fully populated binding
 * or throws a NullPointerException naming the first id that was not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemChoosePropertyFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvChoose;

  @NonNull
  public final TextView mTvProperty;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View mViewPadding;

  private ItemChoosePropertyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvChoose,
      @NonNull TextView mTvProperty, @NonNull View mViewPadding) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mIvChoose = mIvChoose;
    this.mTvProperty = mTvProperty;
    this.mViewPadding = mViewPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePropertyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePropertyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind then casts. parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_choose_property_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePropertyFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mIconNext;
      // Cast to IconFontTextView on assignment. A view of another class under this id throws
      // ClassCastException rather than breaking out.
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvChoose;
      ImageView mIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIvChoose == null) {
        break missingId;
      }

      id = R.id.mTvProperty;
      TextView mTvProperty = ViewBindings.findChildViewById(rootView, id);
      if (mTvProperty == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      // The root cast is done last, after all four lookups have passed.
      return new ItemChoosePropertyFilterBinding((ConstraintLayout) rootView, mIconNext, mIvChoose,
          mTvProperty, mViewPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
