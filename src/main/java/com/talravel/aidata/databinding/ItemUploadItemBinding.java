/*
 * Binds item_upload_item, a row with three buttons (cancel, pause, resume), a ProgressBar and two
 * TextViews for a path and a state, under a ConstraintLayout root. inflate inflates the layout,
 * attaches it on request and passes its root to bind. bind looks up the six children in a fixed
 * order, recording each ID before its lookup so the thrown NullPointerException names the first
 * one absent. Only when all six are found does it cast the root and build the holder, which stores
 * references and sets no text, progress or listeners.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPause;

  @NonNull
  public final Button btResume;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so every instance has passed the six null checks in bind.
   */
  private ItemUploadItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btPause, @NonNull Button btResume, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPath, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btPause = btPause;
    this.btResume = btResume;
    this.progressBar = progressBar;
    this.tvPath = tvPath;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is this layout's root and bind can resolve
    // children beneath it. With attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadItemBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which view the error names. With both bt_pause and tv_state absent,
      // the break at bt_pause fires first, so only bt_pause is reported and tv_state is never
      // checked.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_pause;
      Button btPause = ViewBindings.findChildViewById(rootView, R.id.bt_pause);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.bt_resume;
      Button btResume = ViewBindings.findChildViewById(rootView, R.id.bt_resume);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tv_path);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast here throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemUploadItemBinding((ConstraintLayout) rootView, btCancel, btPause, btResume,
          progressBar, tvPath, tvState);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
