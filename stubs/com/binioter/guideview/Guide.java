// Stand-in for GuideView (com.binioter.guideview, the fork this app uses): only the members this app calls.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A guide made by GuideBuilder: shown over an activity until tapped (or after a delay). */
public class Guide {
  private static final long AUTO_DISMISS_DELAY = 3000L;

  private final GuideBuilder mBuilder;
  private MaskView mMaskView;

  Guide(GuideBuilder builder) {
    mBuilder = builder;
  }

  public void show(Activity activity) {
    if (mMaskView != null || mBuilder.targetView == null) {
      return;
    }
    ViewGroup host = mBuilder.showAtTop ? (ViewGroup) activity.getWindow().getDecorView()
        : (ViewGroup) activity.findViewById(android.R.id.content);
    mMaskView = new MaskView(activity);
    mMaskView.setMaskAlpha(mBuilder.alpha);
    mMaskView.setOverlayTarget(mBuilder.overlayTarget);

    int[] target = new int[2];
    int[] origin = new int[2];
    mBuilder.targetView.getLocationInWindow(target);
    host.getLocationInWindow(origin);
    int left = target[0] - origin[0];
    int top = target[1] - origin[1];
    mMaskView.setTargetRect(new Rect(left, top, left + mBuilder.targetView.getWidth(), top + mBuilder.targetView.getHeight()));

    LayoutInflater inflater = LayoutInflater.from(activity);
    for (Component component : mBuilder.components) {
      View gsView = component.getGsView(inflater);
      if (gsView != null) {
        ViewGroup.LayoutParams params = gsView.getLayoutParams();
        mMaskView.addView(gsView, params instanceof MaskView.LayoutParams ? params
            : new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      View view = component.getView(inflater);
      MaskView.LayoutParams params = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.targetAnchor = component.getAnchor();
      params.targetParentPosition = component.getFitPosition();
      params.offsetX = component.getXOffset();
      params.offsetY = component.getYOffset();
      mMaskView.addView(view, params);
    }

    mMaskView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          dismiss();
        }
        // Touchable outside: the touch still reaches the page under the guide.
        return !mBuilder.outsideTouchable;
      }
    });
    host.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (mBuilder.autoDismissWithDelay) {
      mMaskView.postDelayed(new Runnable() {
        @Override
        public void run() {
          dismiss();
        }
      }, AUTO_DISMISS_DELAY);
    }
  }

  public void dismiss() {
    if (mMaskView == null) {
      return;
    }
    if (mMaskView.getParent() instanceof ViewGroup) {
      ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
    }
    mMaskView = null;
  }
}
