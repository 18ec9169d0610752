/*
 * Shows a drop-down popup listing blogger packs, marks the tapped pack and reports the tap to the
 * caller. initView wires up the list: a tap selects the pack by id, notifies callback, then closes
 * mWindow. setAdapterData replaces the list contents, and setSelect highlights a pack by id and
 * scrolls to it. The adapter holds the selection state that taps and setSelect share.
 * configTopOffset pads the content so it sits below the anchor view.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackListAdapter
import com.talravel.aidata.utils.AppUtils
import kotlin.math.max

class BloggerPackPopupManager(
    context: Context,
    var callback: OnDropDownPopupCallback? = null
) :
    BasePopupManager(context) {
    /**
     * Created with the manager, so setSelect can record a selection even before the views exist.
     */
    private val mSelectAdapter = BloggerPackListAdapter()

    /**
     * Caller hooks; only onItemClickListener has to be implemented.
     */
    interface OnDropDownPopupCallback {
        /**
         * 配置弹框; does nothing unless the caller overrides it.
         */
        fun configWindows(window: PopupWindow) {}

        fun onItemClickListener(
            adapter: BloggerPackListAdapter,
            position: Int
        )
    }

    /**
     * Both are set in initView. setSelect checks isInitialized before scrolling, but
     * configTopOffset reads mCl directly and throws if it runs before initView.
     */
    private lateinit var mRvList: MaxHeightRecyclerView
    private lateinit var mCl: ViewGroup

    override fun initView(contentView: View) {
        mRvList = contentView.findViewById(R.id.mRvList)
        mCl = contentView.findViewById(R.id.mCl)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mSelectAdapter
        // Caps the list at 60% of screen height, e.g. 1200 px on a 2000 px screen.
        mRvList.setMaxHeight((AppUtils.screenHeight * 0.6f))
        mSelectAdapter.setOnItemClickListener { adapter, _, position ->
            mSelectAdapter.getItem(position)?.let {
                // A pack with a null id still reports the click but does not change the selection.
                it.id?.let { id -> mSelectAdapter.select(id) }
                callback?.apply {
                    onItemClickListener(mSelectAdapter, position)
                }
            }
            // Dismisses on every tap, including when getItem returns null.
            mWindow?.dismiss()
        }
    }

    override fun configWindow(window: PopupWindow) {
        callback?.configWindows(window)
    }

    fun setAdapterData(list: List<BloggerPackBean>) {
        mSelectAdapter.setNewData(list)
        mSelectAdapter.notifyDataSetChanged()
    }

    fun setSelect(tagId: String) {
        mSelectAdapter.select(tagId)
        val data = mSelectAdapter.data
        val index = data.indexOfFirst {
            it.id == tagId
        }
        // Scrolls only when the id is present in the current data and the list view exists.
        if (index != -1) {
            if (::mRvList.isInitialized) {
                mRvList.scrollToPosition(index)
            }
        }
    }

    override fun configTopOffset(parent: View) {
        // 指定的view的坐标
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        //状态栏
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // Distance from the bottom of the status bar to the anchor's top. Example: anchor at y=300
        // with a 60 px status bar gives 240 px, used only if it is above 44 dp.
        val offsetY = location[1] - statusBarHeight
        // The floor of 44 dp applies even when the anchor sits at or above the status bar.
        mCl.setPadding(0, max(offsetY, AppUtils.dp2px(44f)), 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_category_select_top
    }
}
