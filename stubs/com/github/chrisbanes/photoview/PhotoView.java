// Stand-in for PhotoView (com.github.chrisbanes.photoview): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image in the centre and lets the user zoom it (pinch, or double tap
 * through medium and maximum zoom back to minimum) and pan the zoomed image. While the image
 * cannot pan further, horizontal drags go to the parent (e.g. a ViewPager).
 */
public class PhotoView extends AppCompatImageView {
  private static final float MIN_SCALE = 1.0f;
  private static final float MID_SCALE = 1.75f;
  private static final float MAX_SCALE = 3.0f;

  private final Matrix mBaseMatrix = new Matrix();
  private final Matrix mSuppMatrix = new Matrix();
  private final Matrix mDrawMatrix = new Matrix();
  private final RectF mDisplayRect = new RectF();
  private final float[] mValues = new float[9];
  private final GestureDetector mGestureDetector;
  private final ScaleGestureDetector mScaleDetector;
  private OnScaleChangedListener mScaleChangeListener;
  private boolean mZoomable = true;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    super.setScaleType(ScaleType.MATRIX);
    updateBaseMatrix();
    mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float scale = getScale();
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
          return false;
        }
        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
          // Each pinch step is clamped to the 1 to 3 range here. In PhotoView a pinch can
          // overshoot the limit and is animated back to it when the finger lifts.
          float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
          applyScale(target / scale, detector.getFocusX(), detector.getFocusY());
        }
        return true;
      }
    });
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mScaleDetector.isInProgress()) {
          return false;
        }
        mSuppMatrix.postTranslate(-distanceX, -distanceY);
        boolean atEdge = checkBounds(distanceX);
        setImageMatrix(getDrawMatrix());
        ViewParent parent = getParent();
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(!atEdge);
        }
        return true;
      }
    });
    mGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        return performClick();
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        if (scale < MID_SCALE) {
          setScale(MID_SCALE, e.getX(), e.getY(), true);
        } else if (scale < MAX_SCALE) {
          setScale(MAX_SCALE, e.getX(), e.getY(), true);
        } else {
          setScale(MIN_SCALE, e.getX(), e.getY(), true);
        }
        return true;
      }

      @Override
      public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
      }
    });
  }

  /** Replaces what single and double taps do. */
  public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
    mGestureDetector.setOnDoubleTapListener(listener);
  }

  public void setOnScaleChangeListener(OnScaleChangedListener listener) {
    mScaleChangeListener = listener;
  }

  public float getMinimumScale() {
    return MIN_SCALE;
  }

  public float getMediumScale() {
    return MID_SCALE;
  }

  public float getMaximumScale() {
    return MAX_SCALE;
  }

  /** The current zoom (1 = fitted). */
  public float getScale() {
    mSuppMatrix.getValues(mValues);
    return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X] + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
  }

  /** Zooms to scale about (focalX, focalY), animated or at once. */
  public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
    final float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    if (!animate) {
      applyScale(target / getScale(), focalX, focalY);
      return;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target).setDuration(200);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        applyScale(value / getScale(), focalX, focalY);
      }
    });
    animator.start();
  }

  private void applyScale(float factor, float focusX, float focusY) {
    mSuppMatrix.postScale(factor, factor, focusX, focusY);
    checkBounds(0f);
    setImageMatrix(getDrawMatrix());
    if (mScaleChangeListener != null) {
      mScaleChangeListener.onScaleChange(factor, focusX, focusY);
    }
  }

  private Matrix getDrawMatrix() {
    mDrawMatrix.set(mBaseMatrix);
    mDrawMatrix.postConcat(mSuppMatrix);
    return mDrawMatrix;
  }

  /** Keeps the image on screen (centred when smaller); true when a pan of distanceX hit an edge. */
  private boolean checkBounds(float distanceX) {
    Drawable d = getDrawable();
    if (d == null) {
      return true;
    }
    mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    getDrawMatrix().mapRect(mDisplayRect);
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    float height = getHeight() - getPaddingTop() - getPaddingBottom();
    float dx = 0f;
    float dy = 0f;
    boolean atEdge;
    if (mDisplayRect.height() <= height) {
      dy = (height - mDisplayRect.height()) / 2f - mDisplayRect.top;
    } else if (mDisplayRect.top > 0) {
      dy = -mDisplayRect.top;
    } else if (mDisplayRect.bottom < height) {
      dy = height - mDisplayRect.bottom;
    }
    if (mDisplayRect.width() <= width) {
      dx = (width - mDisplayRect.width()) / 2f - mDisplayRect.left;
      atEdge = true;
    } else if (mDisplayRect.left > 0) {
      dx = -mDisplayRect.left;
      atEdge = distanceX < 0;
    } else if (mDisplayRect.right < width) {
      dx = width - mDisplayRect.right;
      atEdge = distanceX > 0;
    } else {
      atEdge = false;
    }
    mSuppMatrix.postTranslate(dx, dy);
    return atEdge;
  }

  /** Fits the image in the centre again (zoom reset). */
  private void updateBaseMatrix() {
    if (mSuppMatrix == null) {
      // Still inside the ImageView constructor (an image set from XML): done once constructed.
      return;
    }
    Drawable d = getDrawable();
    mSuppMatrix.reset();
    mBaseMatrix.reset();
    if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
      setImageMatrix(getDrawMatrix());
      return;
    }
    float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    RectF dst = new RectF(0, 0, viewWidth, viewHeight);
    mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    setImageMatrix(getDrawMatrix());
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    updateBaseMatrix();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateBaseMatrix();
  }

  /**
   * PhotoView uses the given type to choose how the image is fitted (FIT_CENTER by default). This
   * stub ignores the argument and always fits the image centred.
   */
  @Override
  public void setScaleType(ScaleType scaleType) {
    // Always MATRIX: the view places the image itself.
  }

  public boolean isZoomable() {
    return mZoomable;
  }

  /** Turning zoom off shows the image fitted again and leaves touches to the plain view. */
  public void setZoomable(boolean zoomable) {
    mZoomable = zoomable;
    if (!zoomable) {
      updateBaseMatrix();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!mZoomable) {
      return super.onTouchEvent(event);
    }
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
      // Here the parent keeps intercepting while the image is at fit zoom. PhotoView disallows
      // parent interception on every down and hands drags back only once the image is at an edge.
      getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
    }
    boolean handled = mScaleDetector.onTouchEvent(event);
    handled |= mGestureDetector.onTouchEvent(event);
    return handled || super.onTouchEvent(event);
  }
}
