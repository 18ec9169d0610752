/*
 * Works like BaseMultiTypeAdapter but over plain strings. mSelectType holds the selected items.
 * select toggles one item, selectList replaces the set with its non-blank entries, and clearList
 * empties it. Each of these rebinds all rows.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class BaseMultiTypeAdapter2(layoutRes: Int,data:List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes,data) {
    var mSelectType: ArrayList<String> = ArrayList()
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tvContent).isSelected =
            mSelectType.contains(item)
        // An empty selection highlights only the "不限" row.
        helper.itemView.isSelected =
            mSelectType.contains(item) || (mSelectType.size == 0 && item == "不限")
        helper.setText(R.id.tvContent, item)
    }

    /**
     * Toggles the item: select("A") on [] gives ["A"], and a second call gives [] again.
     */
    fun select(selectType: String?) {
        if (mSelectType.contains(selectType)) {
            mSelectType.remove(selectType ?: "")
        } else {
            mSelectType.add(selectType ?: "")
        }
        notifyDataSetChanged()
    }

    fun selectList(selectType: List<String>) {
        mSelectType.clear()
        mSelectType.addAll(selectType.filter { it.isNotBlank() })
        mSelectType.remove("")
        notifyDataSetChanged()
    }

    fun clearList() {
        mSelectType.clear()
        notifyDataSetChanged()
    }

}
