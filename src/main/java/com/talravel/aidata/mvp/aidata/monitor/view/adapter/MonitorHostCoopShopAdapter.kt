/*
 * Binds each cooperation record to a row for one shop: its logo, its name, a two-column grid with
 * sales volume and amount, and a four-column grid with the streamer count, per-sale price, the
 * live or video count, and the item count. mType, set through setType, picks the labels and the
 * count field for both grids. Raw strings go into MonitorHostOverviewSubBean, and the sub adapters
 * do the number formatting, with isPrice selecting amount formatting. Tapping either grid starts
 * TiktokShopDetailActivity with the record's shopId under the key "id".
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokHostCoopShopBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class MonitorHostCoopShopAdapter : BaseQuickAdapter<MonitorTiktokCoopBean, BaseViewHolder>(R.layout.item_monitor_tiktok_host_coop_shop) {

    /**
     * Works as in the brand adapter: "live" picks the live labels, and any other string picks the
     * other set.
     */
    private var mType = "live"

    fun setType(type: String) {
        mType = type
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MonitorTiktokCoopBean) {
        val binding = ItemMonitorTiktokHostCoopShopBinding.bind(helper.itemView)
        //logo
        GlideUtil.loadRoundedImage(item.shopLogo, binding.mIvAvatar, radius = AppUtils.dp2px(4f))
        binding.mTvShopName.text = item.shopName
        val list = arrayListOf<MonitorHostOverviewSubBean>()
        if (mType == "live") {
            // The values are kept as unformatted strings, and MonitorHostCoopSubAdapter formats
            // them in convert.
            list.add(MonitorHostOverviewSubBean("合作直播销量", item.coopSaleVolume ?: ""))
            list.add(MonitorHostOverviewSubBean("合作直播销售额", item.coopSaleAmount ?: "", isPrice = true))
        } else {
            list.add(MonitorHostOverviewSubBean("合作作品销量", item.coopSaleVolume ?: ""))
            list.add(MonitorHostOverviewSubBean("合作作品销售额", item.coopSaleAmount ?: "", isPrice = true))
        }

        binding.mRvListCoop.run {
            if (adapter == null) {
                // Two spans place the two headline figures side by side.
                layoutManager = GridLayoutManager(mContext,2)
                adapter = MonitorHostCoopSubAdapter()
            }
            val adapter = adapter as MonitorHostCoopSubAdapter
            // The listener is replaced on every bind so the intent carries the shopId of the item
            // now in this row.
            adapter.setOnItemClickListener { _, _, _ ->
                val intent = Intent(mContext,TiktokShopDetailActivity::class.java)
                intent.putExtra("id",item.shopId)
                mContext.startActivity(intent)
            }
            adapter.setNewData(list)
        }

        // This separate list feeds the second grid and is built fresh on each bind, ending with
        // the item count in both modes.
        val list1 = arrayListOf<MonitorHostOverviewSubBean>()
        list1.add(MonitorHostOverviewSubBean("关联达人", item.coopStreamerNum ?: ""))
        list1.add(MonitorHostOverviewSubBean("客单价", item.coopPerSalePrice ?: "", isPrice = true))
        if (mType == "live") {
            list1.add(MonitorHostOverviewSubBean("合作直播数", item.coopLiveNum ?: ""))
        } else {
            list1.add(MonitorHostOverviewSubBean("合作作品数", item.coopVideoNum ?: ""))
        }
        list1.add(MonitorHostOverviewSubBean("合作商品数", item.coopItemNum ?: ""))

        binding.mRvList.run {
            if (adapter == null) {
                // The two-argument constructor gives a vertical grid, which matches the explicit
                // settings in the brand adapter.
                layoutManager = GridLayoutManager(mContext, 4)
                adapter = MonitorHostOverviewSubAdapter()
            }
            val adapter = adapter as MonitorHostOverviewSubAdapter
            adapter.setOnItemClickListener { _, _, _ ->
                val intent = Intent(mContext,TiktokShopDetailActivity::class.java)
                intent.putExtra("id",item.shopId)
                mContext.startActivity(intent)
            }
            adapter.setNewData(list1)
        }
    }
}
