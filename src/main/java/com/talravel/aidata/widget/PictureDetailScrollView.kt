/*
 * A horizontal row of indicator dots, one inflated view per page, in which the selected dot marks
 * the current page. addPoint rebuilds the row and selects the first dot. selectPoint moves the
 * selection and, when there are more than five dots, scrolls so the selected dot sits in the
 * middle of a view capped at 50 dp wide. The view ignores touches, so its scroll position changes
 * only through these calls.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class PictureDetailScrollView : HorizontalScrollView {
    /**
     * The scroll view's only child, created in initView; all dots are added to it.
     */
    lateinit var mRootView: LinearLayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * 当前位置
     */
    var mCurrentPosition: Int = 0

    /**
     * 初始化
     */
    private fun initView() {
        mRootView = LinearLayout(getContext())
        val margin = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        mRootView.orientation = LinearLayout.HORIZONTAL
        mRootView.layoutParams = margin
        addView(mRootView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With five or fewer dots the normal measurement stands; above that, the width is capped
        // at 50 dp and the height is the dot row plus top padding.
        if (mRootView.childCount > 5) {
            measureChild(mRootView, widthMeasureSpec, heightMeasureSpec)
            if (mRootView.getChildAt(0) != null) {
                val measuredWidth = mRootView.measuredWidth
                val measuredHeight = mRootView.measuredHeight
                if (measuredWidth > AppUtils.dp2px(50F)) {
                    setMeasuredDimension(AppUtils.dp2px(50F), measuredHeight + paddingTop)
                } else {
                    setMeasuredDimension(measuredWidth, measuredHeight + paddingTop)
                }
            } else {
                setMeasuredDimension(AppUtils.dp2px(50F), AppUtils.dp2px(12F) + paddingTop)
            }
        }
    }

    /**
     * 增加小白点
     *
     * @param count 总数
     */
    @JvmOverloads
    fun addPoint(count: Int, type: Int = 1,layoutId:Int = R.layout.item_point_white) {
        mRootView.removeAllViews()
        if (count <= 1) {
            return
        }
        // Resets the scroll so the new row starts at its first dot.
        scrollX = 0
        (0 until count).forEach { index ->
            val item = LayoutInflater.from(context).inflate(layoutId, mRootView, false)
            item.isSelected = (index == 0)
            mRootView.addView(item)
        }
        mCurrentPosition = 0
    }

    /**
     * 选择小白点
     * @param index 位置
     * @param isInit 是否是初始化 不需要动画
     */
    @JvmOverloads
    fun selectPoint(index: Int, isInit: Boolean = false, type: Int = 1) {
        // With five or fewer dots everything fits, so only the selection state changes, with no
        // scrolling, and mCurrentPosition is not updated on this path.
        if (mRootView.childCount <= 5) {
            (0 until mRootView.childCount).forEach {
                val item = mRootView.getChildAt(it)
                item.isSelected = (index == it)
                item.requestLayout()
            }
            return
        }
        if (mCurrentPosition == index) {
            return
        }
        val child = mRootView.getChildAt(index)
        // Example: a dot spanning 120 to 136 px has its center at 128; in a 60 px wide view the
        // scroll target is 128 - 30 = 98, which puts that center in the middle.
        val mch = child.left + (child.right - child.left) / 2
        if (isInit) {
            scrollTo(mch - width / 2, 0)
        } else {
            smoothScrollTo(mch - width / 2, 0)
        }
        (0 until mRootView.childCount).forEach {
            mRootView.getChildAt(it).isSelected = (index == it)
        }
        mCurrentPosition = index
    }

    /**
     * 重写触摸
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves every touch unconsumed, so the user cannot drag the dots.
        return false
    }
}
