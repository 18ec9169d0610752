/*
 * Shows first-level category names, each with a badge counting the second-level entries chosen
 * under it, and highlights the row whose name matches mSelectFirstName. All state comes in from
 * outside through the notify and select methods. Each of these replaces the stored state and then
 * redraws every row. The counts are read from a private map that is refilled on each update.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class MutiSelectFirstAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zhikuan_first_category){
    /**
     * Keyed by first-level name. The outer map is copied on each update, but the lists inside it
     * are the caller's own.
     */
    private var mSelectSecondMap = mutableMapOf<String,List<String>>()
    var mSelectFirstName:String = ""
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) {
            return
        }
        val name = helper.getView<TextView>(R.id.tvNameZh)
        val tvNum = helper.getView<TextView>(R.id.tvNum)
        name.text = item
        // A missing key and an empty list both hide the badge. For example, a key mapped to
        // ["A","B"] shows "2".
        if(mSelectSecondMap[item].isNullOrEmpty()){
            tvNum.text = "0"
            tvNum.visibility = View.GONE
        }else{
            tvNum.text = mSelectSecondMap[item]?.size.toString()
            tvNum.visibility = View.VISIBLE
        }
        name.textSize = 14f
        // mSelectFirstName is also read by MutiSelectSecondAdapter to choose which parent's
        // selections to show. It should therefore be set through notifySelectedFirstName before
        // the child list redraws.
        helper.itemView.isSelected = item.contentEquals(mSelectFirstName.toString())
    }

    fun notifySelectedFirstName(name:String){
        mSelectFirstName = name
        notifyDataSetChanged()
    }

    fun selectSecondName(selects: Map<String, List<String>>) {
        mSelectSecondMap.clear()
        mSelectSecondMap.putAll(selects)
        notifyDataSetChanged()
    }

    fun clearSelectedName() {
        mSelectSecondMap.clear()
        notifyDataSetChanged()
    }

    fun notifySelectedSecondName(selects: Map<String, List<String>>){
        mSelectSecondMap.clear()
        mSelectSecondMap.putAll(selects)
        notifyDataSetChanged()
    }
}
