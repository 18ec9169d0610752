// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the activity to landscape for full screen and back (on click; there is no sensor rotation). */
public class OrientationUtils {
  private final Activity mActivity;
  private final GSYBaseVideoPlayer mVideoPlayer;
  private boolean mEnable = true;
  private int mIsLand;

  public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
    mActivity = activity;
    mVideoPlayer = gsyVideoPlayer;
  }

  /** Toggles between landscape and portrait. */
  public void resolveByClick() {
    if (mIsLand == 0) {
      mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      mIsLand = 1;
    } else {
      mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      mIsLand = 0;
    }
  }

  /** Back to portrait; the delay before a new rotation, 0 when already portrait. */
  public int backToProtVideo() {
    if (mIsLand > 0) {
      mIsLand = 0;
      mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      return 500;
    }
    return 0;
  }

  public int getIsLand() {
    return mIsLand;
  }

  public void setEnable(boolean enable) {
    mEnable = enable;
  }

  public boolean isEnable() {
    return mEnable;
  }

  /** Stops following the player (nothing keeps a reference back after this). */
  public void releaseListener() {
    mEnable = false;
  }
}
