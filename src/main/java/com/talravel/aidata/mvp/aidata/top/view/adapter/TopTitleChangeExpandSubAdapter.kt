/*
 * Renders second-level titles with a selected state. A title containing "-" shows only the text
 * between its first and second hyphen, for example "a-b-c" shows "b". Selection compares the full
 * string, so setSelect needs the untrimmed item.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TopTitleChangeExpandSubAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_title_change_expand_sub) {

    private var mSelectedTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.mTvSecondTitle).text =
            if (item.contains("-")) item.split("-")[1] else item
        helper.itemView.findViewById<TextView>(R.id.mTvSecondTitle).isSelected =
            mSelectedTitle == item
    }

    /**
     * Unlike setSelect, this rebinds even when nothing was selected.
     */
    fun clearSelect() {
        mSelectedTitle = ""
        notifyDataSetChanged()
    }

    fun setSelect(title: String) {
        if (mSelectedTitle == title) {
            return
        }

        mSelectedTitle = title
        notifyDataSetChanged()
    }

}
