// Stand-in for YcCardView (com.zyp.cardview): only the members this app calls.
package com.zyp.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a rounded rectangle in the card colour with a soft shadow of width elevation around it
 * (fading from the start to the end shadow colour); the children sit inside the shadow.
 */
public class YcCardView extends FrameLayout {
  private int mBgColor;
  private float mCornerRadius;
  private float mElevation;
  private int mStartShadowColor;
  private int mEndShadowColor;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mRect = new RectF();

  public YcCardView(Context context) {
    this(context, null);
  }

  public YcCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YcCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YcCardView);
    mBgColor = a.getColor(R.styleable.YcCardView_ycCardBackgroundColor, Color.WHITE);
    mCornerRadius = a.getDimension(R.styleable.YcCardView_ycCardCornerRadius, 0f);
    mElevation = a.getDimension(R.styleable.YcCardView_ycCardElevation, 0f);
    mStartShadowColor = a.getColor(R.styleable.YcCardView_ycStartShadowColor, Color.parseColor("#1A000000"));
    mEndShadowColor = a.getColor(R.styleable.YcCardView_ycEndShadowColor, Color.TRANSPARENT);
    a.recycle();
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
  }

  /** The padding given is inside the shadow. */
  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    int inset = (int) Math.ceil(mElevation);
    super.setPadding(left + inset, top + inset, right + inset, bottom + inset);
  }

  /** The card colour. */
  public void setmBgColor(int color) {
    mBgColor = color;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float width = getWidth();
    float height = getHeight();
    int steps = (int) Math.ceil(mElevation);
    for (int i = 0; i < steps; i++) {
      float fraction = steps == 1 ? 0f : (float) i / (steps - 1);
      mPaint.setColor(blend(mEndShadowColor, mStartShadowColor, fraction));
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(1f);
      mRect.set(i + 0.5f, i + 0.5f, width - i - 0.5f, height - i - 0.5f);
      float radius = mCornerRadius + (steps - i);
      canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mBgColor);
    mRect.set(mElevation, mElevation, width - mElevation, height - mElevation);
    canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
  }

  private static int blend(int from, int to, float fraction) {
    return Color.argb(
        (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
        (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
        (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
        (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
  }
}
