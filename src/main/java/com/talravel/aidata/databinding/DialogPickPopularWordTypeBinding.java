/*
 * Binds the dialog_pick_popular_word_type layout, whose root is a FrameLayout, to four TextViews.
 * inflate inflates the layout and hands the root to bind. bind finds the four children in order
 * and either returns a binding or throws a NullPointerException naming the first absent id; the
 * cancel view's id is resolved through another module's R class.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogPickPopularWordTypeBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout root must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvHot;

  @NonNull
  public final TextView mTvNew;

  @NonNull
  public final TextView mTvRise;

  private DialogPickPopularWordTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvHot, @NonNull TextView mTvNew,
      @NonNull TextView mTvRise) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvHot = mTvHot;
    this.mTvNew = mTvNew;
    this.mTvRise = mTvRise;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add getRoot to a container or
   * window itself.
   */
  @NonNull
  public static DialogPickPopularWordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attaching happens here by hand, and a true flag with a null parent
   * fails at addView.
   */
  @NonNull
  public static DialogPickPopularWordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_popular_word_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickPopularWordTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in order: mTvCancel, mTvHot, mTvNew, mTvRise. If only mTvNew is missing,
    // the first two pass and id is left at R.id.mTvNew for the message.
    missingId: {
      // This id is read from the com.talravel.filter_ease R class, so renaming or removing it
      // there breaks this lookup.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvHot;
      TextView mTvHot = ViewBindings.findChildViewById(rootView, id);
      if (mTvHot == null) {
        break missingId;
      }

      id = R.id.mTvNew;
      TextView mTvNew = ViewBindings.findChildViewById(rootView, id);
      if (mTvNew == null) {
        break missingId;
      }

      id = R.id.mTvRise;
      TextView mTvRise = ViewBindings.findChildViewById(rootView, id);
      if (mTvRise == null) {
        break missingId;
      }

      // Only reached once all four views are non-null; the FrameLayout cast happens here, after
      // the lookups.
      return new DialogPickPopularWordTypeBinding((FrameLayout) rootView, mTvCancel, mTvHot, mTvNew,
          mTvRise);
    }
    // id holds the id of the view that was not found, converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
