/*
 * Drives a popup of selectable tags laid out in a TagFlowLayout, keeping the list and selection in
 * a DataSourceSelectorController. Callers set data with setAdapterData and setSelectById, and
 * updateView then pushes the current list into the adapter. A tag click selects that item, reports
 * it to the callback and dismisses the window. configTopOffset pads the content so it starts below
 * the anchor view.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.TagFlowLayout
import com.talravel.aidata.widget.getMarginLayoutParams

open class DataSourceSelectorManager(context: Context, var callback: OnDropDownPopupCallback? = null) : BasePopupManager(context) {
    private val mController = DataSourceSelectorController()
    private lateinit var mSelectAdapter: TagItemAdapter

    override fun getLayoutId(): Int = R.layout.layout_pop_tag_selector

    override fun initView(contentView: View) {
        // The adapter gets the list present at this moment; later lists reach it only through
        // updateView.
        mSelectAdapter = TagItemAdapter(mController.mTagItems)
        with(contentView.findViewById<TagFlowLayout>(R.id.mTagFlowLayout)) {
            setAdapter(mSelectAdapter)
            setOnTagClickListener { _, i, _ ->
                mController.selectItem(i)
                // If the index has no item, the listener returns false without notifying the
                // callback or dismissing the window.
                val selectItem = mController.getItem(i) ?: return@setOnTagClickListener false
                callback?.onItemClickListener(i, selectItem)
                getMWindow()?.dismiss()
                true
            }
            getMarginLayoutParams()?.also {
                    it.leftMargin = AppUtils.dp2px(12F)
                }
        }

    }

    override fun updateView(contentView: View) {
        super.updateView(contentView)
        // Requires initView to have run first, since mSelectAdapter is lateinit.
        mSelectAdapter.setNewData(mController.mTagItems)
    }

    override fun configWindow(window: PopupWindow) {
        callback?.configWindows(window)
    }

    fun setAdapterData(list: List<TagItem>) {
        // Replaces only the list reference; the adapter sees the new list after the next
        // updateView.
        mController.mTagItems = list
    }

    fun setSelectById(ids: String) {
        mController.selectById(ids)
    }

    interface OnDropDownPopupCallback {
        fun configWindows(window: PopupWindow)
        fun onItemClickListener(position: Int, item: TagItem)
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        //状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // This is the distance from the top of the content area to the parent's top edge. For
        // example, a parent at 300 px with a 60 px status bar gives 240.
        val mDropDownHeightOffset: Int = location[1] -  statusBarHeight
        getMWindowContentView().findViewById<ConstraintLayout>(R.id.mCl).run {
            // Top padding is at least 44dp. At a density of 3 that is 132 px, so the 240 from the
            // example wins.
            setPadding(
                0,maxOf(
                    mDropDownHeightOffset,
                    AppUtils.dp2px(44F)
                ),
                0,
                0
            )
        }
    }
}
