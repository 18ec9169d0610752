/*
 * Binds one filter group into a row with a title, an optional data tip and a three-column grid of
 * child options that can be expanded. The grid adapter is created once per RecyclerView and
 * reused. Its selection and expand callbacks are rebuilt on every bind, so they act on the item
 * currently bound. Expanding works in one of two ways, chosen by useOldExpand. In the old mode the
 * grid's own data is swapped for the full child list. Otherwise mRvFirstExpand is hidden and a
 * vertical list in mRvExpand shows every child, while mGroupExpand is shown.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.template.getSelectPosition
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.AllBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean
import com.talravel.filter_ease.core.support.OnItemClickCallback
import com.talravel.filter_ease.core.support.OnItemExpandClickCallBack

open class Title3ColumnExpandFilterItemHelper(context: Context, type: FilterLayoutType) :
    Title3ColumnFilterItemHelper(context, type) {

    /**
     * The reset also clears the selection stored on the bound entity, so adapter and model stay in
     * step. currentFilterEntity is only set in convert, and the safe call skips it before the
     * first bind.
     */
    override fun createSubAdapter(): ExpandBaseFilterTypeAdapter {
        return object : ExpandBaseFilterTypeAdapter() {
            override fun resetChildItemSelectState() {
                super.resetChildItemSelectState()
                currentFilterEntity?.resetChildItemSelectState()
            }
        }
    }

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val itvDataTip = helper.getView<TextView>(R.id.itvDataTip)
        val recyclerView = helper.getView<RecyclerView>(R.id.mRv)
        val mRvExpand = helper.getView<RecyclerView>(R.id.mRvExpand)
        val mRvFirstExpand = helper.getView<RecyclerView>(R.id.mRvFirstExpand)
        val mGroupExpand = helper.getView<View>(R.id.mGroupExpand)
        mTvTitle.text = item.groupName
        item.uiOption.dataTip.run {
            // The tip and its click listener appear for any DataTip except the Null variant.
            val showTip = this !is UIOptionBean.DataTip.Null
            visibleStateChange(showTip, itvDataTip)
            if (showTip) {
                helper.addOnClickListener(R.id.itvDataTip)
            }
        }

        recyclerView.itemAnimator = null
        // Theme and the 3-span grid are set only when the adapter is first created. Any adapter
        // already attached is assumed to be an ExpandBaseFilterTypeAdapter.
        val adapter = if (recyclerView.adapter == null) {
            createSubAdapter().apply {
                this.themeStrategy = hostAdapter.themeStrategy
                recyclerView.layoutManager = GridLayoutManager(context, 3)
                recyclerView.adapter = this
            }
        } else {
            recyclerView.adapter as ExpandBaseFilterTypeAdapter
        }
        // The grid lists all childItems only when the item is expanded in old mode. Otherwise it
        // shows mRecommendList, because in new mode the full list lives in mRvExpand.
        if (item.isExpand && item.uiOption.useOldExpand) {
            adapter.setNewData(item.childItems)
        } else {
            adapter.setNewData(item.mRecommendList as MutableList<FilterChildItem<*>>)
        }
        adapter.currentFilterEntity = item
        // The callback is replaced on each bind so that a recycled row writes to the new item, not
        // the one it showed before.
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                // displayName changes only when the click is reported as consumed, and that same
                // result is passed back to the adapter.
                val consumed = onChildItemClick(view, item, child.itemName)
                if (consumed) {
                    item.displayName = getItemDisplayNameByValue(item, child.itemName)
                }
                return consumed
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                setSelectTitleStatus(helper, item)
            }
        }
        setDisplayTextColor(helper)
        setSelectTitleStatus(helper, item)
        adapter.mOnItemExpandClickCallBack = object : OnItemExpandClickCallBack {
            // isExpand is set before either branch, so a later rebind keeps the row expanded.
            override fun onExpandClick(view: View?) {
                item.isExpand = true
                if (item.uiOption.useOldExpand) {
                    adapter.setNewData(item.childItems)
                    onAfterChildItemExpandClick(view, item)
                } else {
                    val childItems = item.childItems
                    val rv = mRvExpand
                    mRvFirstExpand.visibility = View.GONE
                    // The list adapter copies its theme and multi flag from the grid adapter only
                    // when it is created. Later expands reuse it without copying them again.
                    val allAdapter = if (rv.adapter == null) {
                        AllBaseFilterTypeAdapter().apply {
                            this.themeStrategy = mThemeStrategy
                            this.setIsMulti(adapter.isMulti())
                            rv.adapter = this
                            val linearLayoutManager = LinearLayoutManager(context)
                            rv.layoutManager = linearLayoutManager
                        }
                    } else {
                        rv.adapter as AllBaseFilterTypeAdapter
                    }
                    allAdapter.mOnItemClickCallback = object : OnItemClickCallback {
                        override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                            val cosumed = onChildItemClick(view, item, child.itemName)
                            if (cosumed) {
                                item.displayName = getItemDisplayNameByValue(item, child.itemName)
                            }
                            return cosumed
                        }

                        // The grid is notified after a selection in the expanded list so it
                        // redraws that selection as well.
                        override fun onAfterSelect(view: View?) {
                            onAfterChildItemClick(view, item)
                            item.isExpand = true
                            adapter.notifyDataSetChanged()
                            setSelectTitleStatus(helper, item)



                        }
                    }
                    allAdapter.setNewData(childItems)
                    // A negative target skips scrolling. The list scrolls when the target lies at
                    // or before the first fully visible row, or at or after the last visible one.
                    // For example, with rows 0–5 visible, target 8 scrolls (5 <= 8) and target 3
                    // does not.
                    val targetPositon = getSelectPosition(childItems)
                    val manager = rv.layoutManager as LinearLayoutManager
                    if (targetPositon >= 0) {
                        if(manager.findFirstCompletelyVisibleItemPosition()>=targetPositon || manager.findLastVisibleItemPosition()<=targetPositon){
                            rv.scrollToPosition(targetPositon)
                        }
                    }
                    mGroupExpand.visibility = View.VISIBLE
                    onAfterChildItemExpandClick(view, item)
                }
            }

            override fun onHideClick() {
                // The row stays expanded and the call returns early when the item is not a record
                // and its child count is within NOT_RECORD_ITEM_MIN_NUM..NOT_RECORD_ITEM_MAX_NUM,
                // inclusive at both ends.
                if(!item.isRecord && item.childItems.size>=FilterEntity.NOT_RECORD_ITEM_MIN_NUM && item.childItems.size<=FilterEntity.NOT_RECORD_ITEM_MAX_NUM) return
                item.isExpand = false
                mGroupExpand.visibility = View.GONE
            }

        }

        // This runs on every bind after the callbacks are set. A collapsed item hides the expand
        // group. An expanded item in new mode shows it again. Expanded items in old mode change
        // nothing here.
        if (!item.isExpand) {
            //如果状态是非展开，隐藏展开需要的信息
            adapter.hideShowMore()
            mGroupExpand.visibility = View.GONE
        } else if (!item.uiOption.useOldExpand) {
            mGroupExpand.visibility = View.VISIBLE
            // The lists are compared by equality. If mRvExpand has no adapter yet, null differs
            // from childItems, so keepShowMore is called.
            val dataExpandNewList = (mRvExpand.adapter as? AllBaseFilterTypeAdapter)?.data != item.childItems
            if (dataExpandNewList) {
                //展开列表的数据与当前数据不一致时保持显示更多
                adapter.keepShowMore()
            }
        }
    }
}
