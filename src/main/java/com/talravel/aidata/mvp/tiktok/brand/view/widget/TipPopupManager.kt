/*
 * Shows a tip text in a popup below an anchor view, with an arrow (svUp) placed 15dp in from the
 * anchor's right edge. setTip, setMaxWidth and setDistanceBetweenBibleAndEdge only store values.
 * initView and updateView copy the tip text into the layout. configTopOffset measures the content,
 * pads the window below the anchor, places the arrow, and then shifts the content sideways so that
 * it stays inside the allowed width.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.databinding.PopWindowTipBinding
import com.talravel.aidata.utils.AppUtils

class TipPopupManager(context: Context) : BasePopupManager(context) {

    private lateinit var mPopWindowTipBinding: PopWindowTipBinding
    private lateinit var mRlContent: View

    private var mTip = ""
    /**
     * A value of -1 means the full screen width. The first configTopOffset replaces it with the
     * screen width, so later calls take the other branch with a padding of zero and get the same
     * layout.
     */
    private var mMaxWidth = -1
    /**
     * Only LEFT and RIGHT have an effect here. Any other gravity leaves both side paddings at
     * zero.
     */
    private var paddingGravity = Gravity.LEFT

    private var offsetBetweenBibleAndEdge = AppUtils.dp2px(56f)

    override fun initView(contentView: View) {
        mPopWindowTipBinding = PopWindowTipBinding.bind(contentView)
        mPopWindowTipBinding.mTvDetail.text = mTip
        mRlContent = mPopWindowTipBinding.mRlContent
    }

    override fun updateView(contentView: View) {
        super.updateView(contentView)
        mPopWindowTipBinding.mTvDetail.text = mTip
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationInWindow(location)
        val offset = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        var leftPadding = 0
        var rightPadding = 0
        //设置最大宽度
        if (-1 != mMaxWidth) {
            // The width is capped AT_MOST mMaxWidth and a height spec of 0 means UNSPECIFIED, so
            // measuredWidth reflects the text up to that cap.
            mRlContent.measure(
                View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.AT_MOST),
                0
            )
            // The unused screen width becomes padding on the chosen side. For example, a 1080 px
            // screen with a max width of 800 gives 280 px.
            val paddingSize = ScreenUtils.screenWidth - mMaxWidth
            when (paddingGravity) {
                Gravity.LEFT -> {
                    leftPadding = paddingSize
                }
                Gravity.RIGHT -> {
                    rightPadding = paddingSize
                }
            }
        } else {
            mMaxWidth = ScreenUtils.screenWidth
            mRlContent.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ScreenUtils.screenWidth,
                    View.MeasureSpec.AT_MOST
                ), 0
            )
        }

        mWindowContentView.setPadding(
            leftPadding,
            offset, rightPadding, 0
        )
        val contentViewWidth = mRlContent.measuredWidth

        mPopWindowTipBinding.svUp.mBorderColor = Color.parseColor("#1D2F54EB")
        mPopWindowTipBinding.svUp.drawCustomBorder = true
        mPopWindowTipBinding.svUp.invalidate()
        // the arrow points near the right edge of the anchor view
        val iconLeftMarginInWindow = location[0]  + parent.width - AppUtils.dp2px(15f) - leftPadding
        val sv = (mPopWindowTipBinding.svUp.layoutParams as ViewGroup.MarginLayoutParams)
        sv.leftMargin = iconLeftMarginInWindow
        // content starts left of the arrow in the left half of the screen, ends right of it otherwise
        val iconMarginInContentView = if (iconLeftMarginInWindow < AppUtils.getScreenWidth() / 2) {
            iconLeftMarginInWindow - offsetBetweenBibleAndEdge
        }else{
            iconLeftMarginInWindow + offsetBetweenBibleAndEdge - contentViewWidth
        }
        // The left margin is clamped to the range 0 to mMaxWidth minus the content width. For
        // example, an arrow at 100 with an offset of 168 gives -68, which becomes 0.
        val left = if (iconMarginInContentView < 0) {
            0
        } else {
            if (iconMarginInContentView + contentViewWidth > mMaxWidth) {
                mMaxWidth-contentViewWidth
            }else{
                iconMarginInContentView
            }
        }

        (mRlContent.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            left
    }

    fun setTip(tip: String) {
        this.mTip = tip
    }

    fun setMaxWidth(maxWidth: Int, paddingGravity: Int) {
        this.mMaxWidth = maxWidth
        this.paddingGravity = paddingGravity
    }

    fun setDistanceBetweenBibleAndEdge(distance:Int){
        offsetBetweenBibleAndEdge = distance
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_tip
    }


}
