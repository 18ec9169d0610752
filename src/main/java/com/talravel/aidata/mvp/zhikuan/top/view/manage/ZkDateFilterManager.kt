/*
 * Drives a horizontal strip of date types (日, 周, 月) and a dropdown popup for picking a concrete
 * date range within the tapped type. A tap opens the popup with the current range preselected.
 * Picking a different entry sends the new start and end to mOnDatePickerCallback, updates the
 * strip's label and stores the range in mCurrentBlogTimeStart and mCurrentBlogTimeEnd. init must
 * run before any tap, because it creates the layout manager that the scroll checks read. reset
 * restores the constructor's range and repeats the same setup.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.manage

import android.content.Context
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDateFilterModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class ZkDateFilterManager(
    val context: Context,
    private val rvDate: RecyclerView,
    private val selectDateType: String = "日",
    private val showTitle:String = "昨日",
    private val initBlogTimeStart: String = DateUtils.getDate(-1),
    private val initBlogTimeEnd: String = DateUtils.getDate(-1)
) {
    private var mDateFilterAdapter: TopDateSelectedAdapter? = null
    private lateinit var mDataSortPopupManager: SimpleRankPopupManager
    private lateinit var mCenterLayoutManager: CenterLayoutManager

    /**
     * These hold the range last picked in the popup. They seed the popup's preselection, and reset
     * rolls them back.
     */
    private var mCurrentBlogTimeStart: String = initBlogTimeStart
    private var mCurrentBlogTimeEnd: String = initBlogTimeEnd
    fun init() {
        initDateFilterList()
    }

    private fun initDateFilterList() {
        // The first call builds the layout manager, the decoration and the adapter. Later calls,
        // from reset, only push the initial range back into the existing adapter, so the item
        // decoration is added only once.
        if (mDateFilterAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvDate.layoutManager = mCenterLayoutManager
            rvDate.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            mDateFilterAdapter = TopDateSelectedAdapter(selectDateType, initBlogTimeStart, initBlogTimeEnd,showTitle).apply {
                // Marks the tapped type as pressed. The mark is cleared when the popup is
                // dismissed, through the listener set in configWindows.
                setOnItemClickListener { _, _, position ->
                    setPressDateType(data?.get(position) ?: "")
                    val type = data?.get(position) ?: "日"
                    showDataSortPopupManager(
                        type,
                        mCurrentBlogTimeStart,
                        mCurrentBlogTimeEnd,
                        position
                    )
                }
            }
            rvDate.adapter = mDateFilterAdapter
        } else {
            mDateFilterAdapter?.setDate(selectDateType, initBlogTimeStart, initBlogTimeEnd,showTitle)
        }
        val tempList = arrayListOf("日", "周", "月")
        mDateFilterAdapter?.setNewData(tempList)
        // index is -1 when the adapter's selected type is not one of the three labels, and then no
        // scroll happens. Otherwise the strip scrolls only when that label is not fully visible.
        val index = tempList.indexOf(mDateFilterAdapter?.mSelectedDateType)
        if (index > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || index < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            if (index >= 0) {
                val state = RecyclerView.State()
                mCenterLayoutManager.smoothScrollToPosition(rvDate, state, index)
            }
        }
    }

    private fun showDataSortPopupManager(
        type: String,
        blogTimeStart: String,
        blogTimeEnd: String,
        typeIndex: Int
    ) {
        // The popup manager is created once and reused. Its callback is replaced on every show, so
        // the type, range and index captured here always belong to the latest tap.
        if (!this::mDataSortPopupManager.isInitialized) {
            mDataSortPopupManager = SimpleRankPopupManager(context, null)
        }
        mDataSortPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mDataSortPopupManager.setSelect(position)
                val saleTimeModel = ZkDateFilterModel.getOriginDateList(type)[position]
                // Picking the range already in effect only moves the selection mark; no callback
                // fires and nothing is stored.
                if (blogTimeStart == saleTimeModel.startDate && blogTimeEnd == saleTimeModel.endDate) {
                    return
                }
                val startDate = saleTimeModel.startDate ?: ""
                val endDate = saleTimeModel.endDate ?: ""
                mOnDatePickerCallback?.onDateSelect(startDate, endDate)
                // For the week type the label text is passed empty; other types use the model's
                // title.
                mDateFilterAdapter?.setDate(type, startDate, endDate, if(type == "周") "" else saleTimeModel.title)
                if (typeIndex > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || typeIndex < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                    val state = RecyclerView.State()
                    mCenterLayoutManager.smoothScrollToPosition(rvDate, state, typeIndex)
                }
                mCurrentBlogTimeStart = startDate
                mCurrentBlogTimeEnd = endDate
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mDateFilterAdapter?.resetPressDateType()
                }
            }
        })
        // Caps the popup's height at 60% of the screen height.
        mDataSortPopupManager.mMaxHeight = (AppUtils.getScreenHeight() * 0.6f).toInt()
        mDataSortPopupManager.setAdapterData(ZkDateFilterModel.getDateList(type))
        val list = ZkDateFilterModel.getOriginDateList(type)
        // Preselects the first entry whose start and end both match the current range. The result
        // is -1 when none matches, for example when the range is not offered for this type.
        val selectTime =
            list.filter { it.startDate == blogTimeStart && it.endDate == blogTimeEnd }.getOrNull(0)
        mDataSortPopupManager.setSelect(
            if (selectTime == null) -1 else {
                list.indexOf(
                    selectTime
                )
            }
        )
        mDataSortPopupManager.showPopupWindow(rvDate)
    }

    fun reset() {
        mCurrentBlogTimeStart = initBlogTimeStart
        mCurrentBlogTimeEnd = initBlogTimeEnd
        initDateFilterList()
    }

    /**
     * Called only when the picked range differs from the one the popup opened with.
     */
    var mOnDatePickerCallback: OnDatePickerCallback? = null

    interface OnDatePickerCallback {
        fun onDateSelect(blogTimeStart: String, blogTimeEnd: String)
    }
}
