/*
 * Makes a vertical LinearLayout whose first child is a collapsible header. It measures its
 * children in a space taller by that header's height but keeps its own height, and it lets scrollY
 * range from zero up to the header height. It acts as both a nested-scrolling parent and a
 * nested-scrolling child. Scroll distance from an inner scrolling view goes first to the outer
 * parent, then to this layout's own offset, and then back out to the parent through
 * dispatchNestedScroll. Direct drags and flings follow the same order. Fling leftovers also go to
 * the view that IScrollChild supplies.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.utils.EventManager
import com.talravel.aidata.utils.LogUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * Shares the mScrollConsumed and mScrollOffset scratch arrays between touch handling, flinging and
 * the nested callbacks, so each user resets the slot it reads before dispatching.
 */
class NestedScrolledLinearLayout :
    LinearLayout,
    NestedScrollingParent3,
    NestedScrollingChild3 {
        private val TAG = "NestedScrolledLinearLayout"

    /**
     * Created on the first handled touch event and recycled by endDrag or on detach, so a new one
     * starts after each gesture.
     */
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Becomes true once a move passes mTouchSlop, and endDrag clears it. Until then, move events
     * neither scroll nor dispatch.
     */
    private var isDragging = false

    /**
     * Receives how far this view moved in its window during a dispatch, which the touch code uses
     * to correct its coordinates.
     */
    private val mScrollOffset = IntArray(2)

    private val mScrollConsumed = IntArray(2)

    /**
     * Reference y for the next move delta. While not dragging it stays at the down position, so
     * small moves add up until they exceed the slop.
     */
    private var mLastMotionY = 0

    /**
     * Scroller position at the previous frame. computeScroll takes the per-frame delta from it,
     * and fling resets it to the fling start.
     */
    private var mLastScrollY = 0

    /**
     * Running sum of window offsets from nested dispatches. It shifts the event copies fed to the
     * velocity tracker so that the layout's own movement does not distort the measured velocity.
     */
    private var mNestScrollOffset: Float = 0.toFloat()


    /**
     * Its fling has no y bounds, so it only produces distances. computeScroll splits each frame's
     * distance among the parent, this layout and the scroll child.
     */
    private var mScroller: OverScroller = OverScroller(context)
    private var mMaxFlingVelocity: Int = 0
    private var mMinFlingVelocity: Int = 0
    private var mTouchSlop: Int = 0

    /**
     * The last view that started or reported a nested scroll here. canScrollVertically asks it
     * whether it can still scroll.
     */
    private var mScrollingChild: View? = null

    /** 第一个子View的高度（含上下外边距） */
    private var mFirstChildHeight: Int = 0

    /**
     * NO_SCROLL makes onMeasure skip the header sizing, makes canConsumeDis refuse every distance,
     * and sends touches to plain LinearLayout handling. Assigning this field directly skips the
     * requestLayout that setScrollMode does.
     */
    var mScrollMode: ScrollMode = ScrollMode.NORMAL

    /**
     * 滑动是否自己处理（包括嵌套滑动和滑动处理）
     */
    var isEnableScrolled = true

    /**
     * Assigned in init, which each constructor calls, so it is ready before any nested-scroll
     * call.
     */
    lateinit var mChildHelper: NestedScrollingChildHelper

    lateinit var mParentHelper: NestedScrollingParentHelper

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads the styleable's first attribute as an int: 1 selects SCROLL_DOWN_PRIORITY, 2 selects
     * NO_SCROLL, and any other value or a missing value selects NORMAL.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        init()
        val array = context.obtainStyledAttributes(attrs, R.styleable.NestedScrolledLinearLayout)
        array ?: return

        when (array.getInt(0, 0)) {
            1 -> mScrollMode = ScrollMode.SCROLL_DOWN_PRIORITY
            2 -> mScrollMode = ScrollMode.NO_SCROLL
            else -> mScrollMode = ScrollMode.NORMAL
        }
        array.recycle()
    }

    /**
     * This constructor reads no attributes, so the mode stays NORMAL.
     */
    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Creates both nested-scroll helpers, enables nested scrolling as a child, caches the touch
     * slop and fling velocity limits, and forces vertical orientation, which the header logic
     * depends on.
     */
    private fun init() {
        mParentHelper = NestedScrollingParentHelper(this)
        mChildHelper = NestedScrollingChildHelper(this)
        mChildHelper.isNestedScrollingEnabled = true

        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity

        orientation = LinearLayout.VERTICAL

    }

    /**
     * Requests layout because onMeasure sizes the header only when the mode is not NO_SCROLL.
     */
    fun setScrollMode(mode: ScrollMode) {
        this.mScrollMode = mode
        requestLayout()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    /**
     * Accepts any scroll that includes the vertical axis, whatever its type. The enable flag is
     * checked later, in the callbacks.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    /**
     * When enabled, it also starts its own nested scroll upward with the same type, so the
     * distances it receives can be passed on to its parent.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        mScrollingChild = target
        if (!isEnableScrolled) {
            return
        }
        mParentHelper.onNestedScrollAccepted(child, target, axes, type)
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type)
    }

    /**
     * 子视图滑动前调用：先交给父滚动组件预消费，剩余距离在自身可消费时滚动自身
     *
     * @param target 发起嵌套滚动的视图
     * @param type 滑动类型，SCROLL_TYPE_TOUCH或者SCROLL_TYPE_NONTOUCH
     */
    override fun onNestedPreScroll(target: View, cdx: Int, cdy: Int, consumed: IntArray, type: Int) {
        KhLog.e("TAG onNestedPreScroll dy $cdy")
        if (!isEnableScrolled) {
            return
        }
        mScrollingChild = target
        var dy = cdy
        dispatchNestedPreScroll(cdx, dy, consumed, mScrollOffset, type)
        // After the call, consumed[1] holds what the outer parent took, and only the remainder is
        // offered to this layout.
        dy = cdy - consumed[1]
        if (canConsumeDis(target, dy)) {
            // scrollBy goes through the clamping scrollTo, so the real consumption is the change
            // in scrollY. For example, with scrollY 200 of a 220 header and dy 50, only 20 is
            // added to consumed[1].
            val lastY = scrollY
            scrollBy(0, dy)
            val scrolledDy = scrollY - lastY
            consumed[1] = consumed[1] + scrolledDy
        }
    }

    /**
     * Scrolls this layout first. Whatever the clamp stops is passed to the IScrollChild view, but
     * only if that view can still scroll further down its content.
     */
    fun scrollByFiling(dy: Int) {
        val lastY = scrollY
        scrollBy(0, dy)
        val scrolledDy = scrollY - lastY
        if (abs(scrolledDy) < abs(dy)) {
            val unSCrollY = dy - scrolledDy
            (mIScrollChild?.getScrollChildView())?.let {
                if (it.canScrollVertically(1)) {
                    it.scrollBy(0, unSCrollY)
                }
            }
        }
    }

    /**
     * Decides whether this layout scrolls before the target. Upward content scroll (dy > 0) is
     * taken while the header is not fully hidden. Downward scroll is always taken in
     * SCROLL_DOWN_PRIORITY mode. Otherwise it is taken only when the target is at its top and the
     * header is partly hidden, so the inner list scrolls back to its top before the header
     * reappears.
     */
    private fun canConsumeDis(target: View, dy: Int): Boolean {
        if (mScrollMode == ScrollMode.NO_SCROLL) {
            return false
        }
        if (dy > 0 && scrollY in 0 until mFirstChildHeight) {
            return true
        }
        if (dy < 0) {
            when {
                mScrollMode == ScrollMode.SCROLL_DOWN_PRIORITY -> return true
                target is RecyclerView -> if (!target.canScrollVertically(-1) && scrollY > 0 && scrollY <= mFirstChildHeight) return true
                // For a SwipeRefreshLayout, the answer comes from its first RecyclerView child. If
                // it has none, downward scroll is always taken.
                target is SwipeRefreshLayout -> {
                    (0 until target.childCount).map { target.getChildAt(it) }
                        .filterIsInstance<RecyclerView>().firstOrNull()?.let {
                        return canConsumeDis(it, dy)
                    }
                    return true
                }
                else -> if (target.scrollY <= 0 && scrollY > 0 && scrollY <= mFirstChildHeight) return true
            }
        }
        return false
    }

    /**
     * 嵌套滑动的子视图停止滑动时调用
     * @see NestedScrollingParent2.onStopNestedScroll
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        if (!isEnableScrolled) {
            return
        }
        mParentHelper.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * 当发生嵌套滑动时被调用。应该等同于派发NestedScrollingChild3#dispatchNestedScroll的参数
     *
     * @see NestedScrollingParent3#onNestedScroll
     *
     * @param target 派发NestedScrollingChild3#dispatchNestedScroll的子视图
     * @param dxConsumed target在x轴被滑动的距离
     * @param dyConsumed target在y轴被滑动的距离
     * @param dxUnconsumed x方向滑动剩余距离，>0表示手指向左滑动
     * @param dyUnconsumed y方向滑动剩余距离，>0表示手指向上滑动
     * @param type 滑动类型,SCROLL_TYPE_TOUCH或者SCROLL_TYPE_NONTOUCH
     *
     */
    override fun onNestedScroll(target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int) {
        if (!isEnableScrolled) {
            return
        }
        // Delegates with mScrollConsumed as the consumed array, so the result is only kept in that
        // shared buffer.
        mScrollingChild = target
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type,
            mScrollConsumed)
    }

    /**
     * 当发生嵌套滑动时被调用。应该等同于派发NestedScrollingChild3#dispatchNestedScroll的参数
     *
     * @see NestedScrollingParent3#onNestedScroll
     *
     * @param target 派发NestedScrollingChild3#dispatchNestedScroll的子视图
     * @param dxConsumed target在x轴被滑动的距离
     * @param dyConsumed target在y轴被滑动的距离
     * @param dxUnconsumed x方向滑动剩余距离，>0表示手指向左滑动
     * @param dyUnconsumed y方向滑动剩余距离，>0表示手指向上滑动
     * @param type 滑动类型
     * @param consumed 保存0位置保存x轴消耗的距离，1位置保存y轴消耗的距离
     */
    override fun onNestedScroll(target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int,
                                consumed: IntArray) {
        if (!isEnableScrolled) {
            return
        }
        mScrollingChild = target
        var newDyUnconsumed = dyUnconsumed
        var newDyConsumed = dyConsumed
        // Only negative leftovers are taken here, meaning the inner view has reached its top and
        // the header can be revealed. Positive leftovers go straight on to the outer parent.
        if (newDyUnconsumed < 0) {
            val lastY = scrollY
            scrollBy(0, newDyUnconsumed)
            val consumeY = scrollY - lastY
            newDyUnconsumed -= consumeY
            // Moves the part this layout used from unconsumed to consumed, so the parent sees the
            // totals after this layout's share.
            newDyConsumed += consumeY
            LogUtils.loge(TAG,
                "onNestedScroll newDyUnconsumed = $newDyUnconsumed consumeY = $consumeY type = $type")
            consumed[1] = consumeY
        }
        // Reset because the same buffer may hold values from a previous dispatch. The parent's
        // share is then added to consumed[1].
        mScrollConsumed[1] = 0
        dispatchNestedScroll(dxConsumed, newDyConsumed, dxUnconsumed, newDyUnconsumed, mScrollOffset,
            type, mScrollConsumed)
        consumed[1] = consumed[1] + mScrollConsumed[1]
    }

    /**
     * Every self-scroll passes through here, including scrollBy. The y value is clamped to
     * 0..mFirstChildHeight, so the header can be hidden at most fully, and content beyond it never
     * scrolls this layout.
     */
    override fun scrollTo(x: Int, y: Int) {
        var targetY = y
        targetY = max(targetY, 0)
        targetY = Math.min(targetY, mFirstChildHeight)
        super.scrollTo(x, targetY)
    }

    private fun initVelocityTrackerIfNotExist() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    private fun recycleVelocityTracker() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnableScrolled || mScrollMode == ScrollMode.NO_SCROLL) {
            return super.onTouchEvent(event)
        }
        LogUtils.loge(TAG, "onTouchEvent ${EventManager.getActionName(event.action)}")
        initVelocityTrackerIfNotExist()
        // A copy is used so that the offset added for the velocity tracker does not change the
        // event that the rest of the method reads.
        val vtev = MotionEvent.obtain(event)
        vtev.offsetLocation(0f, mNestScrollOffset)
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch during a fling stops it and ends the non-touch nested scroll, so the
                // finger takes over.
                if (!mScroller.isFinished) {
                    abortAnimatedScroll()
                }
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                //第一次按住的时候记录下触点的y坐标
                mLastMotionY = event.y.toInt()
                mDownX = event.x
                mDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y.toInt()
                //（本次事件y坐标 - 上一次事件y坐标） > TouchSlop时：就绪可以滑动状态
                var deltaY = mLastMotionY - y

                if (!isDragging && abs(deltaY) > mTouchSlop) {
                    val parent = parent
                    // Stops ancestors from intercepting the rest of the gesture once this layout
                    // starts dragging.
                    parent?.requestDisallowInterceptTouchEvent(true);
                    isDragging = true
                    //开始拖动时扣除TouchSlop，避免起始位置跳动
                    if (deltaY > 0) {
                        deltaY -= mTouchSlop

                    } else {
                        deltaY += mTouchSlop
                    }
                    LogUtils.loge(TAG, "----------start Dragging ---------")
                }
                LogUtils.loge(TAG, "start dy = $y deltaY = $deltaY consume = ${mScrollConsumed[1]}")
                if (isDragging) {
                    mScrollConsumed[1] = 0
                    LogUtils.loge(TAG, "----------start dispatchNestedPreScroll ---------")
                    // Type 0 is the touch type. The parent's share is removed before this layout
                    // scrolls itself.
                    if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset, 0)) {
                        deltaY -= mScrollConsumed[1]

                    }
                    //由于嵌套滑动过程中view会一直发生偏移，所以需要记录SCROLL偏移量
                    mNestScrollOffset += mScrollOffset[1]
                    // Subtracting the window offset keeps the next delta relative to the content,
                    // even though the parent has moved this view.
                    mLastMotionY = y - mScrollOffset[1]
                    LogUtils.loge(TAG, "dy = $y deltaY = $deltaY consume = ${mScrollConsumed[1]}")
                    LogUtils.loge(TAG, "----------start scrollSelf ---------")
                    val beforeY = scrollY
                    scrollBy(0, deltaY)
                    val consumeY = scrollY - beforeY
                    deltaY -= consumeY

                    LogUtils.loge(TAG, "dy = $y deltaY = $deltaY consume = $consumeY")
                    if (deltaY != 0) {
                        LogUtils.loge(TAG, "----------start dispatchNestedScroll ---------")
                        val before = mScrollConsumed[1]
                        mScrollConsumed[1] = 0
                        // Reports the parent's pre-scroll share plus this layout's share as
                        // consumed, and offers the rest as unconsumed.
                        dispatchNestedScroll(0, before + consumeY, 0, deltaY, mScrollOffset,
                            ViewCompat.TYPE_TOUCH, mScrollConsumed)
                        mLastMotionY -= mScrollOffset[1]
                        mNestScrollOffset += mScrollOffset[1]
                        LogUtils.loge(TAG,
                            "dy = $y deltaY = $deltaY consume = ${mScrollConsumed[1]}")
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                mVelocityTracker?.run {
                    // Units of 1000 give pixels per second, capped at the system maximum fling
                    // speed.
                    computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                    val yVelocity = getYVelocity()
                    if (abs(yVelocity) >= mMinFlingVelocity) {
                        LogUtils.loge(TAG, "----------start fling ---------")
                        // The velocity is negated to get the scroll direction: a finger moving up
                        // gives negative velocity and positive scrolling. This layout flings
                        // itself only if the parent does not claim the pre-fling.
                        if (!dispatchNestedPreFling(0f, -yVelocity)) {
                            dispatchNestedFling(0f, -yVelocity, true)
                            fling(-yVelocity)
                        }
                    }
                }
                endDrag()
            }
            // Cancel ends the drag without any fling.
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        // After ACTION_UP or ACTION_CANCEL the tracker has already been released, so the move is
        // not recorded.
        mVelocityTracker?.addMovement(vtev)
        vtev.recycle()
        // Every event is reported as handled in this mode, so this layout keeps the whole gesture.
        return true
    }

    /**
     * The fling starts at the current scrollY with open y bounds, and a non-touch nested scroll is
     * begun so that the frames can be shared with the parent.
     */
    private fun fling(velocityY: Float) {
        mLastScrollY = scrollY
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        mScroller.fling(
            0, scrollY,
            0, velocityY.toInt(),
            0, 0,
            Int.MIN_VALUE, Int.MAX_VALUE)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Runs each animation frame while the fling is active, and keeps re-posting itself until the
     * fling is aborted.
     */
    override fun computeScroll() {
        if (mScroller.isFinished) {
            LogUtils.loge(TAG, "scroll Finish")
            return
        }
        //传入的是total fling start y.
        mScroller.computeScrollOffset()
        val currY = mScroller.currY
        val deltY = currY - mLastScrollY
        mLastScrollY = currY
        LogUtils.loge(TAG, "computeScroll deltY = $deltY")
        mScrollConsumed[1] = 0
        LogUtils.loge(TAG, "------start nestscroll filing deltY = $deltY")
        // The order of sharing is the same as for touch: the parent first, then this layout, then
        // the scroll child or the parent again.
        dispatchNestedPreScroll(0, deltY, mScrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
        val unConsume = deltY - mScrollConsumed[1]
        LogUtils.loge(TAG, "------start scrollSelf filing deltY = $unConsume")
        val beforeY = scrollY
        scrollBy(0, unConsume)
        val consumed = scrollY - beforeY
        //消耗到自己的scroll上之后自己剩余的值
        var selfLeft = unConsume - consumed
        // Example: delta 30, parent takes 0, and scrollY is 210 of a 220 header. This layout takes
        // 10, and the remaining 20 goes to the IScrollChild view if it can still scroll down its
        // content.
        if (selfLeft > 0) {
            mIScrollChild?.getScrollChildView()?.run {
                if (canScrollVertically(1)) {
                    scrollBy(0, selfLeft)
                    selfLeft = 0
                }
            }
        }
        LogUtils.loge(TAG, "------start dispatchNestedScroll filing deltY = ${unConsume - consumed}")
        if (selfLeft != 0) {
            mScrollConsumed[1] = 0
            dispatchNestedScroll(0, consumed + mScrollConsumed[1], 0, selfLeft,
                null, ViewCompat.TYPE_NON_TOUCH, mScrollConsumed)
            selfLeft -= mScrollConsumed[1]
            LogUtils.loge(TAG,"dispatchNestedScroll filing mScrollConsumed ${mScrollConsumed[1]}")
        }
        // Any distance that nobody consumed, or the natural end of the fling, ends the fling and
        // the non-touch nested scroll.
        if (selfLeft != 0 || mScroller.isFinished) {
            abortAnimatedScroll()
        }

        ViewCompat.postInvalidateOnAnimation(this)
    }

    var mDownX: Float = 0.toFloat()
    var mDownY: Float = 0.toFloat()

    /**
     * Called on up and cancel. It clears the drag state, ends the touch nested scroll and releases
     * the tracker.
     */
    private fun endDrag() {
        isDragging = false
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
        recycleVelocityTracker()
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

    override fun dispatchNestedScroll(dxConsumed: Int,
                                      dyConsumed: Int,
                                      dxUnconsumed: Int,
                                      dyUnconsumed: Int,
                                      offsetInWindow: IntArray?,
                                      type: Int): Boolean {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray) {
        mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }


    override fun onDetachedFromWindow() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
        super.onDetachedFromWindow()
    }

    /**
     * After the normal pass, the first child is measured again. It gets an exact height if its
     * layout height is positive, and otherwise is left unconstrained, so match_parent also gets
     * its natural height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mScrollMode == ScrollMode.NO_SCROLL) {
            return
        }
        val width = measuredWidth
        val height = measuredHeight
//        计算第一个子View的高度
        if (childCount > 1) {
            val firstChild = getChildAt(0)
            val layoutParams = firstChild.layoutParams
            firstChild.measure(widthMeasureSpec,
                if (layoutParams.height > 0) View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            var childLeftMargin = 0
            if (layoutParams is LinearLayout.LayoutParams) {
                val childLinearParams = layoutParams
                childLeftMargin = childLinearParams.topMargin + childLinearParams.bottomMargin
            }
            // Adds the top and bottom margins. For example, a child 200 tall with margins of 10
            // and 10 gives 220.
            mFirstChildHeight = firstChild.measuredHeight + childLeftMargin
        }

        // Children are laid out in height plus header height, for example 800 + 220 = 1020. The
        // layout itself then reports the original 800, so scrolling by 220 hides the header and
        // fills the view with the rest.
        super.onMeasure(widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(mFirstChildHeight + height, View.MeasureSpec.EXACTLY))
        setMeasuredDimension(width, height)
    }

    /**
     * Reports true whenever the layout is scrolled at all, whatever the direction. Otherwise it
     * defers to the last nested target.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        var canScrollVertically = false
        val offsetVertical = computeVerticalScrollOffset()
        canScrollVertically = offsetVertical != 0 || mScrollingChild?.canScrollVertically(direction) == true
        LogUtils.loge(TAG, "result $canScrollVertically offset $offsetVertical ${mScrollingChild?.canScrollVertically(direction)}")
        return canScrollVertically
    }

    /**
     * Stops the fling and ends the non-touch nested scroll. It is used on a new touch and when the
     * fling runs out of distance or time.
     */
    private fun abortAnimatedScroll() {
        mScroller.abortAnimation()
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    /**
     * Supplies the view that receives upward scroll which this layout cannot take, during flings
     * and scrollByFiling.
     */
    interface IScrollChild {
        fun getScrollChildView(): View?
    }

    var mIScrollChild: IScrollChild? = null

    /**
     * 折叠第一个子View
     */
    fun collapsed() {
        // Scrolls the remaining distance needed to hide the header completely. If scrollY is
        // already past it, the scroll is by 0.
        val y = mFirstChildHeight - scrollY
        scrollBy(0, if (y < 0) 0 else y)
    }

    /**
     * desc repeats the mode's rule as text. Behavior is chosen by comparing the enum value itself.
     */
    enum class ScrollMode(val desc: String) {
        /**
         * 向上滚动首先让父滚动组件消费距离,然后自身消费距离，最后子滚动部件消费距离
         * 向下滚动子滚动组件消费距离，然后自身消费距离，最后父滚动部件消费距离
         */
        NORMAL("向上滚动首先让父滚动组件消费距离,然后自身消费距离，最后子滚动部件消费距离向下滚动子滚动组件消费距离，然后自身消费距离，最后父滚动部件消费距离"),
        /**
         * 向上滚动首先让父滚动组件消费距离,然后自身消费距离，最后子滚动部件消费距离
         * 向下滚动自身消费距离，然后子滚动组件消费距离，最后父滚动部件消费距离
         */
        SCROLL_DOWN_PRIORITY("向上滚动首先让父滚动组件消费距离,然后自身消费距离，最后子滚动部件消费距离向下滚动自身消费距离，然后子滚动组件消费距离，最后父滚动部件消费距离"),
        /**
         * 不做任何处理，只转发滑动距离
         */
        NO_SCROLL("不做任何处理，只转发滑动距离")
    }

}
