/*
 * Shows string chips where any number can be selected, with the selected items kept as strings in
 * mSelectedId. Every change to the selection redraws all chips.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

open class MultiSelectAdapter(layoutId: Int = R.layout.filter_item_base_filter_type) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    var mSelectedId = arrayListOf<String>()
    companion object {
        // Passes each element with the marker string to transform, so callers can build items that
        // carry extra text after the marker.
        fun <T> generateRenameResult(list: List<T>, transform: (T, String) -> String): List<String> {
            return list.map { transform(it, SIGNER_RENAME_SAME_NAME) }
        }
        val SIGNER_RENAME_SAME_NAME = "&#&#*+-()））（）"
    }
    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.getView<TextView>(com.talravel.aidata.common.R.id.tv_title)
        // Only the text before the first marker is shown, so items that differ only after the
        // marker look alike but are selected separately.
        tv.text = item.split(SIGNER_RENAME_SAME_NAME)[0]
        helper.itemView.isSelected = mSelectedId.contains(item)
        tv.isSelected = mSelectedId.contains(item)
        helper.itemView.setBackgroundColor(Color.WHITE)
    }


    fun clearSelectedId() {
        mSelectedId.clear()
        notifyDataSetChanged()
    }

    fun selectIds(ids: List<String>) {
        mSelectedId.clear()
        mSelectedId.addAll(ids)
        notifyDataSetChanged()
    }


    fun selectedId(id: String) {
        // Toggles the id: one already present is removed, otherwise it is added.
        if (mSelectedId.contains(id)) mSelectedId.remove(id)
        else mSelectedId.add(id)
        notifyDataSetChanged()
    }

    fun containId(id: String): Boolean {
        return mSelectedId.contains(id)
    }


    fun selectAll() {
        // Replaces the selection with every current item; items added to the list later start
        // unselected.
        mSelectedId.clear()
        mSelectedId.addAll(data)
        notifyDataSetChanged()
    }


}
