// Stand-in for GuideView (com.binioter.guideview, the fork this app uses): only the members this app calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown next to the guide's target: on which side of it (anchor), where along that side
 * (fit position) and shifted by how many dp; plus an extra view (getGsView) that brings its own
 * MaskView.LayoutParams.
 */
public interface Component {
  int FIT_START = MaskView.LayoutParams.PARENT_START;
  int FIT_END = MaskView.LayoutParams.PARENT_END;
  int FIT_CENTER = MaskView.LayoutParams.PARENT_CENTER;

  int ANCHOR_LEFT = MaskView.LayoutParams.ANCHOR_LEFT;
  int ANCHOR_RIGHT = MaskView.LayoutParams.ANCHOR_RIGHT;
  int ANCHOR_BOTTOM = MaskView.LayoutParams.ANCHOR_BOTTOM;
  int ANCHOR_TOP = MaskView.LayoutParams.ANCHOR_TOP;
  int ANCHOR_OVER = MaskView.LayoutParams.ANCHOR_OVER;

  View getView(LayoutInflater inflater);

  View getGsView(LayoutInflater inflater);

  int getAnchor();

  int getFitPosition();

  int getXOffset();

  int getYOffset();
}
