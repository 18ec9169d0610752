/*
 * Binds the item_blog_inspiration layout. inflate builds the tree and passes its ConstraintLayout
 * root to bind, which finds one ImageView and two TextViews by ID. Two of those IDs come from the
 * app's R and one from another module's R, so the layout must carry both kinds; if any is missing,
 * bind throws an exception naming it.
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

/**
 * Created only by bind through the private constructor; the three view fields never change after
 * that.
 */
public final class ItemBlogInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvTitle;

  private ItemBlogInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvCover, @NonNull TextView mTvDetail, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvDetail = mTvDetail;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if given, only shapes the layout params;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_blog_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogInspirationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // mIvCover is checked first, so it is the ID named when the layout lacks all of these views.
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      // This ID is taken from com.talravel.filter_ease.R rather than the app's R. The layout's
      // TextView must use that module's ID, or binding fails here.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      // The title ID comes from the app's R again; only the mTvDetail lookup uses the other
      // module's IDs.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ItemBlogInspirationBinding((ConstraintLayout) rootView, mIvCover, mTvDetail,
          mTvTitle);
    }
    // Resolves the failed ID to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
