/*
 * Configures a two-column drop-down for picking dates. After initView and after each
 * setAdapterData, it sets the two lists' width weights. It gives both lists the same height,
 * derived from the number of first-column items. A first-column click on an entry without
 * second-level items is handled here as a final choice; entries with children return false and
 * change no state.
 */
package com.talravel.aidata.mvp.aidata.top.view.manager

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.view.adapter.DateFirstAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.DateSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseMultiDropDownViewDelegate
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter

class DateDropDownViewDelegate:BaseMultiDropDownViewDelegate() {

    /**
     * Assigned in initView, and updateRvHeight checks whether it is initialized to tell that the
     * lists are ready to size.
     */
    lateinit var contentView: View

    override fun initView(contentView: View) {
        super.initView(contentView)
        this.contentView = contentView
        updateRvHeight()
    }

    private fun updateRvHeight() {
        // setAdapterData can run before initView; the sizing is then skipped here and done once
        // initView calls it.
        if (!this::contentView.isInitialized) return
        // The weights take effect only when the lists sit in a LinearLayout; the first and second
        // columns then split its space 96:279.
        val l = mRvFirst.layoutParams as? LinearLayout.LayoutParams
        l?.weight=96f
        val r = mRvSecond.layoutParams as? LinearLayout.LayoutParams
        r?.weight=279f


        val results = mFirstItemList.size
        // Example: 8 items give 6 × 50dp = 300dp and 5 items give 250dp, but 2 items get the 200dp
        // floor rather than 100dp.
        val preferableDirectionViewHeight = when {
            results > 6 -> {
                AppUtils.dp2px(50f) * 6
            }
            results < 4 -> {
                AppUtils.dp2px(200f)
            }
            else -> {
                AppUtils.dp2px(50f) * results
            }
        }

        mRvFirst.layoutParams?.height = preferableDirectionViewHeight
        mRvSecond.layoutParams?.height = preferableDirectionViewHeight
        mRvFirst.setBackgroundColor(Color.parseColor("#FFFAFAFA"))
    }

    override fun createFirstAdapter(): BaseFirstAdapter = DateFirstAdapter()

    override fun createSecondAdapter(): BaseSecondAdapter = DateSecondAdapter()

    override fun onFirstAdapterItemClick(
        adapter: BaseQuickAdapter<*, BaseViewHolder>,
        view: View,
        position: Int): Boolean {
        val secondItemListByFirstItemPosition = getSecondItemListByFirstItemPosition(position)
        // With no children, the first-column item is itself the choice. The second selection is
        // reset to -1, the callback receives the first position with -1, the second column is
        // cleared, and true is returned.
        return if (secondItemListByFirstItemPosition.isNullOrEmpty()) {
            mSecondItemSelectPosition = -1
            mItemSelectCallback?.onSecondItemClickListener(mFirstAdapter, mSecondAdapter, position, mSecondItemSelectPosition)
            mSecondAdapter.setSelectPosition(mSecondItemSelectPosition)
            mSecondAdapter.setNewData(secondItemListByFirstItemPosition)
            true
        } else {
            false
        }
    }

    override fun setAdapterData(sortList: List<String>, mapSort: Map<String, List<String>>) {
        super.setAdapterData(sortList, mapSort)
        updateRvHeight()
    }

    override fun getContentViewId() = R.layout.pop_window_rank_both_list


}
