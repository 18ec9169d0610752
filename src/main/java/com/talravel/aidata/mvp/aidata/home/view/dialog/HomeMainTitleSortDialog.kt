/*
 * Shows a bottom dialog with two three-column grids: a drag-sortable list of tabs and, below it, a
 * list of unused tabs. setList fills both adapters, so it relies on initView having created them
 * first. Tapping finish reads the sortable adapter's current order, drops the divider row, passes
 * the tabs to the callback and closes the dialog.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogHomeMainTitleSortBinding
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.DragCallback
import com.talravel.aidata.mvp.aidata.home.view.adapter.TitleSortAdapter
import com.talravel.aidata.utils.adapter.AdapterItem

class HomeMainTitleSortDialog(context: Context, onPicker: (list: ArrayList<TabNameBean>) -> Unit) :
    BaseBottomDialog<DialogHomeMainTitleSortBinding>(context, R.layout.dialog_home_main_title_sort, DialogHomeMainTitleSortBinding::inflate) {
    private var mTitleSortAdapter: TitleSortAdapter? = null
    private var mUnUsedSortAdapter: TitleSortAdapter? = null
    /**
     * Reused on every finish tap: it is cleared and refilled, so the callback receives this same
     * list instance each time.
     */
    private val mList = ArrayList<TabNameBean>()
    private val mOnPicker: (list: ArrayList<TabNameBean>) -> Unit = onPicker
    private val mContext = context

    override fun initView(rootView: View) {
        mBinding.mTvFinish.setOnClickListener {
            mList.clear()
            // The divider row carries a null item, so the let below skips it and only tabs are
            // kept, in their dragged order.
            mTitleSortAdapter?.data?.forEach{ addItem->
                addItem.item?.let {
                    mList.add(it)
                }
            }
            mOnPicker.invoke(mList)
            dismiss()
        }
        mTitleSortAdapter = TitleSortAdapter(false)
        mBinding.mRvSortList.itemAnimator = null
        mBinding.mRvSortList.layoutManager = GridLayoutManager(mContext, 3)
        // A row of item type 3, the divider, spans all three columns, and every tab takes one
        // cell.
        mTitleSortAdapter?.setSpanSizeLookup { gridLayoutManager, position ->
            if (mTitleSortAdapter?.getItem(position)?.itemType == 3) {
                gridLayoutManager.spanCount
            } else {
                1
            }
        }
        // Only the sortable grid gets a touch helper, so its rows can be dragged and the unused
        // grid's rows cannot.
        val callback = DragCallback(mTitleSortAdapter!!)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBinding.mRvSortList)
        mBinding.mRvSortList.adapter = mTitleSortAdapter

        mBinding.mRvUnusedList.layoutManager = GridLayoutManager(mContext, 3)
        mUnUsedSortAdapter = TitleSortAdapter(true)
        mBinding.mRvUnusedList.adapter = mUnUsedSortAdapter
    }

    fun setList(list: List<TabNameBean>, unUsedList: List<TabNameBean>) {
        // With no unused tabs, both the unused title and the unused grid are hidden instead of
        // showing an empty section.
        if (unUsedList.isNotEmpty()) {
            mUnUsedSortAdapter?.setNewData(unUsedList.map {
                AdapterItem(
                    it,
                    null,
                    2
                )
            })
            mBinding.mTvUnusedTitle.visibility = View.VISIBLE
            mBinding.mRvUnusedList.visibility = View.VISIBLE
        } else {
            mBinding.mTvUnusedTitle.visibility = View.GONE
            mBinding.mRvUnusedList.visibility = View.GONE
        }
        val listItem = list.map {
            AdapterItem(
                it,
                null,
                2
            )
        }.partition {
            it.item?.isVisible == 1
        }
        val mergedList = listItem.first.toMutableList()
        // The divider is added only when both groups have entries. For example, isVisible values
        // 1, 0, 1 give [tab1, tab3, divider, tab2], while all 1s give no divider.
        if (listItem.first.isNotEmpty() && listItem.second.isNotEmpty()) {
            mergedList.add(AdapterItem<TabNameBean>(null, null, 3))
        }
        mergedList.addAll(listItem.second)
        mTitleSortAdapter?.setNewData(mergedList)
    }

}
