// Stand-in for MarqueeView (com.gongwen.marqueen): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through its factory's item views one by one (each slides up into place); a tap reports
 * the item shown.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
  private MarqueeFactory<T, E> mFactory;
  private OnItemClickListener<T, E> mOnItemClickListener;

  /** Told which item was tapped (position -1 when there is none). */
  public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
  }

  public MarqueeView(Context context) {
    this(context, null);
  }

  public MarqueeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
    int interval = a.getInt(R.styleable.MarqueeView_mvInterval, 3000);
    int duration = a.getInt(R.styleable.MarqueeView_mvAnimDuration, 500);
    a.recycle();
    setFlipInterval(interval);
    Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    in.setDuration(duration);
    Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
    out.setDuration(duration);
    setInAnimation(in);
    setOutAnimation(out);
    setOnClickListener(new OnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void onClick(View v) {
        if (mOnItemClickListener == null) {
          return;
        }
        List<E> data = mFactory == null ? null : mFactory.getData();
        int position = data == null || data.isEmpty() ? -1 : getDisplayedChild();
        mOnItemClickListener.onItemClickListener(position == -1 ? null : (T) getCurrentView(),
            position == -1 ? null : data.get(position), position);
      }
    });
  }

  public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
    mFactory = factory;
    factory.attach(this);
    refresh();
  }

  public MarqueeFactory<T, E> getMarqueeFactory() {
    return mFactory;
  }

  void refresh() {
    removeAllViews();
    if (mFactory == null) {
      return;
    }
    for (T view : mFactory.getMarqueeViews()) {
      addView(view);
    }
  }

  public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
    mOnItemClickListener = listener;
  }
}
