/*
 * Backs a drag-sortable list of tab titles with two row types. Type-2 rows show a title and an add
 * or delete button. A type-3 row is a single divider between the deletable rows, which come first,
 * and the addable rows. Tapping the button moves a row across the divider, flips its online
 * status, and then adds or removes the divider so it exists only when both groups are non-empty.
 * When the adapter is built with mIsUnUsed true, every row is greyed and disabled.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.widget.changeVisibleState

import java.util.Collections

/**
 * 标题栏预设adapter
 */

class TitleSortAdapter(private val mIsUnUsed: Boolean) :
    BaseMultiItemQuickAdapter<AdapterItem<TabNameBean>, BaseViewHolder>(null) {
    init {
        addItemType(2, R.layout.item_title_sort)
        addItemType(3, R.layout.adapter_tab_split)
        // The overriding setOnItemChildClickListener ignores its argument and always installs the
        // internal handler, so passing null here still wires up the button clicks.
        setOnItemChildClickListener(null)
    }

    override fun convert(helper: BaseViewHolder?, item: AdapterItem<TabNameBean>?) {
        // Divider rows need no binding. Type-2 rows are assumed to carry a non-null AdapterItem.
        if (helper?.itemViewType == 2) convertItem(helper, item!!)
    }

    private fun convertItem(helper: BaseViewHolder, entity: AdapterItem<TabNameBean>) {
        val item = entity.item
        helper.itemView.findViewById<TextView>(R.id.mTvTitle)?.text = item?.tabName

        if (mIsUnUsed) {
            helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.isEnabled = false
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                ?.setTextColor(mContext.resources.getColor(R.color.gray_ad))

            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSort)?.visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                ?.setTextColor(mContext.resources.getColor(R.color.black_21))
            // The drag handle shows only on deletable rows, so only that group looks sortable.
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSort)
                ?.changeVisibleState((item?.canDelete() == true))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.isEnabled = true
        }

        helper.addOnClickListener(R.id.itvOp)

        val itvOp = helper.itemView.findViewById<IconFontTextView>(R.id.itvOp)
        // The button shows only when hasCustomOp is true, but the click handler checks canAdd and
        // canDelete alone.
        itvOp.changeVisibleState(item?.hasCustomOp() == true)

        // If a row is both addable and deletable, add wins. A result of -1 leaves the recycled
        // view's previous text in place.
        val icon = when {
            item?.canAdd() == true -> R.string.icon_op_add
            item?.canDelete() == true -> R.string.icon_op_delete
            else -> -1
        }
        if (icon != -1) {
            helper.itemView.findViewById<IconFontTextView>(R.id.itvOp)
                .setText(icon)
        }
    }

    //原始数据中移动item
    fun moveItem(from: Int, to: Int) {
        //swap方法当两个位置隔的比较远时，无法达到拖动时位置顺序交换的效果，要使拖动效果正常，需用循环
        if (from < to) {
            // For example, with from=1 and to=4, the loop swaps (1,2), (2,3) and (3,4). The moved
            // row lands at 4 and rows 2 to 4 each shift back by one, which matches what
            // notifyItemMoved shows.
            for (i in from until to) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(mData, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
    }

    override fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener?) {
        // Only itvOp clicks are handled. A row that can neither add nor delete is ignored.
        super.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.itvOp -> {
                    if (item?.item?.canAdd() == true) {
                        requestAddOp(position, item)
                    } else if (item?.item?.canDelete() == true) {
                        requestDeleteOp(position, item)
                    }
                }
            }
        })
    }

    private fun requestAddOp(position: Int, item: AdapterItem<TabNameBean>) {
        mData.remove(item)
        notifyItemRemoved(position)

        // The row goes to the end of the deletable group, which is the first divider or first
        // non-deletable row. If neither exists, it is appended.
        val lastEditIndex = findConditionItemIndex(mData.size) {
            it.itemType == 3 || (it.item != null && it.item?.canDelete() == false)
        }
        mData.add(lastEditIndex, item)
        item.item?.refreshOnlineStatus(true)
        notifyItemInserted(lastEditIndex)

        // Here, isAllResetStatus means no addable rows remain, so the divider would separate
        // nothing.
        val isAllResetStatus = isTargetItemsEmpty{ it.item?.canAdd() == true }
        if (isAllResetStatus) removeSplitLine()

        val isAllAddedStatus = isTargetItemsEmpty { it.item?.canDelete() == true }
        // The divider is kept only when both groups are non-empty. addSplitLine does nothing if
        // one already exists.
        if (!isAllAddedStatus && !isAllResetStatus) addSplitLine()
    }

    private fun requestDeleteOp(position: Int, item: AdapterItem<TabNameBean>) {
        mData.remove(item)
        notifyItemRemoved(position)

        // The row goes to the head of the addable group, after the divider. If there are no
        // addable rows, it is appended.
        val firstReset = findConditionItemIndex(mData.size) { it.item?.canAdd() == true }
        mData.add(firstReset, item)
        item.item?.refreshOnlineStatus(false)
        notifyItemInserted(firstReset)

        val isAllResetStatus = isTargetItemsEmpty { it.item?.canDelete() == true }
        if (isAllResetStatus) removeSplitLine()

        val isAllAddedStatus = isTargetItemsEmpty { it.item?.canAdd() == true }
        if (!isAllAddedStatus && !isAllResetStatus) addSplitLine()
    }

    private fun findConditionItemIndex(
        defaultIndex: Int,
        conditionCheck: (AdapterItem<TabNameBean>) -> Boolean
    ): Int {
        val index = mData.indexOfFirst { conditionCheck(it) }
        // The fallback is used when no row matches. Callers pass mData.size, which means append.
        return if (index != -1) index else defaultIndex
    }

    private fun isTargetItemsEmpty(targetChecker: (AdapterItem<TabNameBean>) -> Boolean): Boolean {
        return mData.none { targetChecker(it) }
    }

    private fun removeSplitLine() {
        val index = mData.indexOfFirst { it.itemType == 3 }
        if (index != -1) {
            mData.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun addSplitLine() {
        val index = mData.indexOfFirst { it.itemType == 3 }
        if (index == -1) {
            // For example, with [D, D, A], the divider is inserted at index 2, just before the
            // first addable row.
            val lastReset = findConditionItemIndex(mData.size) {
                it.item?.canAdd() == true
            }
            mData.add(lastReset, AdapterItem(itemType = 3))
            notifyItemInserted(lastReset)
        }
    }

}
