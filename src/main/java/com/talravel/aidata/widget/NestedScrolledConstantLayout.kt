/*
 * A ConstraintLayout that scrolls its own content up by at most mFirstChildHeight, the top edge of
 * a bound child view, so the area above that view collapses before an inner list scrolls. It is a
 * nested-scrolling parent to descendant lists and a nested-scrolling child toward its own
 * ancestors. A child's pending scroll goes first to the ancestor, and canConsumeDis decides
 * whether this layout takes the rest. Direct touch drags follow the same order. scrollTo clamps
 * all scrolling into 0..mFirstChildHeight. onMeasure adds that height so the content below still
 * fills the given height once collapsed.
 */
package com.talravel.aidata.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class NestedScrolledConstantLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), NestedScrollingParent3, NestedScrollingChild3 {

    //用于记录滑动的速度
    private var mVelocityTracker: VelocityTracker? = null

    private val mOffset = IntArray(2)
    /**
     * Y of the previous touch event; previous minus current is the drag distance, positive when
     * the finger moves up.
     */
    private var mLastMotionY = 0
    /**
     * Shared scratch array: onTouchEvent reads index 1 as the ancestor's share, and the
     * six-argument onNestedScroll passes it on as the output array.
     */
    private val mConsumed = IntArray(2)
    lateinit var mParentHelper: NestedScrollingParentHelper
    lateinit var mChildHelper: NestedScrollingChildHelper
    private var mTouchSlop: Int = 0

    /***
     *   头部高度
     */
    var mFirstChildHeight: Int = 0

    /**
     * Gets scrollY after scrolls done in onNestedPreScroll or onTouchEvent; adjustScrollY and
     * collapsed do not notify it.
     */
    private var mOnScrollDistanceChangeListener: ((Int) -> Unit)? = null

    /**
     * When false, nested callbacks return early and touches fall back to ConstraintLayout
     * handling, though onStartNestedScroll still accepts vertical scrolls.
     */
    var isEnableScrolled = true

    fun setScrollDistanceChangeListener(listener: (Int) -> Unit) {
        mOnScrollDistanceChangeListener = listener
    }

    @IdRes
    private var mBindingId = 0

    /**
     * init() creates the helpers before anything uses them; the binding id comes from the first
     * NestedScrolledConstants attribute, with 0 meaning none.
     */
    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.NestedScrolledConstants, defStyleAttr, 0
        ).also {
            init()
            mBindingId = it.getResourceId(0, 0)
        }.recycle()
    }

    /**
     * Replaces the view whose top marks the collapse limit and recomputes the limit at once,
     * before the next layout positions that view.
     */
    @IdRes
    fun bindingId(@IdRes viewId: Int) {
        mBindingId = viewId
        refreshView()
        invalidate()
    }

    private fun init() {
        mParentHelper = NestedScrollingParentHelper(this)
        mChildHelper = NestedScrollingChildHelper(this)
        mChildHelper.isNestedScrollingEnabled = true
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Takes the bound view's top relative to this layout as the limit; with no id or no child with
     * that id, the old value stays. Example: a bound list placed below a 240 px header gives 240.
     */
    fun refreshView() {
        if (mBindingId == 0) return
        val targetView = getViewById(mBindingId) ?: return
        mFirstChildHeight = targetView.top
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        refreshView()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshView()
    }

    /**
     * Recomputed after every layout because the bound view's top is only final once
     * ConstraintLayout has placed it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (childCount > 0) {

            refreshView()
        } else {
            return
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {

        //返回true, 支持滚动的传递
        return (SCROLL_AXIS_VERTICAL and axes) != 0
    }

    /**
     * Starts a matching scroll toward this layout's own ancestor so later dispatch calls reach it.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {

        if (!isEnableScrolled) return

        mParentHelper.onNestedScrollAccepted(child, target, axes, type)
        // 1. 开启一次新的滚动，也就是实现了child的NestedScrollingChild2接口的startNestedScroll方法！重要！
        startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
    }

    /**
     * The ancestor gets first claim; this layout then scrolls by what is left and reports to the
     * child only what the clamp lets it move.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        if (!isEnableScrolled) {
            return
        }

        // 2. 将要滚动的距离dy传到这里，其他view最终消耗的距离在consumed中
        dispatchNestedPreScroll(
            dx, dy, consumed, mOffset, type
        )

        val restDy = dy - consumed[1]

        if (canConsumeDis(target, restDy)) {
            // 3. 消耗完其他view还剩下的距离，滚动自己（吸顶效果就完成了）
            if (scrollY + restDy > mFirstChildHeight) {
                // Example: limit 240, scrollY 200, restDy 60 adds 40 to consumed, so the child
                // scrolls the other 20.
                consumed[1] += mFirstChildHeight - scrollY
            } else if (scrollY + restDy < 0) {
                // Example: scrollY 30 and restDy -50 consumes only -30; the child keeps -20.
                consumed[1] += -scrollY
            } else {
                consumed[1] += restDy
            }

            // The raw remainder is passed on, and the scrollTo override clamps it to the same
            // amount added to consumed.
            scrollBy(0, restDy)
            // 4. 回调当前的滚动距离
            mOnScrollDistanceChangeListener?.invoke(scrollY)
        }
    }

    /**
     * Upward scroll is taken only while the header is not fully collapsed; downward scroll only
     * once the inner content is back at its top and the header is partly hidden. Zero dy is never
     * taken.
     */
    private fun canConsumeDis(target: View, dy: Int): Boolean {
        if (dy > 0 && scrollY >= 0 && scrollY < mFirstChildHeight) {
            return true
        } else if (dy < 0) {
            if (target is RecyclerView) {
                return !target.canScrollVertically(-1) && scrollY > 0 && scrollY <= mFirstChildHeight
            } else if (target is SwipeRefreshLayout) {
                // A SwipeRefreshLayout is judged by its first RecyclerView child; with none,
                // downward scroll is taken.
                return (((0 until target.childCount).map { target.getChildAt(it) }
                    .firstOrNull { it is RecyclerView } as? RecyclerView) ?: return true).let {
                    canConsumeDis(it, dy)
                }
            } else {
                // Other targets count as at their top when their own scrollY is 0 or less.
                return target.scrollY <= 0 && scrollY > 0 && scrollY <= mFirstChildHeight
            }
        }
        return false
    }

    /**
     * Ends both the child's scroll and the one this layout started toward its ancestor.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        if (!isEnableScrolled) return
        mParentHelper.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * Forwards to the seven-argument overload, with mConsumed as the output array.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
        if (!isEnableScrolled) return

        onNestedScroll(
            target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, mConsumed
        )
    }

    /**
     * Leftover distance from the child goes straight to this layout's ancestor; this layout does
     * not scroll on it.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (!isEnableScrolled) return

        // 5. 将滚动继续分发给嵌套滑动的父view
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            mOffset,
            type,
            consumed
        )
    }

    /**
     * Also covers scrollBy, which calls scrollTo. Example: with limit 240, scrollTo(0, 300) stops
     * at 240 and scrollTo(0, -10) stops at 0.
     */
    override fun scrollTo(x: Int, y: Int) {
        var y1 = y
        y1 = max(y1, 0)
        y1 = min(y1, mFirstChildHeight)
        super.scrollTo(x, y1)
    }

    @SuppressLint("Recycle")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!isEnableScrolled) return super.onTouchEvent(event)

        // Created on the first touch and kept until the view is detached.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //手指按下时候的坐标
                parent?.requestDisallowInterceptTouchEvent(true)
                mLastMotionY = event.y.toInt()
                startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                //记录手指移动时候的x、y坐标
                val x = event.x
                val y = event.y
                //计算的是偏移量
                var dy = mLastMotionY - y.toInt()

                //计算当前手指滑动的速度
                mVelocityTracker?.computeCurrentVelocity(1000, 100f)
                // Velocities are in pixels per second, capped at 100 in magnitude by the call
                // above.
                val vX = mVelocityTracker?.xVelocity ?: 0f
                val vY = mVelocityTracker?.yVelocity ?: 0f

                //两个方向的速度(绝对值)比较来确定是横向滑动还是竖向滑动
                if (abs(vX) > abs(vY)) {
                    // A mostly horizontal move returns the gesture to the parent and ends the
                    // nested scroll without updating mLastMotionY.
                    parent?.requestDisallowInterceptTouchEvent(false)
                    stopNestedScroll(ViewCompat.TYPE_TOUCH)
                    return false
                }

                // 1. 询问嵌套滑动的父view消耗
                if (dispatchNestedPreScroll(
                        0, dy, mConsumed, mOffset, ViewCompat.TYPE_TOUCH
                    )
                ) {
                    // mConsumed[1] holds the ancestor's share only when the dispatch returned
                    // true.
                    dy -= mConsumed[1]
                }

                //有剩余的滑动距离时才滚动自己
                if (abs(dy) > 0) {
                    // Only downward overshoot is trimmed here. Example: scrollY 20 and dy -50 give
                    // scrollDy -20, leaving -30 unconsumed for the ancestor.
                    var scrollDy = dy
                    if (dy < 0 && scrollY + dy < 0) {
                        scrollDy = -scrollY
                    }

                    //调用scrollBy实现滑动
                    scrollBy(0, scrollDy)
                    mOnScrollDistanceChangeListener?.invoke(scrollY)


                    // 2. 将已消耗和未消耗的滑动距离分发给嵌套滑动的父view
                    dispatchNestedScroll(
                        0, scrollDy, 0, dy - scrollDy, mOffset, ViewCompat.TYPE_TOUCH, mConsumed
                    )
                }
                //记录y坐标
                mLastMotionY = y.toInt()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //一次滑动结束，调用停止滑动的方法
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }

            else -> {
            }
        }
        // Every event is claimed while scrolling is enabled, except the horizontal move above.
        return true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mChildHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return mChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int,
    ): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) {
        mChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    /**
     * Releases the tracker; the next touch obtains a new one.
     */
    override fun onDetachedFromWindow() {
        //回收
        mVelocityTracker?.recycle()
        mVelocityTracker = null
        super.onDetachedFromWindow()
    }

    /**
     * 重新计算头部高度后，将滚动距离限制在头部高度以内
     */
    fun adjustScrollY() {
        // Runs after the limit is re-read. Example: scrollY 300 with a new limit of 200 scrolls to
        // 200.
        requestRefreshFirstChildHeight {
            val currentScrollY = scrollY
            scrollTo(0, if (currentScrollY > mFirstChildHeight) mFirstChildHeight else currentScrollY)
        }
    }

    /**
     * 在需要重置第一个布局高度的时候调用这个方法
     */
    fun requestRefreshFirstChildHeight(afterAction: (() -> Unit)? = null) {
        // The posted block runs on a later main-thread turn. It re-reads the bound view's top and
        // requests layout again, because onMeasure depends on mFirstChildHeight.
        requestLayout()
        post {
            refreshView()
            requestLayout()
            KhLog.e(
                msg = "mFirstChildHeight = $mFirstChildHeight"
            )
            afterAction?.invoke()
        }
    }

    /***
     * 折叠到最小
     */
    fun collapsed() {
        // Example: limit 240 and scrollY 100 scroll by 140; a negative distance becomes 0. The
        // listener is not notified.
        val dy = mFirstChildHeight - scrollY
        scrollBy(0, if (dy < 0) 0 else dy)
    }

    /**
     * Example: 1800 offered with a 240 header measures exactly 2040, so after collapsing by 240
     * the content still spans the visible 1800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + mFirstChildHeight, MeasureSpec.EXACTLY
            )
        )
    }
}
