/*
 * Shows a popup grid of string options; the user picks entries, and confirm passes the adapter's
 * selected ids to the callback and closes the window. Subclasses can swap the adapter, the layout
 * manager, the view lookup and the height rule through the open members. initViewRef must bind all
 * three views, because initView uses them right after. setAdapterData sizes the list to the item
 * count, and setSelect replaces the current selection.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

open class SingleStyleManager(context: Context, val callback: OnPopManagerCallback) : BasePopupManager(context) {
    protected open var mSubAdapter = MultiSelectAdapter()

    protected lateinit var mRvFliter: RecyclerView

    protected lateinit var mTvConfirm: TextView
    protected lateinit var mTvReset: TextView

    override fun getLayoutId(): Int = R.layout.pop_window_single_style

    override fun initView(contentView: View) {
        initViewRef(contentView)
        mRvFliter.layoutManager = createLayoutManager()
        mRvFliter.adapter = mSubAdapter

        // The selection is kept in the adapter, and a null item is passed as "".
        mSubAdapter.setOnItemClickListener { _, _, position ->
            val key = mSubAdapter.data[position]
            mSubAdapter.selectedId(key ?: "")
        }

        mTvReset.setOnClickListener {
            mSubAdapter.clearSelectedId()
        }

        mTvConfirm.setOnClickListener {
            // toList copies the selected ids, so later changes in the adapter don't change the
            // list the callback received.
            callback.onSelected(mSubAdapter.mSelectedId.toList())
            mWindow?.dismiss()
        }
    }

    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    protected open fun initViewRef(contentView: View) {
        mRvFliter = contentView.findViewById(R.id.mRvFliter)
        mTvReset = contentView.findViewById(R.id.mTvReset)
        mTvConfirm = contentView.findViewById(R.id.mTvConfirm)
    }

    /**
     * Pads the content to start under the anchor: its screen top, minus the status bar height,
     * plus its height.
     */
    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        val fixOffset = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.setPadding(0, fixOffset, 0, 0)
    }

    override fun configWindow(window: PopupWindow) {
        callback.configWindows(window)
    }

    /**
     * Clears first so old picks don't remain, and then redraws all rows to show the new set.
     */
    fun setSelect(list: List<String>) {
        mSubAdapter.clearSelectedId()
        mSubAdapter.mSelectedId.addAll(list)
        mSubAdapter.notifyDataSetChanged()
    }

    fun setAdapterData(data: List<String>) {
        mSubAdapter.setNewData(data)
        // updateRvHeight reads the lateinit mRvFliter, so this needs initView to have run, or
        // Kotlin throws an UninitializedPropertyAccessException.
        updateRvHeight()
    }

    protected open fun updateRvHeight() {
        // 12 or more items get a fixed 300dp. Otherwise the height is 50dp per row of 3, counting a
        // partly filled row. For example, 7 items give (7 + 2) / 3 = 3 rows, which is 150dp.
        val rvHeight = if (mSubAdapter.data.size >= 12) AppUtils.dp2px(300F)
        else AppUtils.dp2px(50F).times((mSubAdapter.data.size + 2).div(3))

        // layoutParams is null before the view has a parent, and then the height is left as it is.
        mRvFliter.layoutParams?.apply {
            height = rvHeight
        }
    }

    /**
     * onSelected gets the chosen ids; the list is empty after a reset.
     */
    interface OnPopManagerCallback : BaseDropDownPopupManager.OnBaseDropDownPopupCallback {
        fun onSelected(list: List<String>)
    }
}
