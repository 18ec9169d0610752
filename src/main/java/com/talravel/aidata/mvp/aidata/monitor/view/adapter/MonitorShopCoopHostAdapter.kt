/*
 * Binds one cooperating host per row: name, avatar, an ID line, two headline figures and a nested
 * four-column grid of smaller figures. The mType field, changed through setType, picks live-stream
 * wording or works wording for the headline titles and for the third grid entry. Each bind
 * rebuilds the grid's list and its click handler, which opens the host detail screen for the bound
 * row's streamerId.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokShopCoopHostBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 监控店铺-合作达人适配器
 */
class MonitorShopCoopHostAdapter :
    BaseQuickAdapter<MonitorTiktokCoopBean, BaseViewHolder>(R.layout.item_monitor_tiktok_shop_coop_host) {

    /**
     * Starts as "live"; convert treats any other value as the works case.
     */
    private var mType = "live"
    fun setType(type: String) {
        this.mType = type
        // Rebinds every row so the titles and grids already on screen switch to the new type.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MonitorTiktokCoopBean) {
        // bind attaches to the row's existing view, so no layout is inflated here.
        val binding: ItemMonitorTiktokShopCoopHostBinding =
            ItemMonitorTiktokShopCoopHostBinding.bind(helper.itemView)

        binding.mTvHostName.text = item.userName
        GlideUtil.loadUserCircle(mContext, item.avatar, binding.mIvAvatar)
        // Shows uniqueId when it is non-null and non-empty, and otherwise falls back to shortId.
        binding.mTvHostId.text =
            "ID: ${
                item.douyinStreamerDO?.uniqueId.takeIf { !it.isNullOrEmpty() }
                    ?: item.douyinStreamerDO?.shortId
            }"

        if (mType == "live") {
            binding.mTvTitleOne.text = "合作直播销量"
            binding.mTvValueOne.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.coopSaleVolume))
            binding.mTvTitleTwo.text = "合作直播销售额"
            binding.mTvValueTwo.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.coopSaleAmount))

        } else {
            binding.mTvTitleOne.text = "合作作品销量"
            binding.mTvValueOne.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.coopSaleVolume))
            binding.mTvTitleTwo.text = "合作作品销售额"
            binding.mTvValueTwo.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.coopSaleAmount))
        }
        // Always holds four entries: shop count, per-sale price, then live count or work count
        // depending on mType, then item count. Missing values become empty strings.
        val mutableListOf = ArrayList<MonitorHostOverviewSubBean>()
        mutableListOf.add(MonitorHostOverviewSubBean("关联店铺", item.coopShopNum ?: ""))
        mutableListOf.add(
            MonitorHostOverviewSubBean(
                "客单价", item.coopPerSalePrice ?: "",
                false, true
            )
        )
        if (mType == "live") {
            mutableListOf.add(MonitorHostOverviewSubBean("合作直播数", item.coopLiveNum ?: ""))
        } else {
            mutableListOf.add(MonitorHostOverviewSubBean("合作作品数", item.coopVideoNum ?: ""))
        }
        mutableListOf.add(MonitorHostOverviewSubBean("合作商品数", item.coopItemNum ?: ""))

        val mRvList = binding.mRvList
        // The nested adapter and its 4-column grid are created only the first time this item view
        // is bound. A recycled view keeps them and only receives new data below.
        if (mRvList.adapter == null) {
            mRvList.layoutManager = GridLayoutManager(mContext, 4)
            mRvList.adapter = MonitorHostOverviewSubAdapter()
        }

        (mRvList.adapter as MonitorHostOverviewSubAdapter).apply {
            // Set again on every bind so that a recycled view opens the host of the row now bound,
            // not the one it showed before. A click on any cell opens it.
            setOnItemClickListener { _, _, _ ->
                val context = this@MonitorShopCoopHostAdapter.mContext
                val intent = Intent(context, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", item.streamerId)
                context.startActivity(intent)
            }
            setNewData(mutableListOf)
        }

    }
}
