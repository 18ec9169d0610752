/*
 * Pairs a View with an Int; both are mutable vars, reassignable after construction.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

import android.view.View

class ScrollData(var targetView:View,var minScrollY:Int) {//需要滚动的view和要滚动的最小值
}
