// Stand-in for MarqueeView (com.gongwen.marqueen): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A marquee of single-line texts in the text size and colour its layout gives. */
public class SimpleMarqueeView<E extends CharSequence> extends MarqueeView<TextView, E> {
  final float textSize;
  final int textColor;

  public SimpleMarqueeView(Context context) {
    this(context, null);
  }

  public SimpleMarqueeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only smvTextSize and smvTextColor are read here; the library's other SimpleMarqueeView
    // attributes, such as smvTextGravity and smvTextSingleLine, have no effect.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleMarqueeView);
    textSize = a.getDimension(R.styleable.SimpleMarqueeView_smvTextSize,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    textColor = a.getColor(R.styleable.SimpleMarqueeView_smvTextColor, Color.parseColor("#333333"));
    a.recycle();
  }

  @Override
  public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
    for (TextView view : factory.getMarqueeViews()) {
      style(view);
    }
    super.setMarqueeFactory(factory);
  }

  @Override
  void refresh() {
    if (getMarqueeFactory() != null) {
      for (TextView view : getMarqueeFactory().getMarqueeViews()) {
        style(view);
      }
    }
    super.refresh();
  }

  private void style(TextView view) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    view.setTextColor(textColor);
  }
}
