/*
 * Shows a popup list of ChildrenBean categories at the top of the screen, offset down by mMargin,
 * while it expands mDownView and fades in mBgView. The PopupWindow and its adapter are built on
 * the first showPopWindow call and reused after that. Each call pushes the current selected name
 * and mDatas into the adapter. Every dismissal collapses mDownView and fades mBgView out. Picking
 * a category other than the selected one passes it to the callback before the popup closes.
 */
package com.talravel.aidata.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.FindOptCategoryAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 *  分类选择弹窗
 */
class FindOptCategoryWindow {
    private var mWindow: PopupWindow? = null
    private val mDownView: View
    private val mActivity: Activity
    private val mShowAtVIew: View
    private var onPopHide: (bean: ChildrenBean) -> Unit
    private val mMargin: Int
    /**
     * Read on each showPopWindow call, so assigning a new list before showing updates the items.
     */
    var mDatas: List<ChildrenBean>?
    private var mCategoryAdapter: FindOptCategoryAdapter? = null
    /**
     * The click listener reads this when a tap happens, so it holds the name passed to the latest
     * showPopWindow call.
     */
    private var mSelectedName: String = ""
    private val mBgView: View

    constructor(
        activity: Activity,
        showAtVIew: View,
        margin: Int = 0,
        downView: View, dataList: ArrayList<ChildrenBean>?,
        bgView: View,
        function: (bean: ChildrenBean) -> Unit
    ) {
        this.mActivity = activity
        this.mShowAtVIew = showAtVIew
        this.onPopHide = function
        this.mMargin = margin
        this.mDatas = dataList
        this.mBgView = bgView
        this.mDownView = downView
    }

    private fun openWindowAlpha() {
        val showAlphaAnimation = AnimationUtil.alphaShowAnimation(mActivity)
        mBgView.visibility = View.VISIBLE
        mBgView.startAnimation(showAlphaAnimation)
    }

    private fun closeWindowAlpha() {
        val collapseAlpha = AnimationUtil.alphaHideAnimation(mActivity)
        collapseAlpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The view is hidden only after the fade ends, so the fade-out stays visible.
                mBgView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mBgView.startAnimation(collapseAlpha)
    }

    /**
     * 显示弹窗
     */
    fun showPopWindow(selectedName: String) {
        mSelectedName = selectedName
        // This setup runs only once. Later calls skip it and reuse the same window, adapter and
        // decoration.
        if (mWindow == null) {
            val inflate: View = mActivity.layoutInflater.inflate(R.layout.popwindow_goods_group_list, null)
            inflate.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).layoutManager = LinearLayoutManager(mActivity)
            mCategoryAdapter = FindOptCategoryAdapter(R.layout.item_home_group, mSelectedName)
            val itemDecoration = RecyclerItemDecoration(3, AppUtils.dp2px(1f))

            inflate.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).adapter = mCategoryAdapter
            mCategoryAdapter?.setOnItemClickListener { adapter, view, position ->
                val entity = adapter.data[position] as ChildrenBean
                // Tapping the category that is already selected closes the popup without calling
                // onPopHide.
                if (entity.name == mSelectedName) {
                    mWindow?.dismiss()
                } else {
                    onPopHide(entity)
                    mWindow?.dismiss()
                }
            }
            // The decoration is added only here, in the one-time setup, because adding it on each
            // show would stack extra decorations.
            inflate.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).addItemDecoration(itemDecoration)
            mWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Runs on every dismissal, from an item tap or an outside touch. This way the collapse
            // and fade-out always undo the expand and fade-in done when showing.
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(mDownView)
                closeWindowAlpha()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        mCategoryAdapter?.setSelectName(mSelectedName)
        mCategoryAdapter?.setNewData(mDatas)
        /**动画*/
        AnimationUtil.animateExpand(mDownView)
        mWindow?.showAtLocation(mShowAtVIew, Gravity.TOP, 0, mMargin)
        openWindowAlpha()
    }

}
