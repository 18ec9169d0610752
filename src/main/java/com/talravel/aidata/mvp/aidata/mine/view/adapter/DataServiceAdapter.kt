/*
 * Renders one data service authorization per row, choosing an active, expired or not-activated
 * look from the item's signStatus, and registers the industry and activation labels as child click
 * targets.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.utils.DateUtils

class DataServiceAdapter : BaseQuickAdapter<AllAuthInfoBean, BaseViewHolder>(R.layout.item_data_service) {
    override fun convert(helper: BaseViewHolder, item: AllAuthInfoBean?) {
        item ?: return

        // Each bind first restores the active-state defaults, because rows are recycled and the
        // branches below override only parts of them. Without this reset, an expired row's mask
        // could carry over onto an active row.
        helper.setText(com.talravel.aidata.common.R.id.tv_title, item.name)
            .setText(R.id.tv_open_time, DateUtils.formatToYMD(item.serviceStartTime) + " 开通")
            .setGone(R.id.tv_non_activated, false)
            .setGone(R.id.view_mask, false)
            .setGone(R.id.tv_unauthorizedTip, false)
            .setVisible(R.id.tv_expiration, true)
            .setVisible(R.id.tv_open_time, true)
            .setVisible(R.id.tv_open_industry, item.industries.isNullOrBlank().not())
            .addOnClickListener(R.id.tv_open_industry)
            .addOnClickListener(R.id.tv_non_activated)

        // Status "1" or "2" shows the end date. Status "3" shows the end date as expired and adds
        // the mask. Any other value hides both dates and shows the unauthorized tip and the
        // activation label.
        if(item.signStatus == "1" || item.signStatus == "2") {
            helper.setText(R.id.tv_expiration, DateUtils.formatToYMD(item.serviceEndTime) + " 截止")
            helper.getView<View>(R.id.view_bottom_state)
        } else if(item.signStatus == "3") {
            helper.setText(R.id.tv_expiration, DateUtils.formatToYMD(item.serviceEndTime) + " 过期")
            helper.getView<View>(R.id.view_bottom_state)
            helper.setGone(R.id.view_mask, true)
        } else {
            helper.setText(R.id.tv_unauthorizedTip, item.unauthorizedTip)
            helper.setGone(R.id.tv_non_activated, true)
                .setGone(R.id.tv_unauthorizedTip, true)
                .setVisible(R.id.tv_expiration, false)
                .setVisible(R.id.tv_open_time, false)
                .setVisible(R.id.tv_open_industry, false)
        }
    }
}
