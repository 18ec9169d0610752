/*
 * Gives typed access to the thirty views of the activity_zxh_note_detail layout plus its
 * ConstraintLayout root. Either inflate overload feeds bind, which resolves every child by ID in a
 * fixed order, reports the first absent one by resource name, and otherwise passes all of them to
 * the private constructor in the same order as the fields. Nothing is optional: every field is
 * non-null once an instance exists, and the object holds no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class ActivityZxhNoteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so it is the same
   * object the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that only references other views by ID; it is bound like
   * any child, so it must sit below the root in the layout.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final IconFontTextView itvCopy;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView ivXhsLogo;

  /**
   * Fields typed as plain View only need some view with the ID; any widget class satisfies them,
   * unlike the typed fields, whose lookups cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View mAvatarView;

  @NonNull
  public final View mBottomSpace;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final FrameLayout mFlTopImage;

  /**
   * Like groupCopy, a Group whose referenced views are named in the layout XML, not in this class.
   */
  @NonNull
  public final Group mGroupOtherInfo;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final View mJumpToXhs;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final RecyclerView mRvNoteOtherInfo;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final RectShadowView mTopShadow;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final FolderTextView mTvDes;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final TextView mTvPublishTime;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final View mViewCopy;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View mViewTitleBg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJump;

  /**
   * Parameters follow the field order and bind passes arguments in the same order; many neighbours
   * share a type, such as the run of TextView parameters from mTvFans to mTvUserName, so a
   * misordered argument would still compile and silently bind the wrong view.
   */
  private ActivityZxhNoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCopy,
      @NonNull IconFontTextView itvCopy, @NonNull ImageView ivAvatar,
      @NonNull IconFontTextView ivClose, @NonNull ImageView ivXhsLogo, @NonNull View line,
      @NonNull View mAvatarView, @NonNull View mBottomSpace, @NonNull ConstraintLayout mClBottom,
      @NonNull FrameLayout mFlTopImage, @NonNull Group mGroupOtherInfo,
      @NonNull IconFontTextView mIconCamera, @NonNull IconFontTextView mIvMenu,
      @NonNull View mJumpToXhs, @NonNull LinearLayout mLlConsult,
      @NonNull RecyclerView mRvNoteOtherInfo, @NonNull SlidingTabLayout mTabLayout,
      @NonNull RectShadowView mTopShadow, @NonNull TextView mTvCollect,
      @NonNull FolderTextView mTvDes, @NonNull TextView mTvFans, @NonNull TextView mTvMonitor,
      @NonNull TextView mTvPublishTime, @NonNull TextView mTvTitle, @NonNull TextView mTvUserName,
      @NonNull View mViewCopy, @NonNull ViewPager mViewPager, @NonNull View mViewTitleBg,
      @NonNull TextView tvCopy, @NonNull TextView tvJump) {
    // Only the constructor writes these final fields, so they stay fixed to the views bind found.
    this.rootView = rootView;
    this.groupCopy = groupCopy;
    this.itvCopy = itvCopy;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivXhsLogo = ivXhsLogo;
    this.line = line;
    this.mAvatarView = mAvatarView;
    this.mBottomSpace = mBottomSpace;
    this.mClBottom = mClBottom;
    this.mFlTopImage = mFlTopImage;
    this.mGroupOtherInfo = mGroupOtherInfo;
    this.mIconCamera = mIconCamera;
    this.mIvMenu = mIvMenu;
    this.mJumpToXhs = mJumpToXhs;
    this.mLlConsult = mLlConsult;
    this.mRvNoteOtherInfo = mRvNoteOtherInfo;
    this.mTabLayout = mTabLayout;
    this.mTopShadow = mTopShadow;
    this.mTvCollect = mTvCollect;
    this.mTvDes = mTvDes;
    this.mTvFans = mTvFans;
    this.mTvMonitor = mTvMonitor;
    this.mTvPublishTime = mTvPublishTime;
    this.mTvTitle = mTvTitle;
    this.mTvUserName = mTvUserName;
    this.mViewCopy = mViewCopy;
    this.mViewPager = mViewPager;
    this.mViewTitleBg = mViewTitleBg;
    this.tvCopy = tvCopy;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself, which is what bind
    // needs; a true attachToParent must come with a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_zxh_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhNoteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so after a break it holds the ID of the first view,
    // in the order below, that was not found; views after it are never looked up.
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants, so the
      // root's own ID never satisfies a lookup; if rootView is not a ViewGroup this first lookup
      // already returns null and the message names groupCopy.
      id = R.id.groupCopy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.itvCopy;
      IconFontTextView itvCopy = ViewBindings.findChildViewById(rootView, id);
      if (itvCopy == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is assigned to an ImageView local, so a view of another class under this ID
      // throws ClassCastException at this line instead of taking the missing-ID path.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivXhsLogo;
      ImageView ivXhsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivXhsLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mAvatarView;
      View mAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarView == null) {
        break missingId;
      }

      id = R.id.mBottomSpace;
      View mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mFlTopImage;
      FrameLayout mFlTopImage = ViewBindings.findChildViewById(rootView, id);
      if (mFlTopImage == null) {
        break missingId;
      }

      id = R.id.mGroupOtherInfo;
      Group mGroupOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (mGroupOtherInfo == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mJumpToXhs;
      View mJumpToXhs = ViewBindings.findChildViewById(rootView, id);
      if (mJumpToXhs == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
      if (mLlConsult == null) {
        break missingId;
      }

      id = R.id.mRvNoteOtherInfo;
      RecyclerView mRvNoteOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvNoteOtherInfo == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopShadow;
      RectShadowView mTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (mTopShadow == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      // mTvDes must be a FolderTextView or a subclass; a plain TextView under this ID fails the
      // cast here.
      FolderTextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvPublishTime;
      TextView mTvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvPublishTime == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.mViewCopy;
      View mViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (mViewCopy == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mViewTitleBg;
      View mViewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitleBg == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // tvJump is the last check, so a layout with every view in place except this one still runs
      // all earlier lookups before failing.
      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityZxhNoteDetailBinding((ConstraintLayout) rootView, groupCopy, itvCopy,
          ivAvatar, ivClose, ivXhsLogo, line, mAvatarView, mBottomSpace, mClBottom, mFlTopImage,
          mGroupOtherInfo, mIconCamera, mIvMenu, mJumpToXhs, mLlConsult, mRvNoteOtherInfo,
          mTabLayout, mTopShadow, mTvCollect, mTvDes, mTvFans, mTvMonitor, mTvPublishTime,
          mTvTitle, mTvUserName, mViewCopy, mViewPager, mViewTitleBg, tvCopy, tvJump);
    }
    // getResourceName gives package:type/entry form, so a layout lacking tvJump yields a message
    // ending in id/tvJump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
