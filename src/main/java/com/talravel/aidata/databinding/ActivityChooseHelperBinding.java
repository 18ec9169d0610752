/*
 * Gives typed, non-null access to the views of the activity_choose_helper layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up ten child views by id in
 * a fixed order and passes them, with the root cast to FrameLayout, to the private constructor.
 * The finished object keeps these references in final fields and returns the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityChooseHelperBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it is given to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBuyGoodsRoot;

  @NonNull
  public final FrameLayout flGoodsRoot;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout frameHomeContent;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final View mVBGBlack;

  @NonNull
  public final RadioButton rbFind;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioGroup rgMenu;

  /**
   * Private, so every instance comes from bind, which calls it only after all ten lookups have
   * returned non-null views.
   */
  private ActivityChooseHelperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBuyGoodsRoot, @NonNull FrameLayout flGoodsRoot,
      @NonNull FrameLayout flRoot, @NonNull FrameLayout frameHomeContent,
      @NonNull ConstraintLayout mClBottom, @NonNull View mVBGBlack, @NonNull RadioButton rbFind,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbToday, @NonNull RadioGroup rgMenu) {
    this.rootView = rootView;
    this.flBuyGoodsRoot = flBuyGoodsRoot;
    this.flGoodsRoot = flGoodsRoot;
    this.flRoot = flRoot;
    this.frameHomeContent = frameHomeContent;
    this.mClBottom = mClBottom;
    this.mVBGBlack = mVBGBlack;
    this.rbFind = rbFind;
    this.rbMine = rbMine;
    this.rbToday = rbToday;
    this.rgMenu = rgMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_choose_helper, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the error code after this block; only a run in which
    // every view is found reaches the return inside it.
    missingId: {
      id = R.id.flBuyGoodsRoot;
      // findChildViewById searches the views below rootView, so the root's own id is not matched;
      // it returns null when nothing has this id.
      FrameLayout flBuyGoodsRoot = ViewBindings.findChildViewById(rootView, R.id.flBuyGoodsRoot);
      if (flBuyGoodsRoot == null) {
        break missingId;
      }

      id = R.id.flGoodsRoot;
      FrameLayout flGoodsRoot = ViewBindings.findChildViewById(rootView, R.id.flGoodsRoot);
      if (flGoodsRoot == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, R.id.flRoot);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.frame_home_content;
      FrameLayout frameHomeContent = ViewBindings.findChildViewById(rootView, R.id.frame_home_content);
      if (frameHomeContent == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, R.id.mClBottom);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mVBGBlack;
      View mVBGBlack = ViewBindings.findChildViewById(rootView, R.id.mVBGBlack);
      if (mVBGBlack == null) {
        break missingId;
      }

      id = R.id.rb_find;
      RadioButton rbFind = ViewBindings.findChildViewById(rootView, R.id.rb_find);
      if (rbFind == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, R.id.rb_mine);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, R.id.rb_today);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rg_menu;
      RadioGroup rgMenu = ViewBindings.findChildViewById(rootView, R.id.rg_menu);
      if (rgMenu == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ActivityChooseHelperBinding((FrameLayout) rootView, flBuyGoodsRoot, flGoodsRoot,
          flRoot, frameHomeContent, mClBottom, mVBGBlack, rbFind, rbMine, rbToday, rgMenu);
    }
    // id still holds the id that was not found, and lookups stop there, so only the first missing
    // view is named; a missing rb_mine, for example, gives a message ending in a name of the form
    // package:id/rb_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
