/*
 * Binds the fragment_search_fashion_shoots layout, whose root is a NestedScrolledLinearLayout, to
 * fields for a content FrameLayout, two RadioButtons and a RadioGroup. inflate produces the root
 * and calls bind, which finds the four children by id in order and throws, naming the first id it
 * cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

@SuppressWarnings("all")
public final class FragmentSearchFashionShootsBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrolledLinearLayout, so passing any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final RadioButton mRbBook;

  @NonNull
  public final RadioButton mRbDef;

  @NonNull
  public final RadioGroup mRgRank;

  private FragmentSearchFashionShootsBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull FrameLayout mFlContent, @NonNull RadioButton mRbBook, @NonNull RadioButton mRbDef,
      @NonNull RadioGroup mRgRank) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mRbBook = mRbBook;
    this.mRbDef = mRbDef;
    this.mRgRank = mRgRank;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFashionShootsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFashionShootsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than the parent.
    // When attachToParent is true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.fragment_search_fashion_shoots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFashionShootsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup's id. Reaching the return means
    // all four views were found.
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mRbBook;
      RadioButton mRbBook = ViewBindings.findChildViewById(rootView, id);
      if (mRbBook == null) {
        break missingId;
      }

      id = R.id.mRbDef;
      RadioButton mRbDef = ViewBindings.findChildViewById(rootView, id);
      if (mRbDef == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      return new FragmentSearchFashionShootsBinding((NestedScrolledLinearLayout) rootView, mFlContent,
          mRbBook, mRbDef, mRgRank);
    }
    // If, say, mRbDef is absent, id equals R.id.mRbDef, and the thrown message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
