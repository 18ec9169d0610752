/*
 * Lists strings and colours the row whose adapter position equals position blue, while every other
 * row is black.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.item_inspiration_rank.view.*

class WorkTabRankAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspiration_rank) {
    override fun convert(helper: BaseViewHolder, item: String) {
        if (helper.adapterPosition == position) {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f))
        } else {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }
        helper.itemView.mTvTitle.text = item
    }

    // Index of the highlighted row, which defaults to the first. Assigning it does not redraw
    // rows, so the adapter must be notified afterwards.
    var position = 0

}
