/*
 * A CoordinatorLayout that scrolls itself vertically between 0 and its height minus the bottom
 * peek height, sharing nested scroll distances between the top view and the bottom view it finds
 * by id after inflation. onFinishInflate finds both views and calls updateLayout, which takes the
 * peek height from the bottom view's BottomSheetBehavior and sets the top view's bottom margin.
 * onSizeChanged then fixes the scroll limit. Drags and flings from inside either view pass through
 * scrollSelf, which clamps them to that range. State changes from scrolling and from the sheet go
 * into mState and are reported to the listener.
 */
package com.talravel.aidata.widget.nest_scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.utils.AppUtils

/**
 * 自定义CoordinatorLayoutExt可滑动view包含两个view 顶部的和底部的
 */
class TopBottomCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * Called from scrollTo and from both sheet callbacks; with no listener, those changes only
     * update mState.
     */
    var mOnStateChangeListener: OnStateChangeListener? = null
    val TAG = "CoordinatorLayoutExt"
    val TAG2 = "CoordinatorLayoutExt-TEST"

    interface OnStateChangeListener {
        fun onChanged(state: State)
    }

    //底部默认露出的高度
    private var mPeekHeight = AppUtils.dp2px(100f)

    enum class State {
        EXPAND, //展开
        SHRINK, //收缩
        DRAGGING //拖动中
    }

    /**
     * Written both by scrollTo and by the sheet callback, so it holds whichever of the two
     * reported last.
     */
    var mState: State = State.SHRINK

    /**
     * Subtracted from the peek height when the top view's bottom margin is set.
     */
    private var mTopViewExtraHeight = 0f

    init {
        //获取自定义属性
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.TopBottomCoordinatorLayout)
        a?.let {
            // Index 0 of the styleable, defaulting to 0, which makes the top view's bottom margin
            // equal to the whole peek height.
            mTopViewExtraHeight = it.getDimension(0, 0f)
            it.recycle()
        }
    }

    //可以滚动的像素值
    private var mMaxScrollY = 0

    private lateinit var mScrollBottomView: View//底部滚动的view

    private lateinit var mScrollTopView: View//顶部滚动的view

    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null


    /**
     * 是否可以运动
     */
    private var mEnableScroll = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views are lateinit, so setEnableScroll and the nested scroll callbacks must not run
        // before this point.
        mScrollTopView = findViewById(R.id.mScrollTopView)
        mScrollBottomView = findViewById(R.id.mScrollBottomView)
        mEnableScroll = mScrollTopView.visibility == View.VISIBLE && mScrollBottomView.visibility == View.VISIBLE
        updateLayout()
    }

    private fun updateLayout() {
        val lp = mScrollBottomView.layoutParams

        (lp as? LayoutParams)?.behavior?.let {
            (it as? BottomSheetBehavior<*>)?.also { behavior ->
                mPeekHeight = behavior.peekHeight
                // The behavior's peek height replaces the dp default, and onSizeChanged later uses
                // it for the scroll limit.
                mBottomSheetBehavior = behavior
                behavior.addBottomSheetCallback(BottomSheetCallbackImp())
            }
        }
        (mScrollTopView.layoutParams as? MarginLayoutParams)?.also {
            if (mEnableScroll) {
                // Example: peek 300px and extra 40px give a 260px margin, so the top view ends
                // 260px above the bottom edge.
                it.bottomMargin = (mPeekHeight - mTopViewExtraHeight).toInt()
            } else {
                it.bottomMargin = 0
            }
        }
    }

    fun setEnableScroll(enableScroll: Boolean) {
        mEnableScroll = enableScroll
        updateLayout()
        // The margin change only shows after a new layout pass.
        requestLayout()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: height 2000px and peek 300px give a limit of 1700. It is only recomputed when
        // the size changes.
        mMaxScrollY = height - mPeekHeight//底部的打开距离
    }


    /**
     * Returning true accepts every axis. The super call still lets child behaviors start, but its
     * result is ignored.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (!mEnableScroll) {
            return false
        }
        super.onStartNestedScroll(child, target, axes, type)
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        KhLog.e("${TAG}  scrollY $scrollY  maxScrollY = $mMaxScrollY dy = $dy $target")
        // While this layout is unscrolled, gestures from the bottom view go to super, so the
        // BottomSheetBehavior handles them and this layout's own scroll stays at 0.
        if (scrollY == 0) {
            if (isChildOrSelf(mScrollBottomView, target)) {
                kotlin.run {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                    KhLog.e("${TAG}  behavior process $dy ${consumed[1]}")
                }
                return
            }
        }
        if (type == ViewCompat.TYPE_TOUCH) {
            //手指触摸的时候
            if (isChildOrSelf(mScrollTopView, target)) {
                // An upward drag on the top view moves this layout only after the inner view has
                // reached the end of its content.
                if (dy > 0 && !target.canScrollVertically(1)) {// 向上滑动
                    val cSpace = scrollSelf(dy)
                    consumed[1] = cSpace
                } else {// 向下滚动
                    // A downward drag on the top view first pulls this layout back toward 0,
                    // before the inner view gets any of it.
                    if (dy < 0 && canScroll(dy)) {
                        val cSpace = scrollSelf(dy)
                        consumed[1] = cSpace
                    }
                }
            } else if (isChildOrSelf(mScrollBottomView, target)) {
                // An upward drag from the bottom view moves this layout first, until the limit is
                // reached.
                if (dy > 0 && canScroll(dy)) {
                    val cSpace = scrollSelf(dy)
                    consumed[1] = cSpace
                } else if (dy < 0 && !target.canScrollVertically(-1) && canScroll(dy)) {
                    val cSpace = scrollSelf(dy)
                    consumed[1] = cSpace
                }
            }
            KhLog.e("${TAG} dy = $dy  consume = ${consumed[1]}")

        } else {//自动滚动回弹的时候
            // During a fling, the top view may only pull this layout down and the bottom view may
            // only push it up.
            if (isChildOrSelf(mScrollTopView, target)) {
                if (dy < 0 && canScroll(dy)) {
                    val cSpace = scrollSelf(dy)
                    consumed[1] = cSpace
                }
            } else if (isChildOrSelf(mScrollBottomView, target)) {
                if (dy > 0 && canScroll(dy)) {
                    val cSpace = scrollSelf(dy)
                    consumed[1] = cSpace
                }
            }
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        //只处理惯性滚动
        if (type != ViewCompat.TYPE_NON_TOUCH) return
        // Only fling leftovers are handled here. Touch scrolling is settled in onNestedPreScroll.
        if (isChildOrSelf(mScrollTopView, target)) {
            if (dyUnconsumed > 0) {// 顶部子view滑不动了
                if (!target.canScrollVertically(1)) {
                    val cSpace = scrollSelf(dyUnconsumed)
                    consumed[1] += cSpace
                    // Example: 500 left over, and this layout takes 200 before reaching its limit,
                    // so the bottom inner view scrolls the other 300.
                    if (cSpace < dyUnconsumed) {
                        val dy = dyUnconsumed - cSpace
                        //如果父view已经滚动到头，多余的要分发给底部的view
                        getTargetViewInBottomView()?.also {
                            it.scrollBy(0, dy)
                            consumed[1] += dy
                        }
                    }
                }
            }
        } else if (isChildOrSelf(mScrollBottomView, target)) {
            if (dyUnconsumed < 0) {//底部view向下滑动还有剩余距离
                if (!target.canScrollVertically(-1)) {//顶部滑到头了
                    var cSpaceTemp = 0
                    if (canScroll(dyUnconsumed)) {
                        val cSpace = scrollSelf(dyUnconsumed)
                        cSpaceTemp = cSpace
                        consumed[1] += cSpace
                    }
                    // The values are negative here. Example: -500 left over and -200 taken gives
                    // -300 for the top inner view. If canScroll refused, nothing was taken, so the
                    // full -500 goes on.
                    if (cSpaceTemp > dyUnconsumed) {
                        val dy = dyUnconsumed - cSpaceTemp
                        getTargetViewInTopView()?.also {
                            it.scrollBy(0, dy)
                            consumed[1] += dy
                        }
                    }

                }
            }
        }
    }

    private var mOnGetTargetViewAbility: OnGetTargetViewAbility? = null

    //获取底部view中可以滚动的view
    private fun getTargetViewInBottomView(): View? {
        return mOnGetTargetViewAbility?.scrollViewInBottomView
    }

    //获取顶部view中可以滚动的view
    private fun getTargetViewInTopView(): View? {
        return mOnGetTargetViewAbility?.scrollViewInTopView
    }

    interface OnGetTargetViewAbility {
        val scrollViewInBottomView: View?
        val scrollViewInTopView: View?
    }


    //scroll self dy > 0 向上滑动 dy < 0 向下滑动
    private fun scrollSelf(sy: Int): Int {
        //判断自身是否已经达到 scrollY范围最大值 如果滚动到0 就不让滚动了
        var dy = sy
        // Once outside 0..mMaxScrollY, it moves nothing and reports 0 consumed.
        if (scrollY > mMaxScrollY || scrollY < 0) {
            return 0
        }
        // Example: scrollY 1600, limit 1700 and dy 300 give dy 100. The clamped value is returned
        // so callers report only what was actually moved.
        if (scrollY + dy > mMaxScrollY) {
            dy = mMaxScrollY - scrollY
        } else if (scrollY + dy < 0) {
            dy = -scrollY
        }
        scrollBy(0, dy)
        return dy
    }


    /**
     * 判断target 是否是 targetView的子view或者targetView本身
     */
    private fun isChildOrSelf(targetView: View, target: View?): Boolean {
        if (targetView == target) {
            return true
        }
        var currentTarget: View? = target
        // Climbs through the parents and stops at this layout or at targetView. The result is true
        // only when the climb ended on targetView, so a null target gives false.
        while (currentTarget?.parent is View) {
            currentTarget = currentTarget.parent as View
            if (currentTarget === this || currentTarget === targetView) break
        }
        return currentTarget === targetView
    }


    //判断是否滚动 滚动一定的值后 如果dy<0代表 需要将顶部变为可见 dy> 0 代表需要将底部 变为可见
    private fun canScroll(dy: Int): Boolean {
        // 滚动顶部，判断顶部的滚动情况
        val topVisible = dy > 0
        // Upward scrolling is allowed below the limit and downward scrolling above 0. For example,
        // scrollY 0 with dy -10 gives false.
        if (topVisible && scrollY >= 0 && scrollY < mMaxScrollY) {
            return true
        } else if (!topVisible && scrollY > 0 && scrollY <= mMaxScrollY) {
            return true
        }
        return false
    }

    //展开
    fun expand() {
        // Scrolls by the remaining distance to the limit, and never downward. The scroll goes
        // through scrollTo, so the state ends up as EXPAND.
        var dis = mMaxScrollY - scrollY
        if (dis < 0) {
            dis = 0
        }
        scrollBy(0, dis)
    }

    inner class BottomSheetCallbackImp : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every sheet state other than expanded or collapsed, such as settling or hidden,
            // counts as DRAGGING.
            mState = when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> State.EXPAND
                BottomSheetBehavior.STATE_COLLAPSED -> State.SHRINK
                else -> State.DRAGGING
            }
            mOnStateChangeListener?.onChanged(mState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // A negative offset leaves mState as it was, but the listener is still notified.
            if (slideOffset == 1f) {
                mState = State.EXPAND
            } else if (slideOffset > 0f) {
                mState = State.DRAGGING
            } else if (slideOffset == 0f) {
                mState = State.SHRINK
            }
            mOnStateChangeListener?.onChanged(mState)
        }

    }

    /**
     * scrollBy ends up here, so every scroll of this layout sets the state and notifies the
     * listener. Only an exact match with the limit counts as EXPAND.
     */
    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        if (y == mMaxScrollY) {
            mState = State.EXPAND
        } else if (y == 0) {
            mState = State.SHRINK
        } else {
            mState = State.DRAGGING
        }
        mOnStateChangeListener?.onChanged(mState)
    }

    /**
     * 滚动到默认最小位置
     */
    fun resetState() {
        // Goes through scrollTo, so the state becomes SHRINK and the listener hears of it before
        // the relayout.
        scrollTo(0, 0)
        requestLayout()
    }

}
