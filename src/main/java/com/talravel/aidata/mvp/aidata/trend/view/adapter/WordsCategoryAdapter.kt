/*
 * Shows one date string per row. The row whose layout position equals mSelectedPosition gets the
 * blue color and every other row gets the dark color.
 */
package com.talravel.aidata.mvp.aidata.trend.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class WordsCategoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_words_date) {


    /**
     * Defaults to the first row. Assigning it does not redraw anything, so the caller must notify
     * the adapter for colors to change.
     */
    var mSelectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        tvDate.text = item ?: ""

        if (mSelectedPosition == helper.layoutPosition) {
            tvDate.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            tvDate.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }
    }
}
