/*
 * Shows each date range as one line of text. The row whose layout position equals
 * mSelectedPosition is coloured blue, and every other row is dark.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.utils.AppUtils

class WordsDateAdapter : BaseQuickAdapter<WordsDateModel, BaseViewHolder>(R.layout.item_words_date) {

    /**
     * Starts at the first row. Changing it only recolours rows that are bound again afterwards.
     */
    var mSelectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: WordsDateModel?) {
        // Missing dates become empty text. Every "-" is replaced with ".", so "1-2" becomes "1.2".
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).text =
            "${item?.startDate?:""}至${item?.endDate?:""}".replace("-", ".")
        if (mSelectedPosition == helper.layoutPosition) {
            helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).setTextColor(AppUtils.resource.getColor(R.color.black_21))
        }
    }
}
