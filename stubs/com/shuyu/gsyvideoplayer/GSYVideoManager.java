// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The one MediaPlayer all player views share: the view that started it gets its callbacks;
 * starting another video releases the previous one.
 */
public class GSYVideoManager {
  private static GSYVideoManager sInstance;

  private MediaPlayer mMediaPlayer;
  private GSYBaseVideoPlayer mListener;
  private Surface mSurface;
  private boolean mNeedMute;

  public static synchronized GSYVideoManager instance() {
    if (sInstance == null) {
      sInstance = new GSYVideoManager();
    }
    return sInstance;
  }

  /** Stops and releases the playing video; its view goes back to its initial state. */
  public static void releaseAllVideos() {
    GSYVideoManager manager = instance();
    GSYBaseVideoPlayer listener = manager.mListener;
    manager.releaseMediaPlayer();
    if (listener != null) {
      listener.onVideoReset();
    }
  }

  /** Leaves a full-screen player shown in this activity; true when there was one. */
  public static boolean backFromWindowFull(Context context) {
    GSYBaseVideoPlayer listener = instance().mListener;
    if (listener != null && listener.isIfCurrentIsFullscreen() && listener.getContext() instanceof Activity
        && listener.getContext() == context) {
      listener.exitFullscreen();
      return true;
    }
    return false;
  }

  public void setNeedMute(boolean needMute) {
    mNeedMute = needMute;
    applyVolume();
  }

  public boolean isNeedMute() {
    return mNeedMute;
  }

  private void applyVolume() {
    if (mMediaPlayer != null) {
      float volume = mNeedMute ? 0f : 1f;
      mMediaPlayer.setVolume(volume, volume);
    }
  }

  /** Starts loading the url for this player view (asynchronously; the view hears onPrepared). */
  public void prepare(Context context, String url, GSYBaseVideoPlayer listener) {
    releaseMediaPlayer();
    mListener = listener;
    final MediaPlayer player = new MediaPlayer();
    mMediaPlayer = player;
    player.setOnPreparedListener(mp -> {
      if (mp == mMediaPlayer && mListener != null) {
        applyVolume();
        mListener.onPrepared();
      }
    });
    player.setOnCompletionListener(mp -> {
      if (mp == mMediaPlayer && mListener != null) {
        mListener.onAutoCompletion();
      }
    });
    player.setOnErrorListener((mp, what, extra) -> {
      if (mp == mMediaPlayer && mListener != null) {
        mListener.onError(what, extra);
      }
      return true;
    });
    try {
      player.setDataSource(context, Uri.parse(url));
      if (mSurface != null) {
        player.setSurface(mSurface);
      }
      player.prepareAsync();
    } catch (Exception e) {
      listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    }
  }

  /** Where the video is drawn. */
  public void setDisplay(Surface surface) {
    mSurface = surface;
    if (mMediaPlayer != null) {
      try {
        mMediaPlayer.setSurface(surface);
      } catch (IllegalStateException ignored) {
        // Released meanwhile.
      }
    }
  }

  public MediaPlayer getPlayer() {
    return mMediaPlayer;
  }

  public GSYBaseVideoPlayer getListener() {
    return mListener;
  }

  public void setListener(GSYBaseVideoPlayer listener) {
    mListener = listener;
  }

  public void releaseMediaPlayer() {
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
    mListener = null;
  }
}
