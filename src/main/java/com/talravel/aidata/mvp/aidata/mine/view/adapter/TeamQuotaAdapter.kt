/*
 * Binds team quota items into rows with a title, a "current/limit" figure and a progress bar. The
 * limit part of the figure is drawn smaller, and the bar is filled to current as a percentage of
 * limit. A null item leaves the row untouched.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean

class TeamQuotaAdapter : BaseQuickAdapter<TeamQuotaBean.Item, BaseViewHolder>
    (R.layout.item_mine_team_quota) {
    override fun convert(helper: BaseViewHolder, item: TeamQuotaBean.Item?) {
        item?.let {
            helper.setText(com.talravel.aidata.common.R.id.tv_title, it.title ?: "")

            val currentNums = item.currentNums
            val limitNums = item.limitNums

            if (currentNums != null && limitNums != null) {
                val s = StringBuffer().append(currentNums.toString()).append("/").append(limitNums).toString()
                val string = SpannableString(s)
                // The span starts at the "/". For "3/10", 4 - 2 - 1 = 1, so "/10" is drawn at 0.75
                // size.
                string.setSpan(RelativeSizeSpan(0.75f), s.length - limitNums.toString().length - 1, s.length, SPAN_INCLUSIVE_EXCLUSIVE)
                helper.getView<SaleNumberTextView>(R.id.tv_quota).text = string
            }

            // A null current counts as 0 and a null limit as 1. The result is truncated, so 3 of
            // 10 gives 30 and 1 of 3 gives 33.
            helper.getView<ProgressBar>(R.id.pb).progress = ((currentNums ?: 0).toFloat() * 1f / (limitNums ?: 1) * 100).toInt()
        }
    }
}
