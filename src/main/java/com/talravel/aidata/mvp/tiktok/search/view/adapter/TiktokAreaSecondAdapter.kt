/*
 * Drives the second-level list of an area picker over plain strings. selectId marks a chosen
 * entry, and newData replaces the list while clearing that choice; both lead to the rows being
 * redrawn.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TiktokAreaSecondAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    private var mSelectId = ""

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) {
            return
        }
        // indexOf returns the first equal string, so a duplicate of the first entry is also
        // treated as position 0.
        val indexOf = mData.indexOf(item)
        when {
            // Nothing chosen: the first entry ("unlimited") is selected
            mSelectId.isEmpty() -> {
                helper.itemView.isSelected = indexOf == 0
            }
            else -> {
                helper.itemView.isSelected = item.contentEquals(mSelectId)
            }
        }
        // Row 0 shows 不限 whatever its own text is.
        helper.setText(2131366264, if(indexOf == 0){
            "不限"
        }else{
            item
        })
    }

    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun newData(data: MutableList<String>?) {
        // The choice is cleared first so the new list starts with row 0 selected.
        mSelectId = ""
        setNewData(data)
    }
}
