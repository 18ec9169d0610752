/*
 * Drives the province column of an area picker. selectName records the chosen province and redraws
 * all rows. convert highlights the matching row and shows its left marker line.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean

class TiktokAreaFirstAdapter(layoutResId: Int) : BaseQuickAdapter<TiktokFromAreaBean, BaseViewHolder>(layoutResId) {

    /**
     * An empty string means nothing has been chosen yet.
     */
    private var mSelectName = ""

    override fun convert(helper: BaseViewHolder, item: TiktokFromAreaBean) {
        helper.setText(R.id.mTvName, item.province)
        // The 不限 row also counts as selected while nothing has been chosen (the empty default) or
        // when 不限 itself was chosen.
        helper.itemView.isSelected = if (item.province == "不限" && (mSelectName == "" || mSelectName == "不限")) {
            true
        } else {
            item.province != null && item.province == mSelectName
        }

        // The marker's visibility reads isSelected, so it must be set after the selection above.
        val view = helper.itemView.findViewById<View>(R.id.viewLeftLine)
        view.visibility = if (helper.itemView.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun selectName(id: String) {
        mSelectName = id
        notifyDataSetChanged()
    }
}
