/*
 * Drives a single-select sort bar. A price item cycles between descending and ascending, and other
 * items can expand an arrow. setNewData records each item's original index. hideSortItem stores an
 * item by type in mHideSortItemMap, and showSortItem puts it back near that index with its value
 * cleared. The click wrapper handles single selection, price direction, clearing the price
 * direction and expanding items, then calls the caller's listener.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AnimationUtil

class SortItemListAdapter(

) : BaseQuickAdapter<SortItem, BaseViewHolder>(R.layout.adapter_sort_item) {

    /**
     *  隐藏的排序条目，用于从新显示排序条目的时候，恢复到原来的位置
     * */
    private val mHideSortItemMap = SparseArray<SortItem>()


    override fun convert(helper: BaseViewHolder, item: SortItem) {
        //根据当前条目的排序方向，更改viewPrice
        val viewPrice = helper.getView<ImageView>(R.id.viewPrice)
        // Only "desc" and "asc" pick a direction icon; any other value, including "", shows the
        // neutral icon.
        when (item.value) {
            "desc" -> {
                viewPrice.setImageResource(R.drawable.price_order_heigher)
            }
            "asc" -> {
                viewPrice.setImageResource(R.drawable.price_order_lower)
            }
            else -> {
                viewPrice.setImageResource(R.drawable.ic_price_normal)
            }
        }
        // BaseViewHolder.setGone shows a view when passed true, so price items show the direction
        // image and the other items show the arrow.
        val isPrice = item.type == SortItem.TYPE_PRICE
        //其他选项隐藏选择布局
        helper.setGone(R.id.viewPrice, isPrice)
            .setGone(R.id.iconArrow, !isPrice)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val iconArrow = helper.getView<IconFontTextView>(R.id.iconArrow)
        tvTitle.text = if (item.type == SortItem.TYPE_PRICE) {
            item.name
        } else {
            // A non-price item shows its value, such as a chosen sub-option, and falls back to the
            // name when the value is blank.
            item.value.ifBlank { item.name }
        }
        tvTitle.isSelected = item.isSelected
        tvTitle.paint.isFakeBoldText = tvTitle.isSelected
        // Overrides the arrow visibility set above, so only TYPE_OTHER_SORT keeps the arrow; for
        // example, a TYPE_SALE_NUM item hides it.
        iconArrow.visibility = if (item.type == SortItem.TYPE_OTHER_SORT) View.VISIBLE else View.GONE
        helper.itemView.isSelected = item.isSelected
    }

    override fun setNewData(data: MutableList<SortItem>?) {
        // Stamps original positions, which showSortItem later uses to reinsert hidden items.
        data?.forEachIndexed { index, sortItem ->
            sortItem.index = index
        }
        super.setNewData(data)
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // The sort behaviour is installed only when the host calls this method, even with a null
        // listener.
        super.setOnItemClickListener { adapter, view, position ->
            //单选当前位置
            data.singleSelect(position)
            val sortItem = getItem(position)
            //转换排序
            sortItem?.apply {
                if (this.type == SortItem.TYPE_PRICE) {
                    // Direction cycle: "" goes to "desc", then "asc", then "desc" again; leaving
                    // price resets it to "".
                    when (value) {
                        "" -> {
                            value = "desc"
                        }
                        "desc" -> {
                            value = "asc"
                        }
                        "asc" -> {
                            value = "desc"
                        }
                    }
                } else {
                    // Selecting any non-price item clears the price direction, so only one sort
                    // key appears active.
                    updateSortItemValue(SortItem.TYPE_PRICE, "")
                }
            }
            notifyDataSetChanged()
            // Called after notifyDataSetChanged; expandSortItem posts its animation so it runs
            // after the rebind.
            expandSortItem(position)
            // The caller's listener runs last and sees the updated selection and values.
            listener?.onItemClick(adapter, view, position)
        }
    }

    /**
     * 隐藏type对应的排序条目
     * 1. 移除该条目
     * 2. 将该条目保存起来
     * */
    fun hideSortItem(type: Int) {
        val sortItemPosition = getSortItemPositionByType(type)
        if (sortItemPosition != -1) {
            val sortItem = data[sortItemPosition]
            //保存起来
            mHideSortItemMap.put(type, sortItem)
            remove(sortItemPosition)
        }
    }

    /**
     * 展示某个类型的SortItem
     * */
    fun showSortItem(type: Int) {
        val sortItem = mHideSortItemMap[type] ?: return
        mHideSortItemMap.remove(type)
        //展示sortItem，并将状态置为初始
        sortItem.resetState()
        // Clamps to the end of the list; for example, an index of 5 with 3 items left inserts at
        // position 3.
        val position = if (data.size < sortItem.index) {
            data.size
        } else {
            sortItem.index
        }
        addData(position, sortItem)
    }

    /**
     * 更新排序id对应的条目的value
     * */
    fun updateSortItemValue(type: Int, value: String) {
        val index = getSortItemPositionByType(type)
        if (index == -1) {
            return
        }
        data[index].value = value
        notifyItemChanged(index)
    }

    /**
     * item条目选中需要单选
     * */
    fun selectItem(position: Int) {
        data.singleSelect(position)
        notifyDataSetChanged()
    }

    /**
     * 展开position位置的可以展开的排序条目
     * */
    fun expandSortItem(position: Int) {
        val item = getItem(position)
        if (item?.type == SortItem.TYPE_OTHER_SORT) {
            // Posted to the RecyclerView so the rebound row views exist before getViewByPosition
            // looks them up.
            recyclerView.post { expandOrFoldView(position, true) }
        }
    }

    /**
     * 回收type对应的SortItem
     * */
    fun foldSortItem(type: Int) {
        val sortItemPosition = getSortItemPositionByType(type)
        if (sortItemPosition == -1) {
            return
        }
        expandOrFoldView(sortItemPosition, false)
    }

    /**
     * 展开或者收起
     * */
    private fun expandOrFoldView(position: Int, isExpand: Boolean) {
        val iconArrow = getViewByPosition(position, R.id.iconArrow) as IconFontTextView
        val tvTitle = getViewByPosition(position, R.id.tvTitle) as TextView
        // Both views are looked up by adapter position, so the target row must currently be laid
        // out.
        AnimationUtil.setRankAnimation(tvTitle, iconArrow, isExpand)
    }

    /**
     * 获取排序id对应的排序条目的position
     * */
    fun getSortItemPositionByType(type: Int): Int {
        // Returns the first match in list order, or -1 when no item has that type.
        data.forEachIndexed { index, sortItem ->
            if (sortItem.type == type) {
                return index
            }
        }
        return -1
    }
}
