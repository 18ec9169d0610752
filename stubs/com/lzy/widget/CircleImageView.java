// Stand-in for com.lzy.widget.CircleImageView: only the members this app calls.
package com.lzy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose image (and background) is clipped to the largest centred circle. */
public class CircleImageView extends AppCompatImageView {
  private final Path mClip = new Path();

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void draw(Canvas canvas) {
    mClip.reset();
    mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    int save = canvas.save();
    canvas.clipPath(mClip);
    super.draw(canvas);
    canvas.restoreToCount(save);
  }
}
