/*
 * Binds each cooperation record to a row for one brand, showing the brand name, two headline
 * figures and a nested four-column grid of secondary metrics. The headline figures are formatted
 * here, while the grid values are formatted by MonitorHostOverviewSubAdapter according to each
 * entry's isPrice flag. setType chooses between the "live" labels with coopLiveNum and the other
 * labels with coopVideoNum, then redraws every row. Each row view creates its nested adapter once
 * and reuses it, and every bind replaces the data and the click handler so that tapping a cell
 * opens the brand detail for the record currently shown.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokHostCoopBrandBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class MonitorHostCoopBrandAdapter : BaseQuickAdapter<MonitorTiktokCoopBean, BaseViewHolder>(R.layout.item_monitor_tiktok_host_coop_brand) {

    /**
     * Only the exact string "live" selects the live branch; any other value takes the else branch.
     */
    private var mType = "live"

    fun setType(type: String) {
        mType = type
        // A full refresh is needed because the labels and the count field in every bound row
        // depend on mType.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MonitorTiktokCoopBean) {
        val binding = ItemMonitorTiktokHostCoopBrandBinding.bind(helper.itemView)

        binding.mTvBrandName.text = item.brand
        // The insertion order here is the cell order in the grid, and the four entries fill
        // exactly one row of the four-span layout.
        val list = arrayListOf<MonitorHostOverviewSubBean>()

        if (mType == "live") {
            binding.mTvTitleOne.text = "合作直播销量"
            // Volume goes through getNumber and amount through getAmountNumber, which is the same
            // split the nested adapter makes with isPrice.
            binding.mTvValueOne.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.coopSaleVolume))
            binding.mTvTitleTwo.text = "合作直播销售额"
            binding.mTvValueTwo.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.coopSaleAmount))
            // Null fields become "", so every sub bean receives a non-null value.
            list.add(MonitorHostOverviewSubBean("关联达人", item.coopStreamerNum ?: ""))
            list.add(MonitorHostOverviewSubBean("客单价", item.coopPerSalePrice ?: "", isPrice = true))
            list.add(MonitorHostOverviewSubBean("合作直播数", item.coopLiveNum ?: ""))
        } else {
            binding.mTvTitleOne.text = "合作作品销量"
            binding.mTvValueOne.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.coopSaleVolume))
            binding.mTvTitleTwo.text = "合作作品销售额"
            binding.mTvValueTwo.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.coopSaleAmount))
            list.add(MonitorHostOverviewSubBean("关联达人", item.coopStreamerNum ?: ""))
            list.add(MonitorHostOverviewSubBean("客单价", item.coopPerSalePrice ?: "", isPrice = true))
            list.add(MonitorHostOverviewSubBean("合作作品数", item.coopVideoNum ?: ""))
        }
        // This entry is added in both modes, so the grid always holds four cells.
        list.add(MonitorHostOverviewSubBean("合作商品数", item.coopItemNum ?: ""))

        binding.mRvList.run {
            // The adapter is null only on the first bind of this row view; recycled views keep
            // their grid, so only the data and listener below change.
            if (adapter == null) {
                layoutManager = GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false)
                adapter = MonitorHostOverviewSubAdapter()
            }
            val adapter = adapter as MonitorHostOverviewSubAdapter
            // The listener is reset on each bind so the click captures this item and not one the
            // recycled view showed before; a null brand is passed as "".
            adapter.setOnItemClickListener { _, _, _ ->
                TikTokBrandDetailActivity.start(mContext,item.brand?:"")
            }
            adapter.setNewData(list)
        }
    }
}
