/*
 * Binds the note-monitor empty layout, whose LinearLayout root is exposed both through getRoot and
 * as mLl, along with an image and two text views found by id. bind checks the three children in a
 * fixed order, mIvBg, mTvNoPicture, mTvNoPictureTitle, and stops at the first one missing, so only
 * that id is reported even if later ones are also absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutEmptyNoteMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvNoPicture;

  @NonNull
  public final TextView mTvNoPictureTitle;

  private LayoutEmptyNoteMonitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBg,
      @NonNull LinearLayout mLl, @NonNull TextView mTvNoPicture,
      @NonNull TextView mTvNoPictureTitle) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvNoPictureTitle = mTvNoPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNoteMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNoteMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_note_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNoteMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      // mLl is the root cast, not a lookup, so it cannot be missing; id is left unchanged here.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      id = R.id.mTvNoPictureTitle;
      TextView mTvNoPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPictureTitle == null) {
        break missingId;
      }

      return new LayoutEmptyNoteMonitorBinding((LinearLayout) rootView, mIvBg, mLl, mTvNoPicture,
          mTvNoPictureTitle);
    }
    // Example: if mIvBg is found but mTvNoPicture is not, id equals R.id.mTvNoPicture here and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
