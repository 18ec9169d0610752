// Stand-in for zxing-lite (com.king.zxing): only the members this app calls.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** The scan frame over the camera preview: the outside dimmed, corner marks and a moving scan line. */
public class ViewfinderView extends View {
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect mFrame = new Rect();
  private int mScannerLineTop;

  public ViewfinderView(Context context) {
    this(context, null);
  }

  public ViewfinderView(Context context, AttributeSet attrs) {
    // No custom attributes are read, so colours and sizes are fixed in onDraw, unlike zxing-lite,
    // whose ViewfinderView takes its mask, frame, corner and laser colours from its own styleable
    // attributes.
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    int size = (int) (Math.min(width, height) * 0.625f);
    int left = (width - size) / 2;
    int top = (height - size) / 2;
    mFrame.set(left, top, left + size, top + size);

    mPaint.setColor(Color.parseColor("#60000000"));
    canvas.drawRect(0, 0, width, mFrame.top, mPaint);
    canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
    canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
    canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

    float density = getResources().getDisplayMetrics().density;
    int cornerLength = (int) (16 * density);
    int cornerWidth = (int) (4 * density);
    mPaint.setColor(Color.parseColor("#1FB3E2"));
    canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + cornerLength, mFrame.top + cornerWidth, mPaint);
    canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + cornerWidth, mFrame.top + cornerLength, mPaint);
    canvas.drawRect(mFrame.right - cornerLength, mFrame.top, mFrame.right, mFrame.top + cornerWidth, mPaint);
    canvas.drawRect(mFrame.right - cornerWidth, mFrame.top, mFrame.right, mFrame.top + cornerLength, mPaint);
    canvas.drawRect(mFrame.left, mFrame.bottom - cornerWidth, mFrame.left + cornerLength, mFrame.bottom, mPaint);
    canvas.drawRect(mFrame.left, mFrame.bottom - cornerLength, mFrame.left + cornerWidth, mFrame.bottom, mPaint);
    canvas.drawRect(mFrame.right - cornerLength, mFrame.bottom - cornerWidth, mFrame.right, mFrame.bottom, mPaint);
    canvas.drawRect(mFrame.right - cornerWidth, mFrame.bottom - cornerLength, mFrame.right, mFrame.bottom, mPaint);

    if (mScannerLineTop < mFrame.top || mScannerLineTop > mFrame.bottom - cornerWidth) {
      mScannerLineTop = mFrame.top;
    }
    canvas.drawRect(mFrame.left + cornerWidth, mScannerLineTop, mFrame.right - cornerWidth,
        mScannerLineTop + density * 2, mPaint);
    mScannerLineTop += (int) (3 * density);
    postInvalidateDelayed(16, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
  }
}
