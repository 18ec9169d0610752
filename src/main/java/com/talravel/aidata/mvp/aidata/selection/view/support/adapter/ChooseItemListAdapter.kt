/*
 * Shows the row of filter options and lets callers find, update, hide and restore them by type
 * code. setNewData numbers items into index by list order. hideChooseItem moves an item into
 * mHideChooseItemMap, and showChooseItem puts it back and sorts by index, which returns it to its
 * old slot. A click runs the caller's listener first and then the expand animation on the tapped
 * cell.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.util.SparseArray
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AnimationUtil

class ChooseItemListAdapter(layoutResId: Int = R.layout.adapter_choose_item) :
    BaseQuickAdapter<ChooseItem, BaseViewHolder>(layoutResId) {

    /**
     * Hidden items keyed by type, with one entry per type.
     */
    private val mHideChooseItemMap = SparseArray<ChooseItem>()

    override fun convert(helper: BaseViewHolder, item: ChooseItem) {
        val view = helper.getView<TextView>(com.talravel.aidata.common.R.id.tvTitle)

        // The selected look comes from a non-blank value, not from item.isSelected.
        val chooseItemIsSelected = !item.value.isBlank()
        view.text = item.value.ifBlank { item.name }
        view.isSelected = chooseItemIsSelected
        helper.itemView.isSelected = chooseItemIsSelected
        helper.setGone(R.id.ivDown, item.enableIvDown)
    }


    fun hideChooseItem(type: Int) {
        // Only the first item of that type is hidden; a type that is absent or already hidden is
        // ignored.
        val position = getChooseItemPositionByType(type)
        if (position != -1) {
            val item = data[position]
            mHideChooseItemMap.put(type, item)
            remove(position)
        }
    }

    fun showChooseItem(type: Int) {
        val item = mHideChooseItemMap[type] ?: return
        mHideChooseItemMap.remove(type)
        // A restored option comes back with no value, so it shows its name again.
        item.resetState()
        data.add(item)
        if (data.size > 1) data.sortBy { it.index }
        val position = data.indexOf(item)
        // Refreshes from the restored item to the end, because every row after it has shifted down
        // by one.
        notifyItemRangeChanged(position, data.size - position)
    }

    fun updateChooseItemValue(type: Int, value: String) {
        val position = getChooseItemPositionByType(type)
        if (position != -1) {
            data[position].value = value
            notifyItemChanged(position)
        }
    }

    override fun setNewData(data: MutableList<ChooseItem>?) {
        // The caller's list order becomes the index used when restoring hidden items.
        data?.forEachIndexed { index, chooseItem ->
            chooseItem.index = index
        }
        super.setNewData(data)
    }


    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener { adapter, view, position ->
            listener?.onItemClick(adapter, view, position)
            expandChooseItem(position)
        }
    }

    fun expandChooseItem(position: Int) {
        expandOrFoldView(position, true)
    }

    fun foldChooseItem(type: Int) {
        val position = getChooseItemPositionByType(type)
        if (position == -1) return
        expandOrFoldView(position, false)
    }

    private fun expandOrFoldView(position: Int, isExpand: Boolean) {
        // Views are looked up by adapter position and may be null; the nullable casts let null
        // pass through to the animation call.
        val image = getViewByPosition(position, R.id.ivDown) as IconFontTextView?
        val textView = getViewByPosition(position, com.talravel.aidata.common.R.id.tvTitle) as TextView?
        AnimationUtil.setRankAnimation2(textView, image, isExpand)
    }


    fun getChooseItemByType(type: Int): ChooseItem? {
        // Returns the first item with that type, or null.
        return data.filter { it.type == type }.firstOrNull()
    }

    fun getChooseItemPositionByType(type: Int): Int {
        return data.indexOfFirst { it.type == type }
    }
}
