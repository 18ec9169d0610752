/*
 * Binds one row per host summary: avatar, name, formatted fan count, and sales volume and amount
 * each split into a number and a separate unit sign. Tapping either sales block opens a sale-info
 * dialog filled with the whole row item. Below them, a four-column grid run by a nested
 * MonitorHostOverviewSubAdapter shows fan change, live count, item count and video count. That sub
 * adapter is stored on the row's own RecyclerView, and tapping any of its cells opens the host
 * detail screen with this row's streamerId.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokHostOverviewBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.piclib.view.dialog.TiktokItemSaleInfoDialog
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorHostOverviewAdapter : BaseQuickAdapter<MonitorHostOverviewBean, BaseViewHolder>(
    R.layout.item_monitor_tiktok_host_overview
) {
    override fun convert(helper: BaseViewHolder, item: MonitorHostOverviewBean) {
        ItemMonitorTiktokHostOverviewBinding.bind(helper.itemView).run {
            GlideUtil.loadUserCircle(mContext, item.avatar, mIvAvatar)
            mTvHostName.text = item.userName
            mTvFansNum.text = "粉丝数 ${NumberUtils.getNumber(item.fansNum)}"

            // If the formatted text ends in 万 or 亿, that last character moves to the sign view and
            // the rest stays in the value view, so "1.2万" gives "1.2" and "万". Otherwise the sign
            // is cleared, so a recycled row keeps no unit from an earlier item.
            NumberUtils.getNumber(item.saleVolume).let {
                mTvSaleVolume.text = if (it.endsWith("万") || it.endsWith("亿")) {
                    mTvSaleVolumeSign.text = if (it.endsWith("万")) "万" else "亿"
                    it.subSequence(0, it.length - 1)
                } else {
                    mTvSaleVolumeSign.text = ""
                    it
                }
            }
            // Same split as the volume above, but the text comes from getAmountNumber.
            NumberUtils.getAmountNumber(item.saleAmount).let {
                mTvSaleAmount.text = if (it.endsWith("万") || it.endsWith("亿")) {
                    mTvSaleAmountSign.text = if (it.endsWith("万")) "万" else "亿"
                    it.subSequence(0, it.length - 1)
                } else {
                    mTvSaleAmountSign.text = ""
                    it
                }
            }

            // Both listeners capture this row's item, so setting them again on each bind keeps a
            // recycled row from opening an earlier item in the dialog.
            mLlSaleAmount.setOnClickListener {
                TiktokItemSaleInfoDialog(mContext).run {
                    this.setData(item)
                    show()
                }
            }

            mLlSaleVolume.setOnClickListener {
                TiktokItemSaleInfoDialog(mContext).run {
                    this.setData(item)
                    show()
                }
            }

            // The order of these entries is the order of the grid cells, and the four of them fill
            // exactly one row of the four-span grid.
            val list = arrayListOf<MonitorHostOverviewSubBean>()
            // The minus is stripped from the value and kept as the third argument, which the sub
            // adapter shows in front of the formatted number; for example "-120" gives "120" and
            // true. A null delta gives "" and false.
            list.add(
                MonitorHostOverviewSubBean(
                    "粉丝变化",
                    item.deltaFansNum?.replace("-", "") ?: "",
                    item.deltaFansNum?.contains("-") == true
                )
            )
            list.add(MonitorHostOverviewSubBean("开播数", item.liveNum ?: ""))
            list.add(MonitorHostOverviewSubBean("商品数", item.itemNum ?: ""))
            list.add(MonitorHostOverviewSubBean("作品数", item.videoNum ?: ""))
            // the sub adapter is created once and reused when the row is recycled
            if (mRvList.adapter == null) {
                mRvList.layoutManager = GridLayoutManager(mContext, 4)
                mRvList.adapter = MonitorHostOverviewSubAdapter()
            }
            val adapter = mRvList.adapter as MonitorHostOverviewSubAdapter
            // The listener is set on every bind so it captures the current item's streamerId, not
            // the one from the bind that created the sub adapter.
            adapter.setOnItemClickListener { _, _, _ ->
                //跳转达人详情
                mContext.startActivity(Intent(mContext, TikTokHostDetailActivity::class.java).apply {
                    putExtra("id", item.streamerId)
                })
            }
            // Replaces the whole sub list, so a reused sub adapter shows only this row's four
            // values.
            adapter.setNewData(list)
        }

    }
}
