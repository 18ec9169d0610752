/*
 * Binds ten named views of the layout_site_lib_filter layout to final fields, among them two
 * RecyclerViews, a ConstraintLayout Group, a nested ConstraintLayout and an IconFontTextView. The
 * inflate overloads produce the tree and call bind. bind walks the ten ids in a fixed order and
 * aborts on the first absent one with a NullPointerException naming it. A binding therefore exists
 * only when every view was found, and its fields never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutSiteLibFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper, which bind finds by id like any other descendant.
   */
  @NonNull
  public final Group groupSwitch;

  /**
   * A ConstraintLayout nested inside the root container, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout mClStyle;

  @NonNull
  public final IconFontTextView mIconStyleDown;

  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final RecyclerView mRvStyleList;

  @NonNull
  public final ImageView mSwitch;

  /**
   * This field and the other two View-typed fields accept any view class that carries their ids.
   */
  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewStyleDown;

  @NonNull
  public final View mViewSwitch;

  @NonNull
  public final TextView tvSwitchLabel;

  private LayoutSiteLibFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSwitch, @NonNull ConstraintLayout mClStyle,
      @NonNull IconFontTextView mIconStyleDown, @NonNull RecyclerView mRvChoose,
      @NonNull RecyclerView mRvStyleList, @NonNull ImageView mSwitch,
      @NonNull View mViewBgExpand, @NonNull View mViewStyleDown, @NonNull View mViewSwitch,
      @NonNull TextView tvSwitchLabel) {
    this.rootView = rootView;
    this.groupSwitch = groupSwitch;
    this.mClStyle = mClStyle;
    this.mIconStyleDown = mIconStyleDown;
    this.mRvChoose = mRvChoose;
    this.mRvStyleList = mRvStyleList;
    this.mSwitch = mSwitch;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewStyleDown = mViewStyleDown;
    this.mViewSwitch = mViewSwitch;
    this.tvSwitchLabel = tvSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteLibFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose layout params were not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteLibFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToParent set to true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_site_lib_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSiteLibFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if the first five views exist but mSwitch
    // does not, the break leaves R.id.mSwitch here and the message names it.
    int id;
    missingId: {
      id = R.id.groupSwitch;
      Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.mClStyle;
      ConstraintLayout mClStyle = ViewBindings.findChildViewById(rootView, id);
      if (mClStyle == null) {
        break missingId;
      }

      id = R.id.mIconStyleDown;
      // findChildViewById is generic, so the result is cast to IconFontTextView on assignment. A
      // different view class under this id throws ClassCastException rather than reaching the null
      // check.
      IconFontTextView mIconStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconStyleDown == null) {
        break missingId;
      }

      id = R.id.mRvChoose;
      RecyclerView mRvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = R.id.mRvStyleList;
      RecyclerView mRvStyleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyleList == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // All ten lookups have passed at this point; the root cast still requires a ConstraintLayout
      // root.
      return new LayoutSiteLibFilterBinding((ConstraintLayout) rootView, groupSwitch, mClStyle,
          mIconStyleDown, mRvChoose, mRvStyleList, mSwitch, mViewBgExpand, mViewStyleDown,
          mViewSwitch, tvSwitchLabel);
    }
    // Shared exit for every failed check, using whichever id the last assignment left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
