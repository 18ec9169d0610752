/*
 * Renders one cooperation row per HostCoopShopBean, showing its brand name and counts. mCoopType
 * switches every label, the tag's text and colours, and the sources of the sale volume and amount
 * between video-based and live-based data. The caller sets mCoopType before binding, and rows
 * bound before a change keep the old wording until they are bound again.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostCoopBrandBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.utils.NumberUtils

class HostCoopBrandAdapter :
    BaseQuickAdapter<HostCoopShopBean, BaseViewHolder>(R.layout.adapter_tiktok_host_coop_brand) {
    /**
     * Only the exact string "VideoSale" selects the video branch; the empty default and any other
     * value use the live branch.
     */
    var mCoopType = ""

    override fun convert(helper: BaseViewHolder, item: HostCoopShopBean) {
        // The view binding is rebuilt from the item view on every bind rather than stored in the
        // holder.
        val bind = AdapterTiktokHostCoopBrandBinding.bind(helper.itemView)

        bind.tvName.text = item.brand

        if (mCoopType == "VideoSale") {
            // 作品合作
            bind.tvTag.apply {
                text = "作品合作"
                setBackgroundResource(R.drawable.shape_ff5fe1a4_border_0_5_conner_2dp)
                setTextColor(Color.parseColor("#FF5FE1A4"))
            }
            // The goods, live-session and video counts read the same fields in both branches; only
            // the labels, the tag and the sale volume and amount fields differ.
            bind.tvGoodNumLabel.text = "作品合作商品数"
            bind.stvGoodsNum.text = NumberUtils.getNumber(item.coopGoodsNum)
            bind.tvLiveSessionLabel.text = "合作直播场次"
            bind.stvLiveSession.text = NumberUtils.getNumber(item.coopLiveNum)
            bind.stvVideoNum.text = NumberUtils.getNumber(item.coopVideoNum)
            bind.tvCoopSaleVolumeLabel.text = "作品合作销量"
            bind.tvCoopSaleVolume.text = NumberUtils.getNumber(item.coopVideoSaleVolume)
            bind.tvCoopSaleAmountLabel.text = "作品合作销售额"
            bind.tvCoopSaleAmount.text = NumberUtils.getAmountNumber(item.coopVideoSaleAmount)
        } else {
            // 直播合作
            bind.tvTag.apply {
                text = "直播合作"
                setBackgroundResource(R.drawable.shape_ffc7e677_border_0_5_conner_2dp)
                setTextColor(Color.parseColor("#FFC7E677"))
            }
            bind.tvGoodNumLabel.text = "直播合作商品数"
            bind.stvGoodsNum.text = NumberUtils.getNumber(item.coopGoodsNum)
            bind.tvLiveSessionLabel.text = "直播合作场次"
            bind.stvLiveSession.text = NumberUtils.getNumber(item.coopLiveNum)
            bind.stvVideoNum.text = NumberUtils.getNumber(item.coopVideoNum)
            bind.tvCoopSaleVolumeLabel.text = "直播合作销量"
            bind.tvCoopSaleVolume.text = NumberUtils.getNumber(item.coopLiveSaleVolume)
            bind.tvCoopSaleAmountLabel.text = "直播合作销售额"
            bind.tvCoopSaleAmount.text = NumberUtils.getAmountNumber(item.coopLiveSaleAmount)
        }
    }
}
