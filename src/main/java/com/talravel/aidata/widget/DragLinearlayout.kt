/*
 * Lets the user drag this layout's content sideways and, on release, either slide it off-screen or
 * snap it back. onInterceptTouchEvent claims a gesture once it turns clearly horizontal.
 * onTouchEvent then scrolls the content with the finger and starts a Scroller animation on lift,
 * which computeScroll plays frame by frame. Both handlers share mTempX, the last raw x seen, so
 * each move scrolls only by the change since the previous event.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.Scroller

import com.talravel.aidata.utils.AppUtils
import kotlin.math.abs

class DragLinearlayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val vc = ViewConfiguration.get(context)
        mTapSlop = vc.scaledDoubleTapSlop
        mScroller = Scroller(context)
    }


    /**
     * Release threshold: a third of the width from AppUtils.getScreenWidth, e.g. 360 px on a 1080
     * px screen.
     */
    private var mTotalY = AppUtils.getScreenWidth() / 3
    private var mTapSlop = 0

    private lateinit var mScroller: Scroller


    private var mDownY = 0
    private var mDownX = 0
    private var mTempX = 0

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //获取判停之后的点击坐标点
        val action = ev?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = ev!!.rawY.toInt()
                mDownX = ev.rawX.toInt()
                mTempX = mDownX
            }
            MotionEvent.ACTION_MOVE -> {
                mTempX = ev!!.rawX.toInt()
                val disx = mTempX - mDownX
                val disy = abs(ev.rawY - mDownY)
                // Claims the gesture only past the double-tap slop and when horizontal travel
                // beats vertical; after that the children get a cancel and later moves come to
                // onTouchEvent.
                if (abs(disx) > mTapSlop && abs(disx) > disy) {
                    /*因为父容器拦截事件，子容器将无法接受到事件，这时候可以通过调用子容器的内部方法onTouchEvent，
                       也可以通过自己实现拦截代码,因为这个ViewGroup不包括点击事件，直接return true*/
                    return true
                }
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //获取点击坐标点
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                //抬手停止后滚动
                val scrollX = scrollX
                //不做操作
                when {
                    scrollX == 0 -> return false
                    //滚动超过三分之一后关闭
                    abs(scrollX) >= mTotalY -> when {
                        //autoScrollTo
                        scrollX > 0 -> {
                            // Positive scrollX means the content was dragged left, so it carries
                            // on to a full width and leaves on the left; e.g. scrollX 400 on a
                            // 1080 px screen scrolls 680 more over 1000 ms.
                            mScroller.startScroll(
                                scrollX,
                                0,
                                AppUtils.getScreenWidth() - scrollX,
                                0,
                                Math.abs(1000)
                            )
                            postInvalidate()
                        }
                        else -> {
                            mScroller.startScroll(
                                scrollX,
                                0,
                                -AppUtils.getScreenWidth() - scrollX,
                                0,
                                Math.abs(1000)
                            )
                            postInvalidate()
                        }
                    }
                    else -> {
                        //快速返回
                        mScroller.startScroll(scrollX, 0, -scrollX, 0, abs(200))
                        postInvalidate()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //移动处理
                val mlastTempX = mTempX
                mTempX = event.rawX.toInt()
                val disx = mTempX - mlastTempX

                // Negated so the content follows the finger: moving right 30 px lowers scrollX by
                // 30.
                scrollBy(-disx, 0)
            }
        }
        //这里返回true才能处理手势处理冲突
        return true
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Runs during each redraw; postInvalidate keeps frames coming until the Scroller
            // reports it has finished.
            scrollTo(mScroller.currX, mScroller.currY)
            postInvalidate()
        }
    }
}
