/*
 * Keeps references to the host activity, an anchor view, two expandable views (the second
 * optional) and a dimming background view, plus slots for a PopupWindow and a HomeGroupAdapter.
 * Its private helpers fade the background in after making it visible, and fade it out before
 * hiding it.
 */
package com.talravel.aidata.popupwindow

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import com.talravel.aidata.adapter.HomeGroupAdapter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AnimationUtil

/**
 * 我的团队下拉框
 */
@SuppressLint("InflateParams")
class TeamGroupWindow (private var mActivity: HomeShopActivity,
                              private var mShowAtVIew: View,private var mMarginTop:Int = 0,
                              private var mMarginLeft:Int = 0,
                              private var mDownView:View,
                              private var mDownView2:View? = null,
                              private var mBgView: View, private var onPopHide: () -> Unit) {

    private var mGroupWindow: PopupWindow? = null

    private var mGroupAdapter: HomeGroupAdapter? = null


    /**
     * 展开pop的时候 背景渐显渐现动画
     */
    private fun openWindowAlpha() {
        // Each call builds a fresh animation from the activity, so calls never share animation
        // state.
        val mAnimation = AnimationUtil.alphaShowAnimation(mActivity)
        // Made visible first; starting an animation on a GONE view would show nothing.
        mBgView.visibility = View.VISIBLE
        mBgView.startAnimation(mAnimation)
    }

    /**
     * 隐藏pop的时候的动画
     */
    private fun closeWindowAlpha() {
        val mAnimation = AnimationUtil.alphaHideAnimation(mActivity)
        // The listener exists only so that hiding waits for the fade-out to end.
        mAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // GONE is set here rather than before the animation so the fade-out stays visible
                // until it finishes.
                mBgView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mBgView.startAnimation(mAnimation)
    }

    fun showGroupPopWindow(result : MutableList<GroupTypeBean>){

    }

}
