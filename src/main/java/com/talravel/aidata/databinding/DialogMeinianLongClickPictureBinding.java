/*
 * Holds typed references to the views of the dialog_meinian_long_click_picture layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up eight required
 * children by id in a fixed order and builds a binding only when all of them are found. The first
 * null lookup instead becomes a NullPointerException naming that id. Every field is final, so a
 * binding keeps pointing at the one view tree it was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogMeinianLongClickPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvMarkedTitle;

  @NonNull
  public final TextView mTvPicDelete;

  @NonNull
  public final TextView mTvRefuse;

  @NonNull
  public final TextView mTvSingleButton;

  @NonNull
  public final View mViewEnd;

  private DialogMeinianLongClickPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvCancel, @NonNull TextView mTvComfirm,
      @NonNull TextView mTvMarkedTitle, @NonNull TextView mTvPicDelete, @NonNull TextView mTvRefuse,
      @NonNull TextView mTvSingleButton, @NonNull View mViewEnd) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvCancel = mTvCancel;
    this.mTvComfirm = mTvComfirm;
    this.mTvMarkedTitle = mTvMarkedTitle;
    this.mTvPicDelete = mTvPicDelete;
    this.mTvRefuse = mTvRefuse;
    this.mTvSingleButton = mTvSingleButton;
    this.mViewEnd = mViewEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeinianLongClickPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and attaching is done by hand afterwards. Passing true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static DialogMeinianLongClickPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_meinian_long_click_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeinianLongClickPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before testing the result, so after a break id still holds the
    // one that was missing. For example, if only mTvRefuse is absent, the first five lookups pass
    // and the exception names mTvRefuse.
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class, not this module's, so it must
      // stay declared there under the same name.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvMarkedTitle;
      TextView mTvMarkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarkedTitle == null) {
        break missingId;
      }

      id = R.id.mTvPicDelete;
      TextView mTvPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvPicDelete == null) {
        break missingId;
      }

      id = R.id.mTvRefuse;
      TextView mTvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (mTvRefuse == null) {
        break missingId;
      }

      id = R.id.mTvSingleButton;
      TextView mTvSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (mTvSingleButton == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The ConstraintLayout cast comes last, so a
      // missing view is reported before a wrong root type could throw ClassCastException.
      return new DialogMeinianLongClickPictureBinding((ConstraintLayout) rootView, mRvList,
          mTvCancel, mTvComfirm, mTvMarkedTitle, mTvPicDelete, mTvRefuse, mTvSingleButton,
          mViewEnd);
    }
    // getResourceName turns the int id into a package:type/name string for the message; it throws
    // Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
