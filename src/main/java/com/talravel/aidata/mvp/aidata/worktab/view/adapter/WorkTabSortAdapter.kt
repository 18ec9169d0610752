/*
 * Renders a list of title strings as tag items and keeps one of them marked as selected.
 * selectItem stores the chosen title and redraws every row, and convert compares each row's text
 * against that title, falling back to row 0 while nothing is chosen.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class WorkTabSortAdapter(val isSelectBold:Boolean = true) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_category_tag) {

    /**
     * Selection is stored by text, not by position, so rows holding equal strings all show as
     * selected.
     */
    var mSelectTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvName, item)
        // With no title selected yet, the first item shows as selected
        helper.itemView.findViewById<TextView>(R.id.tvName).isSelected = item == mSelectTitle || (mSelectTitle.isEmpty() && helper.adapterPosition == 0)
        // Only selected rows get fake bold, and only when isSelectBold is true.
        helper.itemView.findViewById<TextView>(R.id.tvName).paint.isFakeBoldText =  helper.itemView.findViewById<TextView>(R.id.tvName).isSelected && isSelectBold
    }

    fun selectItem(position: Int) {
        // An out-of-range position falls back to the first title; for example, 5 in a 3-item list
        // selects item 0.
        mSelectTitle = if (data.size > position){
            getItem(position) as String
        }else{
            getItem(0) as String
        }
        notifyDataSetChanged()
    }

}
