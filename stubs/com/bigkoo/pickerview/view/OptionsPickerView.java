// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A panel at the bottom of the screen over a dimmed page: a title bar with 取消 and 确定 and one or
 * two linked wheels (the second shows the options of the first's selection). 确定 reports the
 * chosen positions; 取消 or a tap on the dimmed page closes it.
 */
public class OptionsPickerView<T> {
  private final Context mContext;
  private final OnOptionsSelectListener mListener;
  private final ViewGroup mDecorView;
  private final FrameLayout mRoot;
  private final WheelView mWheel1;
  private final WheelView mWheel2;
  private List<? extends List<? extends T>> mOptions2Items;

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, ViewGroup decorView, int titleBgColor, int subCalSize) {
    mContext = context;
    mListener = listener;
    mDecorView = decorView != null ? decorView
        : context instanceof Activity ? (ViewGroup) ((Activity) context).findViewById(android.R.id.content) : null;

    mRoot = new FrameLayout(context);
    mRoot.setBackgroundColor(Color.parseColor("#60000000"));
    mRoot.setClickable(true);
    mRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    LinearLayout panel = new LinearLayout(context);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setBackgroundColor(Color.WHITE);
    panel.setClickable(true);

    LinearLayout titleBar = new LinearLayout(context);
    titleBar.setBackgroundColor(titleBgColor);
    titleBar.setGravity(Gravity.CENTER_VERTICAL);
    final TextView cancel = button("取消", subCalSize);
    final TextView confirm = button("确定", subCalSize);
    View space = new View(context);
    titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
    titleBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

    LinearLayout wheels = new LinearLayout(context);
    mWheel1 = new WheelView(context);
    mWheel2 = new WheelView(context);
    wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    mWheel2.setVisibility(View.GONE);
    panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    panelParams.gravity = Gravity.BOTTOM;
    mRoot.addView(panel, panelParams);

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          int second = mWheel2.getVisibility() == View.VISIBLE && mWheel2.getItemsCount() > 0 ? mWheel2.getCurrentItem() : 0;
          mListener.onOptionsSelect(mWheel1.getCurrentItem(), second, 0, v);
        }
        dismiss();
      }
    });
    mWheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        if (mOptions2Items != null) {
          mWheel2.setItems(index < mOptions2Items.size() ? mOptions2Items.get(index) : null);
          mWheel2.setCurrentItem(0);
        }
      }
    });
  }

  private TextView button(String text, int textSizeSp) {
    TextView button = new TextView(mContext);
    button.setText(text);
    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    button.setTextColor(Color.parseColor("#057DFF"));
    button.setGravity(Gravity.CENTER);
    button.setPadding(dp(16), 0, dp(16), 0);
    return button;
  }

  private int dp(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
  }

  public void setPicker(List<? extends T> optionsItems) {
    setPicker(optionsItems, null);
  }

  /** The options of the first wheel and, per first option, those of the second. */
  public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
    mOptions2Items = options2Items;
    mWheel1.setItems(options1Items);
    mWheel1.setCurrentItem(0);
    if (options2Items != null) {
      mWheel2.setVisibility(View.VISIBLE);
      mWheel2.setItems(options2Items.isEmpty() ? null : options2Items.get(0));
      mWheel2.setCurrentItem(0);
    } else {
      mWheel2.setVisibility(View.GONE);
    }
  }

  public void setSelectOptions(int option1) {
    setSelectOptions(option1, 0);
  }

  public void setSelectOptions(int option1, int option2) {
    mWheel1.setCurrentItem(option1);
    if (mOptions2Items != null) {
      int first = mWheel1.getCurrentItem();
      mWheel2.setItems(first < mOptions2Items.size() ? mOptions2Items.get(first) : null);
      mWheel2.setCurrentItem(option2);
    }
  }

  /**
   * Adds the panel at once with no slide-in animation, unlike Android-PickerView, which animates
   * it in.
   */
  public void show() {
    if (mDecorView == null || isShowing()) {
      return;
    }
    mDecorView.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public boolean isShowing() {
    return mRoot.getParent() != null;
  }

  /**
   * Removes the panel immediately, whereas Android-PickerView first plays an exit animation by
   * default.
   */
  public void dismiss() {
    if (mRoot.getParent() instanceof ViewGroup) {
      ((ViewGroup) mRoot.getParent()).removeView(mRoot);
    }
  }
}
