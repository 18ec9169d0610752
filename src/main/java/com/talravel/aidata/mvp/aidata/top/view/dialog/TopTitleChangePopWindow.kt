/*
 * Manages a drop-down popup that holds a two-level list: first-level strings plus a map from each
 * key to its second-level strings. initView, driven by BasePopupManager, builds the adapter and
 * keeps the RecyclerView. setAdapterData, getAdapterData and setSelect need initView to have run
 * first, because mRankAdapter is lateinit. Clicking an entry passes both levels to the callback
 * and closes the window. configTopOffset pads the content so the list starts just below the anchor
 * view.
 */
package com.talravel.aidata.mvp.aidata.top.view.dialog

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopTitleChangeExpandAdapter
import com.talravel.aidata.widget.changeVisibleState

class TopTitleChangePopWindow(context: Context, private var callback: OnDropDownPopupCallback? = null,private val hasDimBackground : Boolean = true) : BasePopupManager(context) {

    /**
     * 最大高度
     */
    var mMaxHeight: Int = -1
    /**
     * 列表适配器
     */
    protected lateinit var mRankAdapter: TopTitleChangeExpandAdapter

    interface OnDropDownPopupCallback {
        /**
         * 点击item
         */
        fun onItemClickListener(oneLevel : String,twoLevel : String)

        /**
         * 配置windows
         * */
        fun configWindows(window: PopupWindow)
    }
    override fun getLayoutId(): Int = R.layout.dialog_category_select_top

    private var mRvList: RecyclerView? = null

    override fun initView(contentView: View) {
        val rv = contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvList)
        //初始化列表
        initRecyclerView(rv)

        val viewBg = contentView.findViewById<View>(R.id.viewBg)
        viewBg?.changeVisibleState(hasDimBackground)
    }

    override fun configTopOffset(parent: View) {
        // getLocationOnScreen fills the array with x and y; index 1 is the anchor's top edge on
        // screen.
        var statusBarHeight = IntArray(2)
        parent.getLocationOnScreen(statusBarHeight)
        // Anchor top minus the status bar height plus the anchor height gives the anchor's bottom
        // below the status bar. For example, a top of 300, a bar of 60 and a height of 120 give
        // 360.
        var factTop = statusBarHeight!![1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        getMWindowContentView().findViewById<ConstraintLayout>(R.id.mCl).setPadding(mPaddingLeft,factTop,mPaddingRight,0)
    }

    /**
     * Read only by configTopOffset, so call setPadding before the offset is applied.
     */
    var mPaddingLeft = 0
    var mPaddingRight = 0
    fun setPadding(paddingLeft:Int,paddingRight:Int){
        this.mPaddingLeft = paddingLeft
        this.mPaddingRight = paddingRight
    }

    private fun initRecyclerView(rv: RecyclerView) {
        //配置条目点击事件
        mRankAdapter = TopTitleChangeExpandAdapter { oneLevel, twoLevel ->
            callback?.onItemClickListener(oneLevel,twoLevel)
            getMWindow()?.dismiss()
        }
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.adapter = mRankAdapter
        // The cap applies only to a MaxHeightRecyclerView with a configured height.
        if (rv is MaxHeightRecyclerView && mMaxHeight != -1) {
            rv.maxHeight = mMaxHeight
        }
        mRvList = rv
    }

    /**
     * Besides replacing the callback, this passes an existing window to it straight away;
     * configWindow hands the window over the same way when it is called.
     */
    fun setCallback(callback: OnDropDownPopupCallback ) {
        this.callback = callback
        getMWindow()?.let { callback.configWindows(it) }
    }

    open fun setAdapterData(list: List<String>?, map: Map<String, List<String>>) {
        // The map is installed before setNewData so it is already there when the new rows are
        // bound. Afterwards the list returns to the top.
        mRankAdapter.setDataMap(map)
        mRankAdapter.setNewData(list)
        mRvList?.scrollToPosition(0)
        mRankAdapter.notifyDataSetChanged()
    }

    open fun getAdapterData(): List<String> {
        return mRankAdapter.data
    }
    fun setSelect(select:String,levelTwo:String){
        mRankAdapter.setSelectTitle(select,levelTwo)
    }

    override fun configWindow(window: PopupWindow) {
        callback?.configWindows(window)
    }
}
