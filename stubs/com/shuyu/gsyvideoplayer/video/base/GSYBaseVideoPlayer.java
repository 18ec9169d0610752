// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;

import java.util.Locale;

import moe.codeest.enviews.ENDownloadView;

/**
 * A video player view over the shared MediaPlayer of GSYVideoManager: it inflates its layout
 * (the views with the ids start, surface_container, thumb, layout_top, back, title, layout_bottom,
 * current, progress, total, fullscreen, loading, bottom_progressbar), shows the video in a
 * TextureView, and switches its controls by state (normal, preparing, playing, paused, complete,
 * error). Tapping the video shows or hides the controls; the seek bar seeks.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
  public static final int CURRENT_STATE_NORMAL = 0;
  public static final int CURRENT_STATE_PREPAREING = 1;
  public static final int CURRENT_STATE_PLAYING = 2;
  public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
  public static final int CURRENT_STATE_PAUSE = 5;
  public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
  public static final int CURRENT_STATE_ERROR = 7;

  private static final int HIDE_CONTROLS_DELAY = 2500;

  protected int mCurrentState = CURRENT_STATE_NORMAL;
  protected String mUrl;
  protected String mTitle;
  protected boolean mCache;
  protected boolean mIfCurrentIsFullscreen;
  protected boolean mIsTouchWiget = true;
  protected boolean mLockLand;
  protected boolean mPostProgress;
  protected boolean mHadPlay;

  protected View mStartButton;
  protected ViewGroup mTopContainer;
  protected ViewGroup mBottomContainer;
  protected ProgressBar mBottomProgressBar;
  protected SeekBar mProgressBar;
  protected TextView mCurrentTimeTextView;
  protected TextView mTotalTimeTextView;
  protected TextView mTitleTextView;
  protected ImageView mBackButton;
  protected ImageView mFullscreenButton;
  protected ViewGroup mThumbImageViewLayout;
  protected View mThumbImageView;
  protected ViewGroup mTextureViewContainer;
  protected View mLoadingProgressBar;

  private TextureView mTextureView;
  private GSYBaseVideoPlayer mFullWindowPlayer;
  private GSYBaseVideoPlayer mSmallWindowPlayer;
  private boolean mTouchingProgressBar;

  private final Runnable mProgressTask = new Runnable() {
    @Override
    public void run() {
      if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
        // Always passes 0, so the seek bar's secondary (buffered) progress is never set here,
        // unlike GSYVideoPlayer, which feeds it the buffering percentage.
        setTextAndProgress(0);
      }
      if (mPostProgress) {
        postDelayed(this, 300);
      }
    }
  };

  private final Runnable mHideControlsTask = new Runnable() {
    @Override
    public void run() {
      if (mCurrentState == CURRENT_STATE_PLAYING) {
        changeUiToClear();
      }
    }
  };

  public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
    super(context);
    mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    init(context);
  }

  public GSYBaseVideoPlayer(Context context) {
    super(context);
    init(context);
  }

  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public abstract int getLayoutId();

  /** Inflates the layout and finds and wires its views. */
  protected void init(Context context) {
    View.inflate(context, getLayoutId(), this);
    mStartButton = findViewById(R.id.start);
    mTextureViewContainer = findViewById(R.id.surface_container);
    mThumbImageViewLayout = findViewById(R.id.thumb);
    mTopContainer = findViewById(R.id.layout_top);
    mBackButton = findViewById(R.id.back);
    mTitleTextView = findViewById(R.id.title);
    mBottomContainer = findViewById(R.id.layout_bottom);
    mCurrentTimeTextView = findViewById(R.id.current);
    mProgressBar = findViewById(R.id.progress);
    mTotalTimeTextView = findViewById(R.id.total);
    mFullscreenButton = findViewById(R.id.fullscreen);
    mLoadingProgressBar = findViewById(R.id.loading);
    mBottomProgressBar = findViewById(R.id.bottom_progressbar);

    if (mStartButton != null) {
      mStartButton.setOnClickListener(v -> clickStartIcon());
    }
    if (mTextureViewContainer != null) {
      mTextureViewContainer.setOnClickListener(v -> toggleControls());
    }
    if (mThumbImageViewLayout != null) {
      mThumbImageViewLayout.setOnClickListener(v -> {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
          clickStartIcon();
        }
      });
    }
    if (mIfCurrentIsFullscreen && mBackButton != null) {
      mBackButton.setOnClickListener(v -> exitFullscreen());
    }
    if (mProgressBar != null) {
      mProgressBar.setMax(100);
      mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
          mTouchingProgressBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          mTouchingProgressBar = false;
          MediaPlayer player = currentPlayer();
          if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) ((long) seekBar.getProgress() * player.getDuration() / 100));
          }
        }
      });
    }
    if (mBottomProgressBar != null) {
      mBottomProgressBar.setMax(100);
    }
    changeUiToNormal();
  }

  // ---------------------------------------------------------------- setup

  /** The video to play; false when the url is empty. */
  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    mUrl = url;
    // The flag is only stored and nothing caches the stream here, whereas in GSYVideoPlayer
    // cacheWithPlay makes the video cache while it plays.
    mCache = cacheWithPlay;
    mTitle = title;
    if (mTitleTextView != null) {
      mTitleTextView.setText(title);
    }
    if (url == null || url.isEmpty()) {
      return false;
    }
    setStateAndUi(CURRENT_STATE_NORMAL);
    return true;
  }

  public void setThumbImageView(View view) {
    if (mThumbImageViewLayout == null) {
      return;
    }
    mThumbImageView = view;
    mThumbImageViewLayout.removeAllViews();
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Whether touch gestures on the video (seek, volume) are on; this stand-in only taps. */
  public void setIsTouchWiget(boolean isTouchWiget) {
    mIsTouchWiget = isTouchWiget;
  }

  public void setLockLand(boolean lockLand) {
    // Only stored; full screen never reads it here, unlike GSYVideoPlayer, where lockLand keeps
    // the full-screen player in landscape.
    mLockLand = lockLand;
  }

  public TextView getTitleTextView() {
    return mTitleTextView;
  }

  public ImageView getBackButton() {
    return mBackButton;
  }

  public ImageView getFullscreenButton() {
    return mFullscreenButton;
  }

  public int getCurrentState() {
    return mCurrentState;
  }

  public boolean isIfCurrentIsFullscreen() {
    return mIfCurrentIsFullscreen;
  }

  // ---------------------------------------------------------------- playback

  private MediaPlayer currentPlayer() {
    GSYVideoManager manager = GSYVideoManager.instance();
    return manager.getListener() == this ? manager.getPlayer() : null;
  }

  public void startPlayLogic() {
    prepareVideo();
  }

  protected void prepareVideo() {
    if (mUrl == null || mUrl.isEmpty()) {
      return;
    }
    GSYVideoManager.instance().prepare(getContext(), mUrl, this);
    addTextureView();
    setStateAndUi(CURRENT_STATE_PREPAREING);
  }

  protected void clickStartIcon() {
    MediaPlayer player = currentPlayer();
    switch (mCurrentState) {
      case CURRENT_STATE_PLAYING:
        if (player != null) {
          player.pause();
        }
        setStateAndUi(CURRENT_STATE_PAUSE);
        break;
      case CURRENT_STATE_PAUSE:
        if (player != null) {
          player.start();
          setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
          startPlayLogic();
        }
        break;
      case CURRENT_STATE_PREPAREING:
        break;
      default:
        startPlayLogic();
        break;
    }
  }

  /** The MediaPlayer is ready: playing starts. */
  public void onPrepared() {
    if (mCurrentState != CURRENT_STATE_PREPAREING) {
      return;
    }
    MediaPlayer player = currentPlayer();
    if (player != null) {
      player.start();
    }
    mHadPlay = true;
    setStateAndUi(CURRENT_STATE_PLAYING);
  }

  public void onAutoCompletion() {
    setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
  }

  public void onError(int what, int extra) {
    setStateAndUi(CURRENT_STATE_ERROR);
  }

  /** The shared player was released: back to the initial state. */
  public void onVideoReset() {
    removeTextureView();
    setStateAndUi(CURRENT_STATE_NORMAL);
  }

  public void onVideoPause() {
    MediaPlayer player = currentPlayer();
    if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
      player.pause();
      setStateAndUi(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume() {
    MediaPlayer player = currentPlayer();
    if (mCurrentState == CURRENT_STATE_PAUSE && mHadPlay && player != null) {
      player.start();
      setStateAndUi(CURRENT_STATE_PLAYING);
    }
  }

  /** Releases the shared player if it plays this view's video. */
  public void release() {
    if (GSYVideoManager.instance().getListener() == this) {
      GSYVideoManager.releaseAllVideos();
    }
  }

  // ---------------------------------------------------------------- surface

  private void addTextureView() {
    if (mTextureViewContainer == null) {
      return;
    }
    removeTextureView();
    mTextureView = new TextureView(getContext());
    mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (GSYVideoManager.instance().getListener() == GSYBaseVideoPlayer.this) {
          GSYVideoManager.instance().setDisplay(new Surface(surface));
        }
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      }

      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(SurfaceTexture surface) {
      }
    });
    mTextureViewContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  private void removeTextureView() {
    if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
      ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
    }
    mTextureView = null;
  }

  // ---------------------------------------------------------------- full screen

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /** Shows a full-screen copy of this player over the activity, playing on from here. */
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    // actionBar and statusBar are ignored, so neither bar is hidden, unlike GSYVideoPlayer, which
    // hides the action bar and status bar when these are true.
    Activity activity = findActivity(context);
    if (activity == null || mFullWindowPlayer != null) {
      return mFullWindowPlayer;
    }
    GSYBaseVideoPlayer full;
    try {
      full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor for full screen", e);
    }
    full.setBackgroundColor(Color.BLACK);
    full.mUrl = mUrl;
    full.mTitle = mTitle;
    full.mCache = mCache;
    full.mHadPlay = mHadPlay;
    full.mSmallWindowPlayer = this;
    if (full.mTitleTextView != null) {
      full.mTitleTextView.setText(mTitle);
    }
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    mFullWindowPlayer = full;
    if (GSYVideoManager.instance().getListener() == this) {
      GSYVideoManager.instance().setListener(full);
      full.addTextureView();
    }
    full.setStateAndUi(mCurrentState);
    return full;
  }

  /** The full-screen player while one is shown, else null. */
  public GSYBaseVideoPlayer getFullWindowPlayer() {
    return mFullWindowPlayer;
  }

  /** Leaves full screen (called on the full-screen player or its small one). */
  public void exitFullscreen() {
    GSYBaseVideoPlayer small = mIfCurrentIsFullscreen ? mSmallWindowPlayer : this;
    GSYBaseVideoPlayer full = mIfCurrentIsFullscreen ? this : mFullWindowPlayer;
    if (small == null || full == null) {
      return;
    }
    if (full.getParent() instanceof ViewGroup) {
      ((ViewGroup) full.getParent()).removeView(full);
    }
    small.mFullWindowPlayer = null;
    full.mSmallWindowPlayer = null;
    full.cancelProgressTimer();
    if (GSYVideoManager.instance().getListener() == full) {
      GSYVideoManager.instance().setListener(small);
      small.addTextureView();
    }
    small.mHadPlay = full.mHadPlay;
    small.setStateAndUi(full.mCurrentState);
  }

  // ---------------------------------------------------------------- ui

  protected void setStateAndUi(int state) {
    mCurrentState = state;
    removeCallbacks(mHideControlsTask);
    switch (state) {
      case CURRENT_STATE_NORMAL:
        cancelProgressTimer();
        changeUiToNormal();
        break;
      case CURRENT_STATE_PREPAREING:
        changeUiToPreparingShow();
        break;
      case CURRENT_STATE_PLAYING:
        startProgressTimer();
        changeUiToPlayingShow();
        postDelayed(mHideControlsTask, HIDE_CONTROLS_DELAY);
        break;
      case CURRENT_STATE_PAUSE:
        startProgressTimer();
        changeUiToPauseShow();
        break;
      case CURRENT_STATE_AUTO_COMPLETE:
        cancelProgressTimer();
        changeUiToCompleteShow();
        break;
      case CURRENT_STATE_ERROR:
        cancelProgressTimer();
        changeUiToError();
        break;
      // The buffering state (3) lands here and changes no views, unlike GSYVideoPlayer, which
      // shows its loading controls while buffering.
      default:
        break;
    }
    updateStartImage();
  }

  private void toggleControls() {
    if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
      return;
    }
    if (mBottomContainer != null && mBottomContainer.getVisibility() == View.VISIBLE) {
      changeUiToClear();
    } else {
      if (mCurrentState == CURRENT_STATE_PLAYING) {
        changeUiToPlayingShow();
        removeCallbacks(mHideControlsTask);
        postDelayed(mHideControlsTask, HIDE_CONTROLS_DELAY);
      } else {
        changeUiToPauseShow();
      }
    }
  }

  protected void setViewShowState(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  private void showLoading(boolean show) {
    setViewShowState(mLoadingProgressBar, show ? View.VISIBLE : View.INVISIBLE);
    if (mLoadingProgressBar instanceof ENDownloadView) {
      if (show) {
        ((ENDownloadView) mLoadingProgressBar).start();
      } else {
        ((ENDownloadView) mLoadingProgressBar).reset();
      }
    }
  }

  protected void changeUiToNormal() {
    setViewShowState(mTopContainer, View.VISIBLE);
    setViewShowState(mBottomContainer, View.INVISIBLE);
    setViewShowState(mStartButton, View.VISIBLE);
    setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    setViewShowState(mBottomProgressBar, View.INVISIBLE);
    showLoading(false);
  }

  protected void changeUiToPreparingShow() {
    setViewShowState(mTopContainer, View.VISIBLE);
    setViewShowState(mBottomContainer, View.VISIBLE);
    setViewShowState(mStartButton, View.INVISIBLE);
    setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    setViewShowState(mBottomProgressBar, View.INVISIBLE);
    showLoading(true);
  }

  protected void changeUiToPlayingShow() {
    setViewShowState(mTopContainer, View.VISIBLE);
    setViewShowState(mBottomContainer, View.VISIBLE);
    setViewShowState(mStartButton, View.VISIBLE);
    setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
    setViewShowState(mBottomProgressBar, View.INVISIBLE);
    showLoading(false);
  }

  protected void changeUiToPauseShow() {
    changeUiToPlayingShow();
  }

  protected void changeUiToCompleteShow() {
    setViewShowState(mTopContainer, View.VISIBLE);
    setViewShowState(mBottomContainer, View.VISIBLE);
    setViewShowState(mStartButton, View.VISIBLE);
    setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    setViewShowState(mBottomProgressBar, View.INVISIBLE);
    showLoading(false);
  }

  protected void changeUiToError() {
    setViewShowState(mTopContainer, View.INVISIBLE);
    setViewShowState(mBottomContainer, View.INVISIBLE);
    setViewShowState(mStartButton, View.VISIBLE);
    setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
    setViewShowState(mBottomProgressBar, View.INVISIBLE);
    showLoading(false);
  }

  /** Playing with the controls hidden: only the thin progress bar shows. */
  protected void changeUiToClear() {
    setViewShowState(mTopContainer, View.INVISIBLE);
    setViewShowState(mBottomContainer, View.INVISIBLE);
    setViewShowState(mStartButton, View.INVISIBLE);
    setViewShowState(mBottomProgressBar, View.VISIBLE);
  }

  /** The start button shows pause while playing and play otherwise. */
  protected void updateStartImage() {
    // The platform's play and pause icons are used here, whereas GSYVideoPlayer's standard player
    // sets its own play and pause drawables.
    if (mStartButton instanceof ImageView) {
      ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
          ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
  }

  protected void startProgressTimer() {
    cancelProgressTimer();
    mPostProgress = true;
    postDelayed(mProgressTask, 300);
  }

  protected void cancelProgressTimer() {
    mPostProgress = false;
    removeCallbacks(mProgressTask);
  }

  /** Shows the playing position: seek bar, thin progress bar and the two times. */
  protected void setTextAndProgress(int secProgress) {
    MediaPlayer player = currentPlayer();
    if (player == null) {
      return;
    }
    int position;
    int duration;
    try {
      position = player.getCurrentPosition();
      duration = player.getDuration();
    } catch (IllegalStateException e) {
      return;
    }
    int progress = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
    if (mProgressBar != null && !mTouchingProgressBar) {
      mProgressBar.setProgress(progress);
      if (secProgress > 0) {
        mProgressBar.setSecondaryProgress(secProgress);
      }
    }
    if (mBottomProgressBar != null) {
      mBottomProgressBar.setProgress(progress);
    }
    if (mCurrentTimeTextView != null) {
      mCurrentTimeTextView.setText(formatTime(position));
    }
    if (mTotalTimeTextView != null && duration > 0) {
      mTotalTimeTextView.setText(formatTime(duration));
    }
  }

  private static String formatTime(int millis) {
    int seconds = millis / 1000;
    int hours = seconds / 3600;
    if (hours > 0) {
      return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
    }
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelProgressTimer();
    removeCallbacks(mHideControlsTask);
  }
}
