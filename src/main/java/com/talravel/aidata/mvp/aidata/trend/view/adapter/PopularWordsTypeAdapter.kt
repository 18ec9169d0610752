/*
 * Shows one text row per string and marks one row as selected. Before any name is set, the first
 * row is selected. After selectedCategoryId, every row whose text equals the stored name is
 * selected.
 */
package com.talravel.aidata.mvp.aidata.trend.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class PopularWordsTypeAdapter(layoutRes: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private var mSelectedName = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tvFirstTitle).text = item
        if (mSelectedName.isBlank()) {
            helper.itemView.isSelected = helper.layoutPosition == 0
        } else helper.itemView.isSelected = mSelectedName == item

    }

    /**
     * Matching is by text, so duplicate names all highlight. A blank value returns to first-row
     * selection. Every row is rebound.
     */
    fun selectedCategoryId(value: String) {
        mSelectedName = value
        notifyDataSetChanged()
    }
}
