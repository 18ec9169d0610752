/*
 * Binds each string option into tvText and marks the selected row with the row's selected flag and
 * a visible left line.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter

class SampleStatusFirstAdapter : BaseFirstAdapter(R.layout.item_goods_first) {
    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        helper.setText(R.id.tvText, item)
        // Both branches set the line and the flag, so a recycled row never keeps an old highlight.
        if (isItemSelected) {
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        } else {
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
    }
}
