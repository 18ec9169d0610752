/*
 * Shows a one-level menu of strings in a popup placed below an anchor view. During initView the
 * callback fills a fresh list, and the list container is sized from the item count. A tapped
 * string is forwarded to the callback, and the popup then closes. configTopOffset places the menu
 * under the anchor with a 10dp right inset.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.widget

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.utils.AppUtils

class SimpleMenuPopupManager(context: Context, val callback: OnMenuPopupCallback) :
    BasePopupManager(context) {


    override fun getLayoutId(): Int {
        return R.layout.system_menu_list
    }

    override fun initView(contentView: View) {

        initRecyclerView(contentView.findViewById(R.id.mRvList))

    }

    /**
     * 用于配置顶部偏移量
     */
    override fun configTopOffset(parent: View) {
        val pos = IntArray(2)
        parent.getLocationOnScreen(pos)

        // Top padding is the anchor's screen y minus the status bar height plus the anchor height.
        // For example, 300 − 60 + 100 gives 240 px; the right padding is 10dp.
        mWindowContentView.findViewById<View>(R.id.clPopupMenu)
            .setPadding(0,
            pos[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height,DensityUtils.dip2px(context,10f),0)
    }

    private fun initRecyclerView(rv: RecyclerView) {
        val mAdapter = SystemMenuAdapter()
        val ll = LinearLayoutManager(context)
        rv.layoutManager = ll
        rv.adapter = mAdapter

        val mDataList = mutableListOf<String>()
        // The callback fills the list only once, here, before the height is computed from it.
        callback.onBindData(mDataList)

        val view = mWindowContentView.findViewById<View>(R.id.llListContainer)
        val mLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // Height is 15dp plus 50dp per item. For example, 3 items give 165dp in pixels, and an
        // empty list gives just 15dp.
        mLayoutParams.height = AppUtils.dp2px(15f) + mDataList.size * AppUtils.dp2px(50f)

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            item?.let {
                callback.onItemClickListener(it)
            }
            // Closes the popup even when getItem returns null and no callback is made.
            mWindow?.dismiss()
        }

        mAdapter.setNewData(mDataList)

    }

    interface OnMenuPopupCallback {

        /**
         * 用于配置数据
         */
        fun onBindData(data: MutableList<String>)

        /**
         * PopupWindow列表点击事件回调
         */
        fun onItemClickListener(item: String)
    }
}
