/*
 * Configures the industry-category drop-down as one or two columns. After initView and each
 * setAdapterData, updateRv sizes both lists from the first-column item count. When
 * enableSecondGrade is false, it hides the second column and turns off the first adapter's
 * selected background. A first-column click on an entry without sub-categories is resolved here;
 * other entries return false and change no state.
 */
package com.talravel.aidata.mvp.aidata.top.view.manager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryFirstAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecond2Adapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseMultiDropDownViewDelegate
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter

class IndustryCategoryDropDownViewDelegate: BaseMultiDropDownViewDelegate() {
    /**
     * Assigned in initView; updateRv checks whether it is initialized so that sizing waits until
     * the views exist.
     */
    lateinit var contentView: View

    private fun updateRv() {
        // Skipped when setAdapterData runs before initView; initView repeats the call later.
        if (!this::contentView.isInitialized) {
            return
        }
        val results = mFirstItemList.size
        // Example: 5 items give 5 × 50dp = 250dp, while 3 items still get 200dp.
        val preferableDirectionViewHeight = when {
            results > 6 -> {//超过6条时，高度按6条计算
                AppUtils.dp2px(50f) * 6
            }
            results < 4 -> {//少于4条时，固定高度200dp
                AppUtils.dp2px(200f)
            }
            else -> {
                AppUtils.dp2px(50f) * results
            }
        }
        mRvFirst.layoutParams?.height = preferableDirectionViewHeight
        mRvSecond.layoutParams?.height = preferableDirectionViewHeight
        //如果不是二级分类，就不展示二级菜单
        mRvSecond.visibility = if(enableSecondGrade) View.VISIBLE else View.GONE
        // The cast yields null if the first list holds a different adapter, and then the
        // background flag is left unset.
        val topCategoryFirstAdapter = mRvFirst.adapter as? TopCategoryFirstAdapter
        topCategoryFirstAdapter?.enableBgSelected = enableSecondGrade
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        this.contentView = contentView
        updateRv()
    }
    override fun setAdapterData(sortList: List<String>, mapSort: Map<String, List<String>>) {
        super.setAdapterData(sortList, mapSort)
        updateRv()
    }
    override fun getContentViewId() = R.layout.pop_window_rank_both_list
    override fun createFirstAdapter(): BaseFirstAdapter = TopCategoryFirstAdapter()

    override fun createSecondAdapter(): BaseSecondAdapter = TopCategorySecond2Adapter()

    override fun onFirstAdapterItemClick(
        adapter: BaseQuickAdapter<*, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        val secondItemListByFirstItemPosition = getSecondItemListByFirstItemPosition(position)
        // Null or empty children: the second selection becomes -1, the callback gets the first
        // position with -1, the second column is cleared, and true is returned.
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

}
