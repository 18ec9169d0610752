/*
 * Provides final, typed references to all twenty views of the dialog_inspiration_detail layout:
 * two icon views, four LinearLayouts, a RecyclerView and thirteen text views, one of them a
 * FolderTextView. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up every id in field order and either returns a complete binding through the private constructor
 * or throws naming the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogInspirationDetailBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, kept private and reached through getRoot. All twenty public
   * views were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final LinearLayout mLlCooperationUser;

  @NonNull
  public final LinearLayout mLlParent;

  @NonNull
  public final LinearLayout mLlRelateInspiration;

  @NonNull
  public final LinearLayout mLlRelateShop;

  @NonNull
  public final RecyclerView mRvTagList;

  @NonNull
  public final TextView mTvCooperationUser;

  @NonNull
  public final TextView mTvCreateDate;

  @NonNull
  public final TextView mTvCreater;

  @NonNull
  public final TextView mTvDelete;

  /**
   * Typed as FolderTextView rather than TextView, so bind's lookup result must be that widget. A
   * plain TextView with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FolderTextView mTvDes;

  @NonNull
  public final TextView mTvEdit;

  @NonNull
  public final TextView mTvLastUpdateTime;

  @NonNull
  public final TextView mTvMarker;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvOwner;

  @NonNull
  public final TextView mTvParent;

  @NonNull
  public final TextView mTvRelateInspiration;

  @NonNull
  public final TextView mTvRelateShop;

  /**
   * Twenty-one arguments: the root first, then one per public field in declaration order.
   */
  private DialogInspirationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull IconFontTextView mIconNext,
      @NonNull LinearLayout mLlCooperationUser, @NonNull LinearLayout mLlParent,
      @NonNull LinearLayout mLlRelateInspiration, @NonNull LinearLayout mLlRelateShop,
      @NonNull RecyclerView mRvTagList, @NonNull TextView mTvCooperationUser,
      @NonNull TextView mTvCreateDate, @NonNull TextView mTvCreater, @NonNull TextView mTvDelete,
      @NonNull FolderTextView mTvDes, @NonNull TextView mTvEdit,
      @NonNull TextView mTvLastUpdateTime, @NonNull TextView mTvMarker, @NonNull TextView mTvName,
      @NonNull TextView mTvOwner, @NonNull TextView mTvParent,
      @NonNull TextView mTvRelateInspiration, @NonNull TextView mTvRelateShop) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mIconNext = mIconNext;
    this.mLlCooperationUser = mLlCooperationUser;
    this.mLlParent = mLlParent;
    this.mLlRelateInspiration = mLlRelateInspiration;
    this.mLlRelateShop = mLlRelateShop;
    this.mRvTagList = mRvTagList;
    this.mTvCooperationUser = mTvCooperationUser;
    this.mTvCreateDate = mTvCreateDate;
    this.mTvCreater = mTvCreater;
    this.mTvDelete = mTvDelete;
    this.mTvDes = mTvDes;
    this.mTvEdit = mTvEdit;
    this.mTvLastUpdateTime = mTvLastUpdateTime;
    this.mTvMarker = mTvMarker;
    this.mTvName = mTvName;
    this.mTvOwner = mTvOwner;
    this.mTvParent = mTvParent;
    this.mTvRelateInspiration = mTvRelateInspiration;
    this.mTvRelateShop = mTvRelateShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing supplies LayoutParams for the root and the caller decides
   * where getRoot() ends up.
   */
  @NonNull
  public static DialogInspirationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, because with attachToRoot true it would return
    // parent rather than the layout root, which bind must receive. parent still gives the root
    // matching LayoutParams. The addView below attaches when asked and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_inspiration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field non-null or throws; it never returns null or a
   * partly filled object.
   */
  @NonNull
  public static DialogInspirationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, break leaves this block and skips the return, and id still holds
    // that lookup's id for the throw. Example: if mRvTagList is absent, the six lookups before it
    // succeed, id is R.id.mRvTagList at the break, and the message names mRvTagList. The thirteen
    // text views after it are never looked up.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mLlCooperationUser;
      LinearLayout mLlCooperationUser = ViewBindings.findChildViewById(rootView, id);
      if (mLlCooperationUser == null) {
        break missingId;
      }

      id = R.id.mLlParent;
      LinearLayout mLlParent = ViewBindings.findChildViewById(rootView, id);
      if (mLlParent == null) {
        break missingId;
      }

      id = R.id.mLlRelateInspiration;
      LinearLayout mLlRelateInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mLlRelateInspiration == null) {
        break missingId;
      }

      id = R.id.mLlRelateShop;
      LinearLayout mLlRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mLlRelateShop == null) {
        break missingId;
      }

      id = R.id.mRvTagList;
      RecyclerView mRvTagList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagList == null) {
        break missingId;
      }

      id = R.id.mTvCooperationUser;
      TextView mTvCooperationUser = ViewBindings.findChildViewById(rootView, id);
      if (mTvCooperationUser == null) {
        break missingId;
      }

      id = R.id.mTvCreateDate;
      TextView mTvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreateDate == null) {
        break missingId;
      }

      id = R.id.mTvCreater;
      TextView mTvCreater = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreater == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      FolderTextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvLastUpdateTime;
      TextView mTvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.mTvMarker;
      TextView mTvMarker = ViewBindings.findChildViewById(rootView, id);
      if (mTvMarker == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvOwner;
      TextView mTvOwner = ViewBindings.findChildViewById(rootView, id);
      if (mTvOwner == null) {
        break missingId;
      }

      id = R.id.mTvParent;
      TextView mTvParent = ViewBindings.findChildViewById(rootView, id);
      if (mTvParent == null) {
        break missingId;
      }

      id = R.id.mTvRelateInspiration;
      TextView mTvRelateInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateInspiration == null) {
        break missingId;
      }

      // Last of twenty lookups. Passing it means every required view exists, leaving only the root
      // cast below as a way to fail.
      id = R.id.mTvRelateShop;
      TextView mTvRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateShop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though all twenty views were found.
      return new DialogInspirationDetailBinding((ConstraintLayout) rootView, mIconClose, mIconNext,
          mLlCooperationUser, mLlParent, mLlRelateInspiration, mLlRelateShop, mRvTagList,
          mTvCooperationUser, mTvCreateDate, mTvCreater, mTvDelete, mTvDes, mTvEdit,
          mTvLastUpdateTime, mTvMarker, mTvName, mTvOwner, mTvParent, mTvRelateInspiration,
          mTvRelateShop);
    }
    // getResourceName converts the int id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources hold no name for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
