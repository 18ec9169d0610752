/*
 * Renders a cooperating shop row with a circular logo, the shop name, a follow button whose state
 * mirrors isFollowed, and cooperation figures. mShopType decides whether the bottom group and the
 * live-session figures are shown. mCoopType picks the video or live wording and data sources, as
 * in the brand list. Both fields are read at bind time, so they must be set before items are
 * bound, or the list must be refreshed after a change. Clicks on btnSub are registered for the
 * adapter's child-click callback.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostCoopShopBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.changeVisibleState

class HostCoopShopAdapter :
    BaseQuickAdapter<HostCoopShopBean, BaseViewHolder>(R.layout.adapter_tiktok_host_coop_shop) {
    /**
     * Only the exact string "VideoSale" selects the video branch; the empty default and any other
     * value use the live wording.
     */
    var mCoopType = ""
    /**
     * Only the exact string "taoBao" switches the row to its reduced layout.
     */
    var mShopType = ""

    override fun convert(helper: BaseViewHolder, item: HostCoopShopBean) {
        val bind = AdapterTiktokHostCoopShopBinding.bind(helper.itemView)

        GlideUtil.loadUserCircle(mContext, item.shopLogo, bind.ivAvatar)
        bind.tvName.text = item.shopName


        helper.addOnClickListener(R.id.btnSub)
        // A null isFollowed gives the unselected state, because only true selects the button.
        bind.btnSub.changeStatus(
            if (item.isFollowed == true) {
                LoadingButton.STATUS_SELECTED
            } else {
                LoadingButton.STATUS_UNSELECTED
            }
        )

        val isTaoBao = mShopType == "taoBao"

        bind.bottomGroup.changeVisibleState(!isTaoBao)
        bind.stvLiveSession.changeVisibleState(!isTaoBao)
        bind.tvLiveSessionLabel.changeVisibleState(!isTaoBao)
        // The spacer always takes the opposite state of the three views above it.
        bind.mBottomSpace.changeVisibleState(isTaoBao)

        if (mCoopType == "VideoSale") {
            // 作品合作
            bind.tvTag.apply {
                text = "作品合作"
                setBackgroundResource(R.drawable.shape_ff5fe1a4_border_0_5_conner_2dp)
                setTextColor(Color.parseColor("#FF5FE1A4"))
            }
            bind.tvGoodNumLabel.text = "作品合作商品数"
            bind.stvGoodsNum.text = NumberUtils.getNumber(item.coopGoodsNum)
            // In the video branch this label still shows coopLiveNum; for taoBao rows the label
            // and its value are switched off above.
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
