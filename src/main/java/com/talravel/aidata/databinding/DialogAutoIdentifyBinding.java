/*
 * Binds the views of the dialog_auto_identify layout to typed fields, two of them the custom
 * IconFontTextView, under a ConstraintLayout root. Callers can inflate the layout through either
 * inflate method, which ends in bind, or hand an inflated view to bind. bind checks fifteen child
 * ids in field order and throws on the first missing one, naming it. The root itself fills two
 * fields: rootView, which getRoot returns, and mClRoot, so both hold the same reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAutoIdentifyBinding implements ViewBinding {
  /**
   * Always the same object as mClRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Refers to the root view itself, not to a child, and is the same reference that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final IconFontTextView mIconCategory;

  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final LinearLayout mLlAccountBinding;

  @NonNull
  public final ConstraintLayout mLlBottom;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView mTvAccountBinding;

  @NonNull
  public final TextView mTvBodyAccount;

  @NonNull
  public final TextView mTvBodyFans;

  @NonNull
  public final TextView mTvBodyTitle;

  @NonNull
  public final TextView mTvBodyType;

  @NonNull
  public final TextView mTvBodyUnIncludedTips;

  @NonNull
  public final TextView mTvLeft;

  @NonNull
  public final TextView mTvRight;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * mClRoot.
   */
  private DialogAutoIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClRoot,
      @NonNull IconFontTextView mIconCategory, @NonNull IconFontTextView mIvClose,
      @NonNull ImageView mIvCover, @NonNull LinearLayout mLlAccountBinding,
      @NonNull ConstraintLayout mLlBottom, @NonNull LinearLayout mLlContent,
      @NonNull TextView mTvAccountBinding, @NonNull TextView mTvBodyAccount,
      @NonNull TextView mTvBodyFans, @NonNull TextView mTvBodyTitle, @NonNull TextView mTvBodyType,
      @NonNull TextView mTvBodyUnIncludedTips, @NonNull TextView mTvLeft,
      @NonNull TextView mTvRight) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClRoot = mClRoot;
    this.mIconCategory = mIconCategory;
    this.mIvClose = mIvClose;
    this.mIvCover = mIvCover;
    this.mLlAccountBinding = mLlAccountBinding;
    this.mLlBottom = mLlBottom;
    this.mLlContent = mLlContent;
    this.mTvAccountBinding = mTvAccountBinding;
    this.mTvBodyAccount = mTvBodyAccount;
    this.mTvBodyFans = mTvBodyFans;
    this.mTvBodyTitle = mTvBodyTitle;
    this.mTvBodyType = mTvBodyType;
    this.mTvBodyUnIncludedTips = mTvBodyUnIncludedTips;
    this.mTvLeft = mTvLeft;
    this.mTvRight = mTvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; the view is attached in the branch
    // below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_auto_identify, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is mCl first, then the root cast, then the remaining fields in declaration order.
   * Because the cast comes after the mCl lookup, a layout missing mCl reports that id even if its
   * root is not a ConstraintLayout. If mCl is present, a root of the wrong type throws
   * ClassCastException before any later child is checked.
   */
  @NonNull
  public static DialogAutoIdentifyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be absent, so no break follows; the only way this step
      // fails is through the cast.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mIconCategory;
      IconFontTextView mIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (mIconCategory == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mLlAccountBinding;
      LinearLayout mLlAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (mLlAccountBinding == null) {
        break missingId;
      }

      id = R.id.mLlBottom;
      ConstraintLayout mLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLlBottom == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mTvAccountBinding;
      TextView mTvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccountBinding == null) {
        break missingId;
      }

      id = R.id.mTvBodyAccount;
      TextView mTvBodyAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyAccount == null) {
        break missingId;
      }

      id = R.id.mTvBodyFans;
      TextView mTvBodyFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyFans == null) {
        break missingId;
      }

      id = R.id.mTvBodyTitle;
      TextView mTvBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyTitle == null) {
        break missingId;
      }

      id = R.id.mTvBodyType;
      TextView mTvBodyType = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyType == null) {
        break missingId;
      }

      id = R.id.mTvBodyUnIncludedTips;
      TextView mTvBodyUnIncludedTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvBodyUnIncludedTips == null) {
        break missingId;
      }

      id = R.id.mTvLeft;
      TextView mTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeft == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      TextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      // mClRoot appears twice because it fills both the private rootView and the public mClRoot
      // field.
      return new DialogAutoIdentifyBinding(mClRoot, mCl, mClRoot, mIconCategory, mIvClose,
          mIvCover, mLlAccountBinding, mLlBottom, mLlContent, mTvAccountBinding, mTvBodyAccount,
          mTvBodyFans, mTvBodyTitle, mTvBodyType, mTvBodyUnIncludedTips, mTvLeft, mTvRight);
    }
    // This line is reached only through a break, so id is the last id assigned, which is the one
    // whose lookup returned null. It is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
