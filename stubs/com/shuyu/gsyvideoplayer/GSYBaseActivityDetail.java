// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * An activity with one player: initVideoBuilderMode applies the subclass's options; the full
 * screen button turns the screen to landscape and shows the player full screen; back leaves full
 * screen first.
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity {
  protected OrientationUtils orientationUtils;

  public void initVideo() {
    orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
    orientationUtils.setEnable(getDetailOrientationRotateAuto());
    if (getGSYVideoPlayer().getFullscreenButton() != null) {
      getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
        showFull();
        clickForFullScreen();
      });
    }
  }

  public void initVideoBuilderMode() {
    initVideo();
    getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
  }

  public void showFull() {
    if (orientationUtils.getIsLand() != 1) {
      orientationUtils.resolveByClick();
    }
    getGSYVideoPlayer().startWindowFullscreen(this, true, true);
  }

  @Override
  public void onBackPressed() {
    if (orientationUtils != null) {
      orientationUtils.backToProtVideo();
    }
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
    }
  }

  public abstract T getGSYVideoPlayer();

  public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

  /** Called after the full screen player was shown. */
  public abstract void clickForFullScreen();

  public abstract boolean getDetailOrientationRotateAuto();
}
