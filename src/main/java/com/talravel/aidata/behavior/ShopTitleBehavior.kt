/*
 * Moves, shrinks and fades parts of the child as the app bar it depends on scrolls, each change
 * linear in the app bar's y offset. On the first change, and again after resetTitle,
 * getInitViewLayout measures the views and stores per-pixel ratios. Every later call multiplies
 * those ratios by the current offset.
 */
package com.talravel.aidata.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

/**
 * The Context and AttributeSet constructor lets the behavior be set from layout XML.
 */
class ShopTitleBehavior(var mContext: Context, attributeSet: AttributeSet) : CoordinatorLayout.Behavior<View>(mContext, attributeSet) {

    var mIsLoaded = false//是否初始化高度操作
    var mActionBarHeight = 0//ActionBar的高度
    var mTvTipsHeight = 0//tv_monitor_tips的Top

    var mOldTitleLeft = 0//早期 Title的Left
    var mOldTitleTop = 0//早期 Title的Top
    var mOldTitleRight = 0//早期 Title的Right

    var mHsHeight = 0
    /**
     * Collapsing toolbar height minus the 50dp action bar height; every ratio divides by it.
     */
    var mMaxHeight = 0//总的可滚动高度
    var mDiffLeft = 0f//左边的位移比例
    var mDiffTop = 0f//Y方向的位移比例
    var mDiffTextSize = 0f//TextSize大小变化比例

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) =
            dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // At y = 0 ll_title stays where it was laid out; at y = -mMaxHeight it is shifted by xMove
        // and onto the action title's top.
        val totalScrollRange = dependency.y
        if (!mIsLoaded) {
            getInitViewLayout(dependency, child)// 获取视图的初始位置和高度
        }

        //目标View位移动画，向左移动
        val targetLeft = -(mDiffLeft * totalScrollRange)
        child.findViewById<LinearLayout>(R.id.ll_title).translationX = targetLeft

        //目标View位移动画，向上移动
        val targetTop = mDiffTop * totalScrollRange
        child.findViewById<LinearLayout>(R.id.ll_title).translationY = targetTop

        // mDiffTextSize is 6 / mMaxHeight, so the text goes from 24 at offset 0 down to 18 at
        // -mMaxHeight.
        val targetTextSize = mDiffTextSize * totalScrollRange + 24
        child.findViewById<TextView>(R.id.tv_group_title).textSize = targetTextSize

        child.findViewById<TextView>(R.id.tv_monitor_tips).translationY = totalScrollRange


        // mMaxHeight / 7 is integer division: with mMaxHeight 700 the tips fade out over the first
        // 100 px, so alpha is 0.5 at y = -50 and the view is hidden from y = -100 on.
        var percentage = Math.abs(totalScrollRange) / (mMaxHeight / 7)
        child.findViewById<TextView>(R.id.tv_monitor_tips).alpha = 1 - percentage

        if (percentage >= 1) {
            child.findViewById<TextView>(R.id.tv_monitor_tips).visibility = View.GONE
        } else {
            child.findViewById<TextView>(R.id.tv_monitor_tips).visibility = View.VISIBLE
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun getInitViewLayout(dependency: View, child: View) {
        mActionBarHeight = AppUtils.dp2px(50f)

        mTvTipsHeight = child.findViewById<TextView>(R.id.tv_monitor_tips).top

        mMaxHeight = dependency.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).height - mActionBarHeight
        val actionTitleLeft = dependency.findViewById<LinearLayout>(R.id.ll_action_title).left
        val actionTitleTop = dependency.findViewById<LinearLayout>(R.id.ll_action_title).top

        mOldTitleLeft = child.findViewById<LinearLayout>(R.id.ll_title).left
        mOldTitleTop = child.findViewById<LinearLayout>(R.id.ll_title).top
        mOldTitleRight = child.findViewById<LinearLayout>(R.id.ll_title).right

        // Example: title left 40 and action title left 160 give xMove 120; with mMaxHeight 600,
        // mDiffLeft is 0.2 and y = -300 gives translationX 60.
        val xMove = actionTitleLeft - mOldTitleLeft
        val yMove = mOldTitleTop - actionTitleTop

        mDiffTextSize = 6f / mMaxHeight

        mDiffLeft = xMove.toFloat() / mMaxHeight
        mDiffTop = yMove.toFloat() / mMaxHeight

        mIsLoaded = true
    }

    /**
     * The next app bar change measures the views again and recomputes every ratio.
     */
    fun resetTitle() {
        mIsLoaded = false
    }
}
