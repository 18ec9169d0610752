/*
 * Configures a RecyclerView as a horizontal strip of sort options backed by CameraSortAdapter and
 * forwards item clicks to one listener; the setters return the controller so calls can be chained.
 */
package com.talravel.aidata.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.utils.AppUtils

class SortViewController(sortView: RecyclerView, val leftPadding: Int = AppUtils.dp2px(4f)) {

    private val mSortView: RecyclerView = sortView
    private lateinit var mSortAdapter: CameraSortAdapter
    private var mOnItemClickListener: OnItemClickListener? = null

    init {
        initSortView()
    }

    /**
     * Only the left padding is replaced; the other three sides keep their current values.
     */
    private fun initSortView() {
        mSortView.setPadding(leftPadding, mSortView.paddingTop, mSortView.paddingRight, mSortView.paddingBottom)
        mSortView.layoutManager = LinearLayoutManager(mSortView.context, LinearLayoutManager.HORIZONTAL, false)
        // apply assigns the lateinit adapter before the click listener below reads it.
        mSortView.adapter = CameraSortAdapter().apply { mSortAdapter = this }
        mSortAdapter.setOnItemClickListener { adapter, _, position ->
            val sortItem = adapter.getItem(position)
            // Items that are not SortItem instances are ignored, as are all clicks when no
            // listener is set.
            when (sortItem) {
                is SortItem -> mOnItemClickListener?.onItemClick(sortItem)
            }
        }
    }

    /**
     * 设置筛选项数据
     *
     * @param list
     */
    fun setData(list: List<SortItem>): SortViewController {
        mSortAdapter.setNewData(list)
        return this
    }

    fun selectItemByName(name: String): SortViewController {
        mSortAdapter.select(name)
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): SortViewController {
        this.mOnItemClickListener = listener
        return this
    }

    interface OnItemClickListener {
        fun onItemClick(sortItem: SortItem)
    }
}
