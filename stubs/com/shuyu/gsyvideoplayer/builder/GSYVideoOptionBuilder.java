// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Collects a player's settings and applies them with build. */
public class GSYVideoOptionBuilder {
  private View mThumbImageView;
  private String mUrl;
  private String mVideoTitle = "";
  private boolean mCacheWithPlay;
  private boolean mIsTouchWiget = true;
  private boolean mRotateViewAuto = true;
  private boolean mLockLand;
  private boolean mShowFullAnimation = true;
  private boolean mNeedLockFull;
  private float mSeekRatio = 1f;

  public GSYVideoOptionBuilder setThumbImageView(View view) {
    mThumbImageView = view;
    return this;
  }

  public GSYVideoOptionBuilder setUrl(String url) {
    mUrl = url;
    return this;
  }

  public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
    mVideoTitle = videoTitle;
    return this;
  }

  public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
    mCacheWithPlay = cacheWithPlay;
    return this;
  }

  public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
    mIsTouchWiget = isTouchWiget;
    return this;
  }

  public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
    mRotateViewAuto = rotateViewAuto;
    return this;
  }

  /** Full screen is always landscape. */
  public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
    mLockLand = lockLand;
    return this;
  }

  public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
    mShowFullAnimation = showFullAnimation;
    return this;
  }

  public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
    mNeedLockFull = needLockFull;
    return this;
  }

  public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
    mSeekRatio = seekRatio;
    return this;
  }

  /**
   * Only the thumb, touch, lock-land, url, cache and title settings reach the player; rotate-auto,
   * full-screen animation, lock-full and seek ratio are kept but never applied, unlike
   * GSYVideoPlayer, whose build passes these on as well.
   */
  public void build(GSYBaseVideoPlayer player) {
    if (mThumbImageView != null) {
      player.setThumbImageView(mThumbImageView);
    }
    player.setIsTouchWiget(mIsTouchWiget);
    player.setLockLand(mLockLand);
    player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
  }
}
