// Stand-in for PhotoView (com.github.chrisbanes.photoview): only the members this app calls.
package com.github.chrisbanes.photoview;

/** Told on every zoom change: the factor applied and the point zoomed about. */
public interface OnScaleChangedListener {
  void onScaleChange(float scaleFactor, float focusX, float focusY);
}
