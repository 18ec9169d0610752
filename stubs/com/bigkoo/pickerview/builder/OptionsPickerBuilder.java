// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Builds an OptionsPickerView. */
public class OptionsPickerBuilder {
  private final Context mContext;
  private final OnOptionsSelectListener mListener;
  private ViewGroup mDecorView;
  private int mTitleBgColor = Color.parseColor("#F5F5F5");
  private int mSubCalSize = 17;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    mContext = context;
    mListener = listener;
  }

  /** The view the picker is shown in (the activity's content view when not set). */
  public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
    mDecorView = decorView;
    return this;
  }

  public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
    mTitleBgColor = titleBgColor;
    return this;
  }

  /** Text size (sp) of the cancel and confirm buttons. */
  public OptionsPickerBuilder setSubCalSize(int subCalSize) {
    mSubCalSize = subCalSize;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(mContext, mListener, mDecorView, mTitleBgColor, mSubCalSize);
  }
}
