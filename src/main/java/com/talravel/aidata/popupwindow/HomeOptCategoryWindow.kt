/*
 * Shows a dropdown list of CategoryBean entries in a PopupWindow anchored to a given view, and
 * dims a background view and expands a down view while it is open. The window and its
 * OptCategoryAdapter are built on the first showPopWindow call and reused afterwards, with only
 * the selected id refreshed. Picking a different category reports it through onPopHide before
 * dismissing, and every dismissal collapses the down view and fades the background out.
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
import com.talravel.aidata.adapter.OptCategoryAdapter
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

typealias OnDialogHideListener = (CategoryBean) -> Unit;


class HomeOptCategoryWindow(
    private val mActivity: Activity,
    private val mShowAtVIew: View,
    private val mMargin: Int = 0,
    private val mDownView: View,
    private val mDatas: ArrayList<CategoryBean>,
    private val mBgView: View,
    private val onPopHide: OnDialogHideListener,
) {

    private var mCategoryAdapter: OptCategoryAdapter? = null
    private var mWindow: PopupWindow? = null

    /**
     * Replaced on every showPopWindow call, and read by the item click handler to decide whether a
     * pick is reported.
     */
    private var mSelectedId = "";

    private fun openWindowAlpha() {
        val showAlphaAnim = AnimationUtil.alphaShowAnimation(mActivity)
        mBgView.visibility = View.VISIBLE
        mBgView.startAnimation(showAlphaAnim)
    }

    /**
     * mBgView is marked GONE only when the animation ends, so the fade stays visible before the
     * view leaves the layout.
     */
    private fun closeWindowAlpha() {
        val hideAlphaAnim = AnimationUtil.alphaHideAnimation(mActivity)
        hideAlphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBgView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mBgView.startAnimation(hideAlphaAnim)
    }

    fun showPopWindow(selectedId: String) {
        mSelectedId = selectedId
        // mDatas is handed to the adapter only here, on the first call, so later changes to the
        // list are not pushed again by this class.
        if (mWindow == null) {
            val view = mActivity.layoutInflater.inflate(R.layout.popwindow_goods_group_list, null)
            view.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).layoutManager =
                LinearLayoutManager(mActivity)
            mCategoryAdapter = OptCategoryAdapter(R.layout.item_home_group, mSelectedId)
            val itemDecoration = RecyclerItemDecoration(3, AppUtils.dp2px(1f))
            view.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).adapter = mCategoryAdapter
            mCategoryAdapter?.setOnItemClickListener { adapter, _, position ->
                val categoryBean = adapter.data[position] as CategoryBean
                // Picking the current category again just closes the window. An entry whose first
                // is null never matches the non-null id, so it is always reported.
                if (categoryBean.first?.id == mSelectedId) {
                    mWindow?.dismiss()
                } else {
                    onPopHide(categoryBean)
                    mWindow?.dismiss()
                }
            }
            view.findViewById<MaxHeightRecyclerView>(R.id.rvGroup).addItemDecoration(itemDecoration)
            mCategoryAdapter?.setNewData(mDatas)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Runs for every dismissal, whether it comes from an item click or from an outside
            // touch, which is enabled below.
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(mDownView)
                closeWindowAlpha()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        } else {
            // On reuse, the existing adapter gets the new id instead of being rebuilt.
            mCategoryAdapter?.selectedId(selectedId)
        }
        AnimationUtil.animateExpand(mDownView)
        // mMargin is the vertical offset from the top.
        mWindow?.showAtLocation(mShowAtVIew, Gravity.TOP, 0, mMargin)
        openWindowAlpha()
    }
}
