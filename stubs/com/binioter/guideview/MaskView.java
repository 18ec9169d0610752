// Stand-in for GuideView (com.binioter.guideview, the fork this app uses): only the members this app calls.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The full-screen guide layer: a dim mask (with the target cut out unless it is overlaid) and the
 * component views placed around the target rectangle by their LayoutParams.
 */
public class MaskView extends ViewGroup {
  private final Rect mTargetRect = new Rect();
  private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean mOverlayTarget;

  /** How a child sits against the target: side, place along that side, and offsets in dp. */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    public static final int ANCHOR_LEFT = 0x01;
    public static final int ANCHOR_TOP = 0x02;
    public static final int ANCHOR_RIGHT = 0x03;
    public static final int ANCHOR_BOTTOM = 0x04;
    public static final int ANCHOR_OVER = 0x05;

    public static final int PARENT_START = 0x10;
    public static final int PARENT_CENTER = 0x20;
    public static final int PARENT_END = 0x30;

    public int targetAnchor = ANCHOR_BOTTOM;
    public int targetParentPosition = PARENT_CENTER;
    public int offsetX = 0;
    public int offsetY = 0;

    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }

  public MaskView(Context context) {
    super(context);
    setWillNotDraw(false);
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    mMaskPaint.setColor(Color.BLACK);
    mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  void setTargetRect(Rect rect) {
    mTargetRect.set(rect);
    requestLayout();
    invalidate();
  }

  void setMaskAlpha(int alpha) {
    mMaskPaint.setAlpha(alpha);
    invalidate();
  }

  void setOverlayTarget(boolean overlayTarget) {
    mOverlayTarget = overlayTarget;
    invalidate();
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new LayoutParams(p.width, p.height);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
    for (int i = 0; i < getChildCount(); i++) {
      measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    float density = getResources().getDisplayMetrics().density;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      int left;
      int top;
      switch (lp.targetAnchor) {
        case LayoutParams.ANCHOR_LEFT:
          left = mTargetRect.left - w;
          top = along(lp.targetParentPosition, mTargetRect.top, mTargetRect.bottom, h);
          break;
        case LayoutParams.ANCHOR_TOP:
          top = mTargetRect.top - h;
          left = along(lp.targetParentPosition, mTargetRect.left, mTargetRect.right, w);
          break;
        case LayoutParams.ANCHOR_RIGHT:
          left = mTargetRect.right;
          top = along(lp.targetParentPosition, mTargetRect.top, mTargetRect.bottom, h);
          break;
        case LayoutParams.ANCHOR_OVER:
          left = along(lp.targetParentPosition, mTargetRect.left, mTargetRect.right, w);
          top = along(lp.targetParentPosition, mTargetRect.top, mTargetRect.bottom, h);
          break;
        default:
          top = mTargetRect.bottom;
          left = along(lp.targetParentPosition, mTargetRect.left, mTargetRect.right, w);
          break;
      }
      left += (int) (lp.offsetX * density);
      top += (int) (lp.offsetY * density);
      child.layout(left, top, left + w, top + h);
    }
  }

  private static int along(int position, int start, int end, int size) {
    switch (position) {
      case LayoutParams.PARENT_START:
        return start;
      case LayoutParams.PARENT_END:
        return end - size;
      default:
        return (start + end - size) / 2;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mMaskPaint.getAlpha() == 0) {
      return;
    }
    canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
    if (!mOverlayTarget) {
      canvas.drawRect(mTargetRect, mEraser);
    }
  }
}
