// Stand-in for ENViews (moe.codeest.enviews.ENDownloadView): only the members this app calls.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A loading indicator: a circle that, once started, shows a turning arc until reset. */
public class ENDownloadView extends View {
  public static final int STATE_PRE = 0;
  public static final int STATE_DOWNLOADING = 1;

  private int mCurrentState = STATE_PRE;
  private float mAngle;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mRect = new RectF();

  public ENDownloadView(Context context) {
    this(context, null);
  }

  public ENDownloadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  public void start() {
    mCurrentState = STATE_DOWNLOADING;
    invalidate();
  }

  public void reset() {
    mCurrentState = STATE_PRE;
    mAngle = 0f;
    invalidate();
  }

  public int getCurrentState() {
    return mCurrentState;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 16f);
    float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
    if (radius <= 0f) {
      return;
    }
    mPaint.setStrokeWidth(stroke);
    mRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
    mPaint.setColor(Color.parseColor("#66FFFFFF"));
    canvas.drawOval(mRect, mPaint);
    // Only a turning arc is drawn here, moving 8 degrees a frame while the state is downloading;
    // the library's view animates a download arrow instead.
    if (mCurrentState == STATE_DOWNLOADING) {
      mPaint.setColor(Color.WHITE);
      canvas.drawArc(mRect, mAngle, 90f, false, mPaint);
      mAngle = (mAngle + 8f) % 360f;
      postInvalidateOnAnimation();
    }
  }
}
