/*
 * Builds, positions and counts a single guide page. showGuidePage reads how often the page was
 * shown from a value stored under pageId. Once that count reaches the page's limit, it removes the
 * view; otherwise it inflates the view once, adds it to the shared overlay and stores the
 * incremented count. Positioning runs only when the view is first inflated. It compares the
 * anchor's screen location with the window's decor view and turns the result into FrameLayout
 * margins according to the page's alignment.
 */
package com.talravel.aidata.widget.new_guide.controller

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.dp2px
import com.talravel.aidata.widget.new_guide.model.GuidePage

class GuidePageViewController(val pageId: String,
                              val guidePage: GuidePage,
                              val parent: GuidePageViewGroupController,
                              val window: Window) {

    var mPageView: View? = null
    var mContext: Context = parent.getContext()


    //如果展示成功，返回true，否则false
    fun showGuidePage(): Boolean {
        // Reading and assigning showCountStr both go through the SpUtils delegate keyed by pageId,
        // with "0" as its default.
        var showCountStr by SpUtils(pageId, "0")
        // A blank or non-numeric stored value is treated as zero shows.
        var showCount = if (showCountStr.isNotBlank() && TextUtils.isDigitsOnly(showCountStr)) {
            Integer.parseInt(showCountStr)
        } else {
            0
        }
        // Limit reached: a view already in the overlay is taken off, and false tells the caller
        // that nothing was displayed.
        if (showCount >= guidePage.showCount) {
            mPageView?.let {
                parent.removePageView(it)
            }
            return false
        }

        if (mPageView == null) {
            mPageView = generatePageView()
        }
        // Prevents adding the same view twice when show runs again while the view is still in the
        // overlay.
        if (!parent.hasPageView(mPageView!!)) {
            parent.addPageView(mPageView!!)
        }
        showCountStr = (++showCount).toString()
        //保存showCount到SharePreference
        return true
    }


    private fun generatePageView(): View {

        val pageView = LayoutInflater.from(mContext).inflate(guidePage.resId, null)

        // Each key is a view id in the inflated layout and each value is the text for it; ids that
        // are absent or not TextViews are skipped.
        val array = guidePage.getTextSparseArray()
        for (index in 0 until array.size()) {
            val viewId = array.keyAt(index)
            val viewContent = array.valueAt(index)
            val targetTextView = pageView.findViewById<View>(viewId)
            if (targetTextView is TextView) {
                targetTextView.text = viewContent
            }
        }
        calculateDisplayLocation(pageView)
        return pageView
    }

    //计算出内容展示的位置
    private fun calculateDisplayLocation(pageView: View) {
        val windowScreenYLocation = IntArray(2)
        window.decorView.getLocationOnScreen(windowScreenYLocation)
        val windowScreenYOffset = if (windowScreenYLocation[1] == 0) 0 else windowScreenYLocation[1]

        val anchorLocation = IntArray(2)
        val anchorView = guidePage.getAnchorView()!!
        anchorView.getLocationOnScreen(anchorLocation)

        // Converts the anchor's y to window coordinates: for a dialog whose decor view starts at
        // screen y 500 and an anchor at 620, the result is 120.
        val anchorOriginLocationY = if (windowScreenYOffset == 0) anchorLocation[1] else anchorLocation[1] - windowScreenYOffset
        val pageViewLayoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT)
        // Default placement is below the anchor: anchor y 300, height 40 and an offset that dp2px
        // turns into 20 give a topMargin of 360.
        pageViewLayoutParams.topMargin = anchorOriginLocationY +
                mContext.dp2px(guidePage.getOffsetYWithDp().toFloat()) +
                anchorView.height

        when (guidePage.align) {
            GuidePage.Align.LEFT -> {
                pageViewLayoutParams.leftMargin =
                        anchorLocation[0] + mContext.dp2px(guidePage.getOffsetXWithDp().toFloat())
            }

            GuidePage.Align.TOP -> {
                // (1 shl 30) - 1 is the largest size a MeasureSpec can carry, so AT_MOST lets the
                // page take its natural size, which the margin maths below relies on.
                pageView.measure(
                        View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST))
                // Example: an anchor 200 wide, a zero offset and a page 100 wide give a leftMargin
                // of 50.
                pageViewLayoutParams.leftMargin =
                        (anchorView.width + mContext.dp2px(guidePage.getOffsetXWithDp().toFloat()) - pageView.measuredWidth) / 2
                // Places the page above the anchor by subtracting the measured page height from
                // the anchor's y.
                pageViewLayoutParams.topMargin =
                        anchorOriginLocationY + mContext.dp2px(guidePage.getOffsetYWithDp().toFloat()) - pageView.measuredHeight
            }

            else -> {
                pageView.measure(
                        View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST))
                // Lines the page's right edge up with the anchor's right edge, then shifts it left
                // by the x offset.
                pageViewLayoutParams.leftMargin =
                        anchorLocation[0] + anchorView.width - pageView.measuredWidth - mContext.dp2px(guidePage.getOffsetXWithDp().toFloat())
            }
        }
        pageView.layoutParams = pageViewLayoutParams
    }
}
