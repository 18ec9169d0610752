/*
 * Shows a drop-down popup of string tags in a three-column grid, selects the tapped tag and passes
 * the tap to the caller before closing. It follows the same flow as BloggerPackPopupManager:
 * initView, setAdapterData, setSelect, then configTopOffset padding below the anchor. Here,
 * though, the list view is not kept as a field, so setSelect never scrolls. configTopOffset looks
 * up mCl in mWindowContentView on each call. The class is open to subclassing.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlin.math.max

open class SimpleStylePopupManager(
    context: Context,
    var callback: OnDropDownPopupCallback? = null
) :
    BasePopupManager(context) {
    /**
     * The adapter keeps the selected tag across setSelect calls and taps.
     */
    private val mSelectAdapter = CategoryTagAdapter()

    interface OnDropDownPopupCallback {
        /**
         * 配置弹框; does nothing unless the caller overrides it.
         */
        fun configWindows(window: PopupWindow) {}

        fun onItemClickListener(
            adapter: CategoryTagAdapter,
            position: Int
        )
    }

    override fun initView(contentView: View) {
        val mRvList = contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvList)
        mRvList.layoutManager = GridLayoutManager(context, 3)
        // 16 dp padding at the sides, 8 dp at the top, none at the bottom.
        mRvList.setPadding(AppUtils.dp2px(16f), AppUtils.dp2px(8f), AppUtils.dp2px(16f), 0)
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                61,
                AppUtils.dp2px(8f)
            )
        )
        mRvList.adapter = mSelectAdapter
        // Same 60% screen-height cap as the blogger pack popup.
        mRvList.setMaxHeight((AppUtils.screenHeight * 0.6f))
        mSelectAdapter.setOnItemClickListener { adapter, _, position ->
            mSelectAdapter.getItem(position)?.let {
                // Selects by the tag value itself, not by position.
                mSelectAdapter.selectTag(it)
                callback?.apply {
                    onItemClickListener(mSelectAdapter, position)
                }
            }
            // Closes the popup after any tap, even when no item is found.
            mWindow?.dismiss()
        }
    }

    override fun configWindow(window: PopupWindow) {
        callback?.configWindows(window)
    }

    fun setAdapterData(list: List<String>) {
        mSelectAdapter.setNewData(list)
        mSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Only updates the adapter's selection; the list is not scrolled to the tag.
     */
    fun setSelect(tag: String) {
        mSelectAdapter.selectTag(tag)
    }

    override fun configTopOffset(parent: View) {
        // 指定的view的坐标
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        //状态栏
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // Example: an anchor at y=300 under a 60 px status bar gives 240 px; anything smaller than
        // 44 dp is raised to 44 dp.
        val offsetY = location[1] - statusBarHeight
        mWindowContentView.findViewById<View>(R.id.mCl).setPadding(
            0,
            max(offsetY, AppUtils.dp2px(44f)),
            0,
            0
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_category_select_top
    }
}
