/*
 * Binds the eight views of the item_style_transmit layout to final fields, so item code can work
 * with the image, retry icon, progress bar, delete label, text lines and press background
 * directly. Either inflate overload inflates the layout and forwards its root to bind. bind may
 * also be given a root that is already inflated. bind looks up every required child in turn and
 * throws, naming the first missing id, rather than return a partial binding. getRoot gives back
 * the ConstraintLayout root to place in a container.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemStyleTransmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvImagePath;

  /**
   * Typed as a plain View, so any view carrying the tvPressBg id satisfies the lookup in bind.
   */
  @NonNull
  public final View tvPressBg;

  @NonNull
  public final TextView tvSecondLine;

  private ItemStyleTransmitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivRetry, @NonNull ProgressBar pb, @NonNull TextView tvDelete,
      @NonNull TextView tvFirstLine, @NonNull TextView tvImagePath, @NonNull View tvPressBg,
      @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRetry = ivRetry;
    this.pb = pb;
    this.tvDelete = tvDelete;
    this.tvFirstLine = tvFirstLine;
    this.tvImagePath = tvImagePath;
    this.tvPressBg = tvPressBg;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the root handed to bind is always the
    // layout's own top view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_style_transmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleTransmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. Ids mix camelCase and snake_case, so a field's id is not
      // always its own name; for example, ivRetry is found under iv_retry and tvDelete under
      // tv_delete.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_image_path;
      TextView tvImagePath = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePath == null) {
        break missingId;
      }

      id = R.id.tvPressBg;
      View tvPressBg = ViewBindings.findChildViewById(rootView, id);
      if (tvPressBg == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      // All children were found, but a root that is not a ConstraintLayout still throws
      // ClassCastException at this cast.
      return new ItemStyleTransmitBinding((ConstraintLayout) rootView, ivImg, ivRetry, pb,
          tvDelete, tvFirstLine, tvImagePath, tvPressBg, tvSecondLine);
    }
    // Only a break reaches here; id still holds the failed lookup, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
