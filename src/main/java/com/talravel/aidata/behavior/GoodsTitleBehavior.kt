/*
 * Makes a view follow an AppBarLayout and fade out as the bar scrolls up. On the first dependency
 * change it measures the scroll range once. On each change it shifts the child by the bar's y and
 * lowers its alpha to match, then hides the child at the end.
 */
package com.talravel.aidata.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class GoodsTitleBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    var mContext: Context? = context

    var mIsLoaded = false//判断是否是第一次
    var mActionBarHeight = 0//toolbar高度

    /**
     * Height of the cltGoods collapsing layout minus the 50dp toolbar height. It is measured once
     * and never updated.
     */
    var mMaxHeight = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        //dependency是滑动控件的一个兄弟控件
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val distance = dependency.y//AppbarLayout的Y变化

        if (!mIsLoaded) {
            getInitViewLayout(dependency, child)
        }

        child.translationY = distance
        // The fade ends after a seventh of the range, and the divisor uses integer division. With
        // mMaxHeight 700 the divisor is 100: y -50 gives alpha 0.5, and y -100 gives rate 1, so
        // the view is GONE.
        val rate = Math.abs(distance) / (mMaxHeight/7)
        child.alpha = 1 - rate
        if (rate >= 1) {
            child.visibility = View.GONE
        } else {
            child.visibility = View.VISIBLE
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun getInitViewLayout(dependency: View, child: View) {
        var actionBarSize = AppUtils.dp2px(50f)//默认高度

        mActionBarHeight = actionBarSize
        mMaxHeight = dependency.findViewById<CollapsingToolbarLayout>(R.id.cltGoods).height - mActionBarHeight//最大范围高度

        mIsLoaded = true
    }

}
