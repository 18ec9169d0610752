/*
 * Fades the recommend-shop subtitle and moves it with the AppBarLayout it depends on as the bar
 * collapses. The collapsing height is measured once, on the first change.
 */
package com.talravel.aidata.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

import kotlin.math.abs

class RecommendShopTitleBehavior(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {
    //最大滑动高度
    var mMaxHeight = 0
    var mActionBarHeight = 0
    /**
     * Set after the first measurement, so later changes reuse mMaxHeight.
     */
    var mIsLoaded = false
    var mContext: Context? = null

    init {
        mContext = context
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val y = dependency.y
        if (!mIsLoaded) {
            getInitViewLayout(dependency, child)
        }

        child.findViewById<TextView>(R.id.tvRecommendSubTitle).translationY = y
        // The fade spans one seventh of the collapsible height. With mMaxHeight 700 the divisor is
        // 100, so y = -50 gives alpha 0.5, and from y = -100 the subtitle is GONE, giving up its
        // layout space instead of staying INVISIBLE.
        val v = abs(y) / (mMaxHeight / 7)
        child.findViewById<TextView>(R.id.tvRecommendSubTitle).alpha = 1 - v
        if (v >= 1) {
            child.findViewById<TextView>(R.id.tvRecommendSubTitle).visibility = View.GONE
        } else {
            child.findViewById<TextView>(R.id.tvRecommendSubTitle).visibility = View.VISIBLE
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun getInitViewLayout(dependency: View, child: View) {
        mActionBarHeight = AppUtils.dp2px(50f)
        //目标布局高度
        mMaxHeight = dependency.findViewById<CollapsingToolbarLayout>(R.id.cltRecommendShop).height - mActionBarHeight
        mIsLoaded = true
    }

}
