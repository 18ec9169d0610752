/*
 * Holds typed references to the views of the dialog_invite layout, so callers reach each child
 * without repeated id lookups. Both inflate overloads inflate the layout and hand the root to
 * bind. bind can also be used on a view tree inflated elsewhere. It finds each of the nineteen
 * child views by id and builds the instance through the private constructor. Every field is final
 * and set once, so the references stay tied to the tree they were found in. If any child is
 * absent, bind stops with a NullPointerException naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Meets the ViewBinding contract by returning from getRoot the same root view that bind received.
 */
public final class DialogInviteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object passed to bind, cast to
   * ConstraintLayout, so a layout whose root is another type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClCWechat;

  @NonNull
  public final ConstraintLayout mClCopy;

  @NonNull
  public final ConstraintLayout mClDing;

  @NonNull
  public final ConstraintLayout mClWechat;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references in the
   * layout, so those views are shown or hidden together.
   */
  @NonNull
  public final Group mGroupShare;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final View mIvBg;

  @NonNull
  public final ImageView mIvBlur;

  @NonNull
  public final IconFontTextView mIvCWechatIcon;

  @NonNull
  public final ImageView mIvDingDingIcon;

  @NonNull
  public final ImageView mIvLinkIcon;

  @NonNull
  public final ImageView mIvWechatIcon;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvTipsTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final View mViewSwitch;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClCWechat, @NonNull ConstraintLayout mClCopy,
      @NonNull ConstraintLayout mClDing, @NonNull ConstraintLayout mClWechat,
      @NonNull Group mGroupShare, @NonNull IconFontTextView mIconClose, @NonNull View mIvBg,
      @NonNull ImageView mIvBlur, @NonNull IconFontTextView mIvCWechatIcon,
      @NonNull ImageView mIvDingDingIcon, @NonNull ImageView mIvLinkIcon,
      @NonNull ImageView mIvWechatIcon, @NonNull Switch mSwitch, @NonNull TextView mTvTipsTitle,
      @NonNull TextView mTvTitle, @NonNull View mView, @NonNull View mViewLine,
      @NonNull View mViewSwitch) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClCWechat = mClCWechat;
    this.mClCopy = mClCopy;
    this.mClDing = mClDing;
    this.mClWechat = mClWechat;
    this.mGroupShare = mGroupShare;
    this.mIconClose = mIconClose;
    this.mIvBg = mIvBg;
    this.mIvBlur = mIvBlur;
    this.mIvCWechatIcon = mIvCWechatIcon;
    this.mIvDingDingIcon = mIvDingDingIcon;
    this.mIvLinkIcon = mIvLinkIcon;
    this.mIvWechatIcon = mIvWechatIcon;
    this.mSwitch = mSwitch;
    this.mTvTipsTitle = mTvTipsTitle;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
    this.mViewLine = mViewLine;
    this.mViewSwitch = mViewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here: the parent only lets the inflater build matching layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; otherwise the
      // root is added after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // holds exactly the absent view's id. Example: if mIvBg and mSwitch are both absent, only
    // mIvBg is reported because it is checked earlier.
    missingId: {
      id = R.id.mCl;
      // The lookup is generic in its return type, so a view with this id but of another type fails
      // here with ClassCastException instead of yielding null.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClCWechat;
      ConstraintLayout mClCWechat = ViewBindings.findChildViewById(rootView, id);
      if (mClCWechat == null) {
        break missingId;
      }

      id = R.id.mClCopy;
      ConstraintLayout mClCopy = ViewBindings.findChildViewById(rootView, id);
      if (mClCopy == null) {
        break missingId;
      }

      id = R.id.mClDing;
      ConstraintLayout mClDing = ViewBindings.findChildViewById(rootView, id);
      if (mClDing == null) {
        break missingId;
      }

      id = R.id.mClWechat;
      ConstraintLayout mClWechat = ViewBindings.findChildViewById(rootView, id);
      if (mClWechat == null) {
        break missingId;
      }

      id = R.id.mGroupShare;
      Group mGroupShare = ViewBindings.findChildViewById(rootView, id);
      if (mGroupShare == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      View mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvBlur;
      ImageView mIvBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlur == null) {
        break missingId;
      }

      id = R.id.mIvCWechatIcon;
      IconFontTextView mIvCWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvCWechatIcon == null) {
        break missingId;
      }

      id = R.id.mIvDingDingIcon;
      ImageView mIvDingDingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvDingDingIcon == null) {
        break missingId;
      }

      id = R.id.mIvLinkIcon;
      ImageView mIvLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvLinkIcon == null) {
        break missingId;
      }

      id = R.id.mIvWechatIcon;
      ImageView mIvWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvWechatIcon == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvTipsTitle;
      TextView mTvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipsTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewSwitch;
      View mViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSwitch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogInviteBinding((ConstraintLayout) rootView, mCl, mClCWechat, mClCopy, mClDing,
          mClWechat, mGroupShare, mIconClose, mIvBg, mIvBlur, mIvCWechatIcon, mIvDingDingIcon,
          mIvLinkIcon, mIvWechatIcon, mSwitch, mTvTipsTitle, mTvTitle, mView, mViewLine,
          mViewSwitch);
    }
    // Runs only after a break; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
