/*
 * Drives a collapsing header from the AppBarLayout it depends on, using the bar's y (zero when
 * expanded, negative as it collapses). The count and update-time labels follow the bar and fade
 * out. The avatar shrinks and slides, and the title slides, toward the action-bar avatar and title
 * positions. Geometry is read once, on the first dependency change, and turned into per-pixel
 * rates that each later call multiplies by y.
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
import com.talravel.aidata.widget.RoundImageView

import kotlin.math.abs

class ModelGoodsHeaderBehavior(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {
    //最大滑动高度
    private var mMaxHeight = 0
    private var mImageWidth = 0
    private var mActionBarHeight = 0
    /**
     * Per-pixel rates, set in getInitViewLayout, for the change in avatar width, avatar top and
     * left, and title top and left for each pixel the bar moves.
     */
    private var mDiffWidth = 0f
    private var mDiffTop = 0f
    private var mDiffLeft = 0f
    private var mDiffTitleLeft = 0f
    private var mDiffTitleTop = 0f
    private var mActionWidth = 0
    private var mActionHeight = 0
    private var mActionTitleTop = 0
    private var mActionTitleLeft = 0
    private var mActionTop = 0
    private var mActionLeft = 0
    /**
     * Latch that makes the geometry be captured only once; later size changes are not re-read.
     */
    private var mIsLoaded = false
    private var mContext: Context? = null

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

        child.findViewById<TextView>(R.id.tvGoodsCount).translationY = y
        child.findViewById<TextView>(R.id.tvUpdateTime).translationY = y
        // The labels fade over the first quarter of the collapsible height. With mMaxHeight 600
        // the divisor is 150, so y = -75 gives alpha 0.5, and from y = -150 on they are invisible.
        val v = abs(y) / (mMaxHeight / 4)
        child.findViewById<TextView>(R.id.tvGoodsCount).alpha = 1 - v
        child.findViewById<TextView>(R.id.tvUpdateTime).alpha = 1 - v
        if (v >= 1) {
            child.findViewById<TextView>(R.id.tvGoodsCount).visibility = View.INVISIBLE
            child.findViewById<TextView>(R.id.tvUpdateTime).visibility = View.INVISIBLE
        } else {
            child.findViewById<TextView>(R.id.tvGoodsCount).visibility = View.VISIBLE
            child.findViewById<TextView>(R.id.tvUpdateTime).visibility = View.VISIBLE
        }


        val absOffset = abs(y)
        // The offset grows linearly with y. At y = -mMaxHeight the avatar has moved by the full
        // top and left distance to the action-bar avatar, and the title likewise to the action-bar
        // title.
        child.findViewById<RoundImageView>(R.id.ivAvatar).translationY = mDiffTop * y
        child.findViewById<RoundImageView>(R.id.ivAvatar).translationX = mDiffLeft * y
        child.findViewById<TextView>(R.id.tvModelTitle).translationX = mDiffTitleLeft * y
        child.findViewById<TextView>(R.id.tvModelTitle).translationY = mDiffTitleTop * y
        val layoutParams = child.findViewById<RoundImageView>(R.id.ivAvatar).layoutParams
        // At y = -mMaxHeight the size reaches the action-bar avatar width. For example, image 200,
        // action 80 and mMaxHeight 600 give a rate of 0.2, so 200 + 0.2 × -600 = 80.
        layoutParams.width = (mImageWidth + mDiffWidth * y).toInt()
        layoutParams.height = (mImageWidth + mDiffWidth * y).toInt()
        child.findViewById<RoundImageView>(R.id.ivAvatar).layoutParams = layoutParams
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun getInitViewLayout(dependency: View, child: View) {
        mActionBarHeight = AppUtils.dp2px(50f)
        mActionWidth = dependency.findViewById<View>(R.id.actionBarAvatar).width

        mActionTitleTop = dependency.findViewById<View>(R.id.actionBarTitle).top
        mActionTitleLeft = dependency.findViewById<View>(R.id.actionBarTitle).left

        mActionTop = dependency.findViewById<View>(R.id.actionBarAvatar).top
        mActionLeft = dependency.findViewById<View>(R.id.actionBarAvatar).left

        // The scroll range is the collapsing layout height minus a fixed 50dp bar height; every
        // rate below divides by it.
        mMaxHeight = dependency.findViewById<CollapsingToolbarLayout>(R.id.ctlShopDetail).height - mActionBarHeight
        // The starting size is the layout width rather than the measured width, and the same value
        // is used for the height.
        mImageWidth = child.findViewById<RoundImageView>(R.id.ivAvatar).layoutParams.width
        val titleTop = child.findViewById<TextView>(R.id.tvModelTitle).top
        val titleLeft = child.findViewById<TextView>(R.id.tvModelTitle).left

        val rIvTop = child.findViewById<RoundImageView>(R.id.ivAvatar).top
        val rIvLeft = child.findViewById<RoundImageView>(R.id.ivAvatar).left

        mDiffWidth = (mImageWidth - mActionWidth).toFloat() / mMaxHeight
        mDiffTop = (rIvTop - mActionTop).toFloat() / mMaxHeight.toFloat()
        mDiffLeft = (rIvLeft - mActionLeft).toFloat() / mMaxHeight.toFloat()

        mDiffTitleTop = (titleTop - mActionTitleTop).toFloat() / mMaxHeight.toFloat()
        mDiffTitleLeft = (titleLeft - mActionTitleLeft).toFloat() / mMaxHeight.toFloat()



        mIsLoaded = true
    }

}
