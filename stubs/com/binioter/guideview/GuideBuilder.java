// Stand-in for GuideView (com.binioter.guideview, the fork this app uses): only the members this app calls.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects what a Guide shows: the target view, the components around it and how the mask behaves. */
public class GuideBuilder {
  View targetView;
  final List<Component> components = new ArrayList<>();
  boolean outsideTouchable;
  boolean showAtTop;
  boolean overlayTarget;
  boolean autoDismissWithDelay;
  int alpha = 150;

  public GuideBuilder setTargetView(View view) {
    targetView = view;
    return this;
  }

  /** Whether touches still reach the page under the guide (a tap dismisses the guide either way). */
  public GuideBuilder setOutsideTouchable(boolean touchable) {
    outsideTouchable = touchable;
    return this;
  }

  /** Whether the guide covers the whole window (status bar included) rather than the content area. */
  public GuideBuilder isShowAtTop(boolean atTop) {
    showAtTop = atTop;
    return this;
  }

  /** Whether the mask covers the target too (otherwise the target is cut out of it). */
  public GuideBuilder setOverlayTarget(boolean overlay) {
    overlayTarget = overlay;
    return this;
  }

  /** Whether the guide goes away by itself after a few seconds. */
  public GuideBuilder isAutoDismissWhitDelay(boolean autoDismiss) {
    autoDismissWithDelay = autoDismiss;
    return this;
  }

  /** Mask opacity, 0 (clear) to 255. */
  public GuideBuilder setAlpha(int alpha) {
    this.alpha = Math.max(0, Math.min(255, alpha));
    return this;
  }

  public GuideBuilder addComponent(Component component) {
    components.add(component);
    return this;
  }

  public Guide createGuide() {
    return new Guide(this);
  }
}
