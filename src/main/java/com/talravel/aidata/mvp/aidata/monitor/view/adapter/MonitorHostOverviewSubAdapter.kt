/*
 * Binds one titled stat cell in the host overview grid. The cell width is the screen width minus
 * 40dp, divided by the number of items, so all cells share the row equally. The value is formatted
 * as an amount when isPrice is set and as a plain number otherwise.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokHostOverviewSubBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class MonitorHostOverviewSubAdapter :
    BaseQuickAdapter<MonitorHostOverviewSubBean, BaseViewHolder>(R.layout.item_monitor_tiktok_host_overview_sub) {
    override fun convert(helper: BaseViewHolder, item: MonitorHostOverviewSubBean) {
        ItemMonitorTiktokHostOverviewSubBinding.bind(helper.itemView).run {
            val screenWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f)) / data.size
            if (mLl.width != screenWidth) {
                mLl.layoutParams.width = screenWidth
            }

            mTvTitle.text = item.title
            // The minus that the caller stripped from the value is put back in front of the
            // formatted number, so "120" with isNegative gives "-120".
            mTvValue.text = AppUtils.changeNumberSignSpannableString(
                (if (item.isNegative) "-" else "") + if (item.isPrice) {
                    NumberUtils.getAmountNumber(item.value)
                } else {
                    NumberUtils.getNumber(item.value)
                }
            )
        }
    }
}
