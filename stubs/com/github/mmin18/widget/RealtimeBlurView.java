// Stand-in for RealtimeBlurView (com.github.mmin18.widget): only the members this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows a blurred copy of what the window draws behind it, tinted with the overlay colour: before
 * each frame the window is drawn (scaled down) into a bitmap, which is box-blurred and drawn back
 * scaled up.
 */
public class RealtimeBlurView extends View {
  private static int sRenderingCount;

  private final float mBlurRadius;
  private final float mDownsampleFactor;
  private final int mOverlayColor;
  private Bitmap mBitmap;
  private Canvas mBlurringCanvas;
  private int[] mPixels;
  private int[] mScratch;
  private boolean mIsRendering;
  private boolean mDirty;
  private View mDecorView;
  private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Rect mSrc = new Rect();
  private final Rect mDst = new Rect();
  private final int[] mLocation = new int[2];
  private final int[] mDecorLocation = new int[2];

  private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    @Override
    public boolean onPreDraw() {
      if (isShown() && getWidth() > 0 && getHeight() > 0 && mDecorView != null) {
        renderBehind();
      }
      return true;
    }
  };

  public RealtimeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
    mBlurRadius = a.getDimension(R.styleable.RealtimeBlurView_realtimeBlurRadius,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
    mDownsampleFactor = Math.max(1f, a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, 4f));
    mOverlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, Color.parseColor("#AAFFFFFF"));
    a.recycle();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mDecorView = getRootView();
    mDecorView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    if (mDecorView != null) {
      mDecorView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
    }
    mDecorView = null;
    if (mBitmap != null) {
      mBitmap.recycle();
      mBitmap = null;
    }
    super.onDetachedFromWindow();
  }

  private void renderBehind() {
    int width = Math.max(1, (int) (getWidth() / mDownsampleFactor));
    int height = Math.max(1, (int) (getHeight() / mDownsampleFactor));
    if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
      if (mBitmap != null) {
        mBitmap.recycle();
      }
      mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      mBlurringCanvas = new Canvas(mBitmap);
      mPixels = new int[width * height];
      mScratch = new int[width * height];
    }
    getLocationInWindow(mLocation);
    mDecorView.getLocationInWindow(mDecorLocation);
    mBitmap.eraseColor(mOverlayColor & 0x00ffffff);
    int save = mBlurringCanvas.save();
    mBlurringCanvas.scale(1f / mDownsampleFactor, 1f / mDownsampleFactor);
    mBlurringCanvas.translate(mDecorLocation[0] - mLocation[0], mDecorLocation[1] - mLocation[1]);
    mIsRendering = true;
    sRenderingCount++;
    try {
      mDecorView.draw(mBlurringCanvas);
    } finally {
      mIsRendering = false;
      sRenderingCount--;
      mBlurringCanvas.restoreToCount(save);
    }
    mBitmap.getPixels(mPixels, 0, width, 0, 0, width, height);
    // This stub blurs with three horizontal and vertical box-blur passes in Java, with no upper
    // limit on the radius, while the library blurs with RenderScript and caps the radius at 25 by
    // raising the downsample factor.
    int radius = Math.max(1, Math.round(mBlurRadius / mDownsampleFactor));
    for (int pass = 0; pass < 3; pass++) {
      boxBlur(mPixels, mScratch, width, height, radius, true);
      boxBlur(mScratch, mPixels, width, height, radius, false);
    }
    mBitmap.setPixels(mPixels, 0, width, 0, 0, width, height);
    mDirty = true;
  }

  /** One box-blur pass along rows (horizontal) or columns. */
  private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
    int lines = horizontal ? height : width;
    int length = horizontal ? width : height;
    for (int line = 0; line < lines; line++) {
      int a = 0;
      int r = 0;
      int g = 0;
      int b = 0;
      for (int i = -radius; i <= radius; i++) {
        int c = in[index(line, Math.max(0, Math.min(length - 1, i)), width, horizontal)];
        a += c >>> 24;
        r += (c >> 16) & 0xff;
        g += (c >> 8) & 0xff;
        b += c & 0xff;
      }
      int window = radius * 2 + 1;
      for (int i = 0; i < length; i++) {
        out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
        int leaving = in[index(line, Math.max(0, i - radius), width, horizontal)];
        int entering = in[index(line, Math.min(length - 1, i + radius + 1), width, horizontal)];
        a += (entering >>> 24) - (leaving >>> 24);
        r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
        g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
        b += (entering & 0xff) - (leaving & 0xff);
      }
    }
  }

  private static int index(int line, int i, int width, boolean horizontal) {
    return horizontal ? line * width + i : i * width + line;
  }

  @Override
  public void draw(Canvas canvas) {
    // While this view is capturing the window, it only returns and skips itself here, while the
    // library throws an exception there that stops the capture pass, and it catches that exception
    // when it redraws.
    if (mIsRendering || sRenderingCount > 0) {
      // Drawing the window behind: blur views leave themselves out.
      return;
    }
    super.draw(canvas);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mBitmap != null && mDirty) {
      mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
      mDst.set(0, 0, getWidth(), getHeight());
      canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
    }
    canvas.drawColor(mOverlayColor);
  }
}
