/*
 * Binds the photo picker fragment layout: a back control, a title row, album and photo lists, two
 * plain background views, and an included loading view that gets its own nested binding. inflate
 * builds the tree and passes its root to bind. bind resolves all ten children by ID in a fixed
 * order. It binds the loading view through its own binding class as soon as that view is found.
 * Only a complete set produces the immutable holder, whose root must be a LinearLayout. The first
 * missing ID ends the process with an exception naming it.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;

public final class PickerFragmentPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included loading layout; its progress bar and loading views are reached
   * through this field rather than looked up again.
   */
  @NonNull
  public final PickerLoadingViewBinding mLayoutViewLoading;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ImageView tvParentIcon;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so no widget-specific API is available through this field without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewShade;

  private PickerFragmentPhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull ImageView ivBack,
      @NonNull PickerLoadingViewBinding mLayoutViewLoading, @NonNull LinearLayout rlTitle,
      @NonNull RecyclerView rvAlbum, @NonNull RecyclerView rvPhotos,
      @NonNull ImageView tvParentIcon, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull View viewShade) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.mLayoutViewLoading = mLayoutViewLoading;
    this.rlTitle = rlTitle;
    this.rvAlbum = rvAlbum;
    this.rvPhotos = rvPhotos;
    this.tvParentIcon = tvParentIcon;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects and still uses parent, if
    // given, for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.__picker_fragment_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit: a null lookup breaks out with id set to that view's
    // ID, and the order below decides which ID is reported when several are missing.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mLayoutViewLoading;
      View mLayoutViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutViewLoading == null) {
        break missingId;
      }
      // The loading view is bound right after it is found and before the later lookups run, so
      // this nested binding is built even if a later view turns out to be missing and the method
      // throws.
      PickerLoadingViewBinding binding_mLayoutViewLoading = PickerLoadingViewBinding.bind(mLayoutViewLoading);

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      // The lookup result is cast to ImageView, so this ID must belong to an ImageView or a
      // subclass, whatever the field name suggests, or the assignment throws ClassCastException.
      id = R.id.tv_parent_icon;
      ImageView tvParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvParentIcon == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = ViewBindings.findChildViewById(rootView, id);
      if (viewShade == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new PickerFragmentPhotoPickerBinding((LinearLayout) rootView, flBack, ivBack,
          binding_mLayoutViewLoading, rlTitle, rvAlbum, rvPhotos, tvParentIcon, tvRight, tvTitle,
          viewBg, viewShade);
    }
    // Converts the numeric ID that failed into its resource name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
